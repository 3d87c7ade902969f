/*
 * Shows a searchable list of campuses in a popup on the AddNewApplication3 screen and sends a tap
 * to CampusClickListener. The list handed to the constructor is the one displayed, and
 * CampusFilter rewrites it in place. A copy taken at construction is the full set every search
 * starts from. Calling filter.filter(text) runs performFiltering off the main thread, then
 * publishResults swaps the visible rows, shows or hides the activity's empty message and redraws.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.R;
import com.calmenex.stu.activities.AddNewApplication3;
import com.calmenex.stu.model.ModelNewApplicationCampusRecordInfo;

import java.util.ArrayList;
import java.util.List;

import app.util.ViewInflater;

public final class CampusAdapter2 extends RecyclerView.Adapter {

    public final CampusFilter filter;
    public final Activity activity;
    public final List<ModelNewApplicationCampusRecordInfo> campuses;
    /**
     * Snapshot of every campus taken at construction. Filtering reads it and never changes it, so
     * clearing the search brings back the whole list.
     */
    public final ArrayList<ModelNewApplicationCampusRecordInfo> filteredCampuses;

    /**
     * The campus list must be non-null and mutable. It is copied here and later cleared and
     * refilled by the filter, which also changes the caller's own list.
     */
    public CampusAdapter2(AddNewApplication3 activity, List campuses) {
        filter = new CampusFilter(this);
        this.activity = activity;
        this.campuses = campuses;
        filteredCampuses = new ArrayList<>(campuses);
    }

    @Override
    public int getItemCount() {
        return campuses != null ? campuses.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        CampusViewHolder viewHolder = (CampusViewHolder) holder;
        ModelNewApplicationCampusRecordInfo campus = campuses.get(position);

        viewHolder.name.setText(campus.getName());

        // A new listener is made on each bind, so a tap carries the campus now shown in this
        // recycled row.
        viewHolder.container.setOnClickListener(new CampusClickListener(this, campus));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CampusViewHolder(ViewInflater.inflate(parent, R.layout.item_custom_popup_state_selector, parent, false));
    }

    public final static class CampusViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout container;
        public final TextView name;

        public CampusViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.llItemStateSelector);
            name = itemView.findViewById(R.id.tvItemStateSelector);
        }
    }

    public final class CampusFilter extends Filter {

        public final CampusAdapter2 adapter;

        public CampusFilter(CampusAdapter2 adapter) {
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            ArrayList<ModelNewApplicationCampusRecordInfo> filteredList = new ArrayList<>();

            // A null or empty query copies the full snapshot back.
            if (constraint == null || constraint.length() == 0)
                filteredList.addAll(filteredCampuses);
            else {
                // Example: the query "  North " becomes "north" and keeps "North Campus". A query
                // of only spaces passes the empty check but trims to "", which every name
                // contains, so all rows stay.
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (ModelNewApplicationCampusRecordInfo campus : filteredCampuses) {
                    if (campus.getName().toLowerCase().contains(filterPattern))
                        filteredList.add(campus);
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread. The displayed list is replaced wholesale before the empty
            // message is chosen from its new size.
            campuses.clear();
            campuses.addAll((List) results.values);

            if (campuses.size() == 0) {
                ((AddNewApplication3) activity).emptyMessage.setVisibility(View.VISIBLE);
                ((AddNewApplication3) activity).emptyMessage.setText("No campus is available with this name.");
            } else
                ((AddNewApplication3) activity).emptyMessage.setVisibility(View.GONE);

            adapter.notifyDataSetChanged();
        }
    }
}
