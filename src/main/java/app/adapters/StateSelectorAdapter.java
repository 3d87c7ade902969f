/*
 * Lists plain strings as tappable rows in a selector popup, each row inflated from
 * item_custom_popup_state_selector. Each bind creates a SelectionClickListener that holds the
 * row's string and this adapter. That listener reads activity and selectable from here to decide
 * which screen field receives the choice.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.R;

import java.util.ArrayList;
import java.util.List;

public final class StateSelectorAdapter extends RecyclerView.Adapter<StateSelectorAdapter.StateViewHolder> {

    public final Activity activity;
    public final List<String> items;
    public final boolean selectable;

    /**
     * The programme argument is stored as selectable. SelectionClickListener treats true as a year
     * pick on AddNewApplication3 and false as a programme pick that resets the later selectors.
     */
    public StateSelectorAdapter(AppCompatActivity activity, ArrayList items, boolean programme) {
        this.activity = activity;
        this.items = items;
        this.selectable = programme;
    }

    @Override
    public int getItemCount() {
        List<String> list = items;
        // A null list is shown as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(StateViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The listener is given the string itself, not the position, so a tap always delivers the
        // value this row was bound with.
        String state = items.get(position);
        holder.label.setText(state);
        SelectionClickListener listener = new SelectionClickListener(this, state);
        holder.container.setOnClickListener(listener);
    }

    public static final class StateViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final TextView     label;

        public StateViewHolder(View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.id.llItemStateSelector);
            this.label     = itemView.findViewById(R.id.tvItemStateSelector);
        }
    }

    @Override
    public StateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_popup_state_selector, parent, false);
        return new StateViewHolder(itemView);
    }
}
