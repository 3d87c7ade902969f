/*
 * Filters a WelcomeCountryAdapter's rows by a case-insensitive substring of the query. Matches are
 * searched in the adapter's filteredCountries snapshot, so clearing the query restores every
 * starting entry. publishResults refills the adapter's live countries list with the matches, shows
 * or hides the Welcome screen's popup no-data view, and refreshes the adapter.
 */
package app.adapters;

import android.view.View;
import android.widget.Filter;

import com.calmenex.stu.activities.Welcome;
import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WelcomeCountryFilter extends Filter {

    public final WelcomeCountryAdapter adapter;

    public WelcomeCountryFilter(WelcomeCountryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        ArrayList filteredList = new ArrayList();
        WelcomeCountryAdapter adapter = this.adapter;
        // A null or empty query returns the whole snapshot.
        if (constraint == null || constraint.length() == 0) {
            filteredList.addAll(adapter.filteredCountries);
        } else {
            // The query is trimmed and lower-cased and compared with lower-cased names. For
            // example, " IND" becomes "ind", which matches "India" and "Indonesia".
            String searchQuery = constraint.toString().toLowerCase().trim();
            Iterator it = adapter.filteredCountries.iterator();
            while (it.hasNext()) {
                ModelLoginCountriesDataRecordInfo country = (ModelLoginCountriesDataRecordInfo) it.next();
                if (country.getCountryName().toLowerCase().contains(searchQuery))
                    filteredList.add(country);
            }
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = filteredList;
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        // The same list object is refilled so the adapter's reference stays valid. Android runs
        // this on the UI thread.
        this.adapter.countries.clear();
        WelcomeCountryAdapter adapter = this.adapter;
        List newList = (List) results.values;
        adapter.countries.addAll(newList);
        // No match shows the popup's message, and any match hides it again.
        if (this.adapter.countries.size() == 0) {
            ((Welcome) this.adapter.activity).popupNoDataView.setVisibility(View.VISIBLE);
            ((Welcome) this.adapter.activity).popupNoDataView.setText("No city is available with this name.");
        } else {
            ((Welcome) this.adapter.activity).popupNoDataView.setVisibility(View.GONE);
        }
        // A full refresh is used because the list contents can change arbitrarily.
        this.adapter.notifyDataSetChanged();
    }
}
