/*
 * Case-insensitive substring search over CountryAdapter4's countries that writes the matches back
 * into the adapter's shown list. performFiltering runs on Filter's worker thread and only reads
 * filteredItems. publishResults runs on the main thread, so it can replace items, toggle
 * AddNewApplication3's empty message and notify the adapter.
 */
package app.adapters;

import android.view.View;
import android.widget.Filter;

import com.calmenex.stu.activities.AddNewApplication3;
import com.calmenex.stu.model.ModelSP1CollegeCountriesDataRecordInfo;

import java.util.ArrayList;
import java.util.List;

public final class CountryFilter4 extends Filter {
    public final CountryAdapter4 adapter;

    public CountryFilter4(CountryAdapter4 adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        ArrayList<ModelSP1CollegeCountriesDataRecordInfo> filteredList = new ArrayList<>();
        // A null or empty query returns the whole source list. A query of only spaces skips this
        // branch but trims to "", which every name contains, so it also returns every country.
        if (constraint == null || constraint.length() == 0) {
            filteredList.addAll(adapter.filteredItems);
        } else {
            // For example " CAN" becomes "can" and keeps Canada.
            String filterPattern = constraint.toString().toLowerCase().trim();
            for (final ModelSP1CollegeCountriesDataRecordInfo item : adapter.filteredItems) {
                if (item.getCountryName().toLowerCase().contains(filterPattern)) {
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
        // The list is cleared and refilled, not replaced, so the adapter and the caller keep
        // holding the same list object.
        adapter.items.clear();
        adapter.items.addAll((List) results.values);

        // The adapter's activity must be an AddNewApplication3, or these casts throw.
        if (adapter.items.size() == 0) {
            ((AddNewApplication3) adapter.activity).emptyMessage.setVisibility(View.VISIBLE);
            ((AddNewApplication3) adapter.activity).emptyMessage.setText("No country is available with this name.");
        } else {
            ((AddNewApplication3) adapter.activity).emptyMessage.setVisibility(View.GONE);
        }


        adapter.notifyDataSetChanged();
    }
}
