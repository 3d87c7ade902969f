/*
 * Shows intake records as a clickable list of names, using the state-selector item layout for each
 * row. intakeList is the displayed list and is the caller's own list object, while allItems is a
 * separate copy taken once at construction. IntakeFilter searches allItems, rewrites intakeList in
 * place, then asks for a rebind. A tap on a row hands that row's record to IntakeClickListener2.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelNewApplicationIntakeRecordsInfo;

import java.util.ArrayList;
import java.util.List;

import app.util.ViewInflater;

public final class IntakeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<ModelNewApplicationIntakeRecordsInfo> allItems;
    public final Activity context;
    public final IntakeFilter filter;
    public final List<ModelNewApplicationIntakeRecordsInfo> intakeList;

    public static final class IntakeViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final TextView name;

        public IntakeViewHolder(View view) {
            super(view);
            this.container = (LinearLayout) view.findViewById(R.id.llItemStateSelector);
            this.name = (TextView) view.findViewById(R.id.tvItemStateSelector);
        }
    }

    /**
     * Each adapter gets exactly one IntakeFilter, created here. Later changes to the caller's list
     * do not reach allItems, and a null list throws when it is copied.
     */
    public IntakeAdapter(androidx.appcompat.app.AppCompatActivity activity, List<ModelNewApplicationIntakeRecordsInfo> list) {
        this.filter = new IntakeFilter(this);
        this.context = activity;
        this.intakeList = list;
        this.allItems = new ArrayList<>(list);
    }

    @Override
    public final int getItemCount() {
        List<ModelNewApplicationIntakeRecordsInfo> list = this.intakeList;
        return list != null ? list.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint({"RecyclerView"}) int i) {
        IntakeViewHolder holder = (IntakeViewHolder) viewHolder;
        ModelNewApplicationIntakeRecordsInfo modelNewApplicationIntakeRecordsInfo = this.intakeList.get(i);
        String name = modelNewApplicationIntakeRecordsInfo.getName();
        holder.name.setText(name);
        // A new listener is made on every bind and captures the record now at this position, so a
        // recycled row always opens what it currently shows.
        holder.container.setOnClickListener(new IntakeClickListener2(this, modelNewApplicationIntakeRecordsInfo));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new IntakeViewHolder(ViewInflater.inflate(viewGroup, R.layout.item_custom_popup_state_selector, viewGroup, false));
    }
}
