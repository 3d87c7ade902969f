/*
 * Narrows a CountrySelectorAdapter's list to entries whose name contains the typed text, ignoring
 * case. performFiltering searches the adapter's filteredCountries snapshot, which keeps the
 * starting records, and returns a new list of matches. publishResults then replaces the contents
 * of the adapter's visible countries list, shows or hides the host screen's no-data text, and
 * refreshes the adapter. Because every search starts from the snapshot, widening or clearing the
 * query brings back entries removed by an earlier search.
 */
package app.adapters;

import android.view.View;
import android.widget.Filter;

import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;
import com.calmenex.stu.module_forms.EducationLoan;
import com.calmenex.stu.module_forms.FindAccommodation;
import com.calmenex.stu.module_forms.SOPGuidance;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CitySelectorFilter extends Filter {

    /**
     * The adapter creates this filter in a field initializer and passes itself in.
     */
    public final CountrySelectorAdapter adapter;

    public CitySelectorFilter(CountrySelectorAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        ArrayList filteredList = new ArrayList();
        CountrySelectorAdapter adapter = this.adapter;
        // A null or empty query copies every snapshot entry, which restores the full list.
        if (constraint == null || constraint.length() == 0) {
            filteredList.addAll(adapter.filteredCountries);
        } else {
            // The query is lower-cased and trimmed, but names are only lower-cased. For example, "
            // fra " becomes "fra", which matches "france".
            String searchQuery = constraint.toString().toLowerCase().trim();
            Iterator it = adapter.filteredCountries.iterator();
            while (it.hasNext()) {
                ModelLoginCountriesDataRecordInfo country = (ModelLoginCountriesDataRecordInfo) it.next();
                // The match can fall anywhere in the name. For example, "an" keeps both "France"
                // and "Japan".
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
        // The same list object is cleared and refilled, so the adapter keeps its reference.
        // Android calls publishResults on the UI thread, so the swap does not race with binding.
        this.adapter.countries.clear();
        CountrySelectorAdapter adapter = this.adapter;
        List newList = (List) results.values;
        adapter.countries.addAll(newList);
        // The hosting form screen is recognised by its class name
        if (this.adapter.activity.toString().contains("SOPGuidance")) {
            // An empty result shows the message. Any match hides it again, so it does not stay
            // visible after a later query finds results.
            if (this.adapter.countries.size() == 0) {
                ((SOPGuidance) this.adapter.activity).noDataText.setVisibility(View.VISIBLE);
                ((SOPGuidance) this.adapter.activity).noDataText.setText("No city is available with this name.");
            } else {
                ((SOPGuidance) this.adapter.activity).noDataText.setVisibility(View.GONE);
            }
        } else if (this.adapter.activity.toString().contains("FindAccommodation")) {
            if (this.adapter.countries.size() == 0) {
                ((FindAccommodation) this.adapter.activity).noDataText.setVisibility(View.VISIBLE);
                ((FindAccommodation) this.adapter.activity).noDataText.setText("No city is available with this name.");
            } else {
                ((FindAccommodation) this.adapter.activity).noDataText.setVisibility(View.GONE);
            }
        } else if (this.adapter.activity.toString().contains("EducationLoan")) {
            // This screen exposes popupNoDataText rather than noDataText.
            if (this.adapter.countries.size() == 0) {
                ((EducationLoan) this.adapter.activity).popupNoDataText.setVisibility(View.VISIBLE);
                ((EducationLoan) this.adapter.activity).popupNoDataText.setText("No city is available with this name.");
            } else {
                ((EducationLoan) this.adapter.activity).popupNoDataText.setVisibility(View.GONE);
            }
        }
        // The whole list may have changed, so a full refresh is used instead of item-level
        // notifications.
        this.adapter.notifyDataSetChanged();
    }
}
