/*
 * Lists English test entries by name in a popup on the Filter screen and passes the tapped entry
 * to EtsClickListener. It keeps two lists: items is what is shown and is rewritten by NameFilter,
 * while filteredItems is a copy taken at construction that every search reads.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewInflater;
import com.calmenex.stu.R;
import com.calmenex.stu.activities.Filter;
import com.calmenex.stu.model.ModelSP5ETSDataRecordInfo;

import java.util.ArrayList;
import java.util.List;

public final class StateSelectorAdapter3 extends RecyclerView.Adapter {
    public final Activity activity;
    public final List<ModelSP5ETSDataRecordInfo> items;
    /**
     * Copied from items before any filtering, so it stays the full list. Entries added to the
     * caller's list later are not seen by searches.
     */
    public final ArrayList<ModelSP5ETSDataRecordInfo> filteredItems;
    /**
     * Built while fields are initialised, before the constructor assigns items. NameFilter only
     * keeps the reference at that point, and the lists are read only when filtering runs.
     */
    public final NameFilter nameFilter = new NameFilter(this);

    /**
     * Only a Filter activity can be passed in, and NameFilter relies on this when it casts
     * activity back to that class.
     */
    public StateSelectorAdapter3(Filter activity, ArrayList<ModelSP5ETSDataRecordInfo> items) {
        this.activity = activity;
        this.items = items;
        this.filteredItems = new ArrayList<>(items);
    }

    @NonNull
    @Override
    public StateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View rootView = ViewInflater.inflate(parent, R.layout.item_custom_popup_state_selector, parent, false);

        return new StateViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        StateViewHolder stateViewHolder = (StateViewHolder) holder;
        ModelSP5ETSDataRecordInfo item = items.get(position);
        String stateName = item.getEtsName();
        stateViewHolder.nameText.setText(stateName);
        // The listener is bound to the item at the filtered position, so the entry tapped is the
        // one shown.
        stateViewHolder.container.setOnClickListener(new EtsClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static final class StateViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final TextView nameText;

        public StateViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.llItemStateSelector);
            nameText = itemView.findViewById(R.id.tvItemStateSelector);
        }
    }
}
