/*
 * Lists ETS test names as rows in a RecyclerView, inflating a state-selector row layout and
 * binding each name. Every bound row gets its own EtsClickListener holding this adapter and that
 * row's record. The listener uses the fragment field, which may be null, to decide whether to
 * update a TestScoreFragment or an SPEts activity.
 */
package app.preferences;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewInflater;

import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelSP5ETSDataRecordInfo;
import com.calmenex.stu.module_set_preferences.TestScoreFragment;

import java.util.List;

public final class EtsAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    public final TestScoreFragment fragment;
    public final List<ModelSP5ETSDataRecordInfo> items;

    public EtsAdapter(FragmentActivity activity, List<ModelSP5ETSDataRecordInfo> items, TestScoreFragment fragment) {
        this.activity = activity;
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EtsViewHolder(
                ViewInflater.inflate(parent, R.layout.item_custom_popup_state_selector, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // A new listener is attached on each bind, so the listener carries the record bound at
        // this position.
        ModelSP5ETSDataRecordInfo info = items.get(position);
        ((EtsViewHolder) holder).nameText.setText(info.getEtsName());
        ((EtsViewHolder) holder).container.setOnClickListener(new EtsClickListener(this, info));
    }

    @Override
    public final int getItemCount() {
        // A null list is reported as zero rows rather than failing.
        return items != null ? items.size() : 0;
    }

    public static final class EtsViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final LinearLayout container;

        public EtsViewHolder(View itemView) {
            super(itemView);
            // Both views come from the selector row layout, and the whole row container takes the
            // click.
            container = itemView.findViewById(R.id.llItemStateSelector);
            nameText = itemView.findViewById(R.id.tvItemStateSelector);
        }
    }
}
