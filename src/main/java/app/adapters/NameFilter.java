/*
 * Filters StateSelectorAdapter3's English test entries by a case-insensitive substring of
 * getEtsName and writes the matches into the adapter's shown list. Filtering reads only the
 * adapter's filteredItems snapshot. Publishing replaces items and updates the Filter screen's
 * no-data message.
 */
package app.adapters;

import android.view.View;
import android.widget.Filter;

import com.calmenex.stu.model.ModelSP5ETSDataRecordInfo;

import java.util.ArrayList;
import java.util.List;

public final class NameFilter extends Filter {
    public final StateSelectorAdapter3 adapter;

    public NameFilter(StateSelectorAdapter3 adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        ArrayList<ModelSP5ETSDataRecordInfo> filteredList = new ArrayList<>();
        // A null or empty query brings back every entry from the snapshot. A query of only spaces
        // trims to "" and also matches all.
        if (constraint == null || constraint.length() == 0) {
            filteredList.addAll(adapter.filteredItems);
        } else {
            String filterPattern = constraint.toString().toLowerCase().trim();
            for (final ModelSP5ETSDataRecordInfo item : adapter.filteredItems) {
                if (item.getEtsName().toLowerCase().contains(filterPattern)) {
                    filteredList.add(item);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = filteredList;
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // items is refilled in place, so the adapter and the list passed to its constructor stay
        // the same object.
        adapter.items.clear();
        adapter.items.addAll((List) results.values);

        // With no matches, both etsButton and noDataText are made visible; with any match only
        // noDataText is hidden. These casts need the activity to be the Filter screen.
        if (adapter.items.size() == 0) {
            ((com.calmenex.stu.activities.Filter) adapter.activity).etsButton.setVisibility(View.VISIBLE);
            ((com.calmenex.stu.activities.Filter) adapter.activity).noDataText.setText("No English test is available with this name.");
            ((com.calmenex.stu.activities.Filter) adapter.activity).noDataText.setVisibility(View.VISIBLE);
        } else {
            ((com.calmenex.stu.activities.Filter) adapter.activity).noDataText.setVisibility(View.GONE);
        }


        // A full refresh is used because the list can change in both size and content.
        adapter.notifyDataSetChanged();
    }
}
