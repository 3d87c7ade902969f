/*
 * Searches the country popup by name. performFiltering, which Android runs off the UI thread,
 * builds a new list from the adapter's full copy. publishResults, on the UI thread, copies that
 * list into the shown list, toggles the no-match text and refreshes the rows.
 */
package app.adapters;

import android.view.View;
import android.widget.Filter;

import com.calmenex.stu.activities.Welcome;
import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;

import java.util.ArrayList;
import java.util.List;

public final class WelcomeCountryFilter2 extends Filter {
    public final WelcomeCountryAdapter2 adapter;

    public WelcomeCountryFilter2(WelcomeCountryAdapter2 adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        ArrayList filteredList = new ArrayList();
        WelcomeCountryAdapter2 adapter = this.adapter;
        // A null or empty query gives back the full copy. A query of only spaces trims to empty,
        // matches every name, and so also shows all countries.
        if (constraint == null || constraint.length() == 0) {
            filteredList.addAll(adapter.filteredCountries);
        } else {
            String query = constraint.toString().toLowerCase().trim();
            for (ModelLoginCountriesDataRecordInfo info : adapter.filteredCountries) {
                // Each name is lowercased before the substring test, as the query is.
                if (info.getCountryName().toLowerCase().contains(query)) {
                    filteredList.add(info);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = filteredList;
        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        WelcomeCountryAdapter2 adapter = this.adapter;
        // results.values is a fresh list, never countries itself, so clearing countries first
        // loses nothing.
        adapter.countries.clear();
        adapter.countries.addAll((List) results.values);
        // The Filter screen uses its noDataText; any other activity is cast to Welcome and uses
        // popupNoDataView. Both show the same message when nothing matches.
        if (adapter.activity.toString().contains("Filter")) {
            if (adapter.countries.size() == 0) {
                ((com.calmenex.stu.activities.Filter) adapter.activity).noDataText.setVisibility(View.VISIBLE);
                ((com.calmenex.stu.activities.Filter) adapter.activity).noDataText.setText("No country is available with this name.");
            } else {
                ((com.calmenex.stu.activities.Filter) adapter.activity).noDataText.setVisibility(View.GONE);
            }
        } else if (adapter.countries.size() == 0) {
            ((Welcome) adapter.activity).popupNoDataView.setVisibility(View.VISIBLE);
            ((Welcome) adapter.activity).popupNoDataView.setText("No country is available with this name.");
        } else {
            ((Welcome) adapter.activity).popupNoDataView.setVisibility(View.GONE);
        }
        // Redraws the rows, since countries was changed in place and the RecyclerView is not told
        // otherwise.
        adapter.notifyDataSetChanged();
    }
}
