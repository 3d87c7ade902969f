/*
 * Shows a list of strings in the same popup row layout as the country list. OptionFilter narrows
 * options in place, and filteredOptions keeps the full copy taken at construction. selectedField
 * tells StateClickListener which field of the host screen a tapped option fills; the listener
 * reads it from the adapter.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewInflater;

import com.calmenex.stu.R;

import java.util.ArrayList;
import java.util.List;

public final class OptionAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final List<String> options;
    public final OptionFilter filter = new OptionFilter(this);
    /**
     * StateClickListener compares this with "1", "2" and "3", and any other value makes a tap do
     * nothing.
     */
    public final String selectedField;
    public final ArrayList filteredOptions;

    public OptionAdapter(AppCompatActivity activity, List options, String selectedField) {
        this.activity = activity;
        this.options = options;
        this.selectedField = selectedField;
        // The copy needs a non-null options list and is the only source OptionFilter searches.
        this.filteredOptions = new ArrayList<>(options);
    }

    @Override
    public int getItemCount() {
        List<String> list = this.options;
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        OptionViewHolder holder = (OptionViewHolder) viewHolder;
        String option = this.options.get(i);
        holder.label.setText(option);
        // Each bind creates a listener holding the string shown, so the value written to the host
        // is the text of the tapped row.
        StateClickListener listener = new StateClickListener(this, option);
        holder.container.setOnClickListener(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewInflater.inflate(parent, R.layout.item_custom_popup_state_selector, parent, false);
        return new OptionViewHolder(itemView);
    }

    public static final class OptionViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final TextView label;

        public OptionViewHolder(View view) {
            super(view);
            this.container = view.findViewById(R.id.llItemStateSelector);
            this.label = view.findViewById(R.id.tvItemStateSelector);
        }
    }
}
