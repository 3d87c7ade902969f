/*
 * Narrows the country selector as the user types. performFiltering runs off the main thread and
 * collects case-insensitive substring matches from the adapter's full snapshot. publishResults
 * runs on the main thread, swaps the adapter's displayed list for the result, and toggles the host
 * screen's no-data message. The host is recognised from the text of the activity's toString.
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

public final class CountryFilter extends Filter {
    private final CountryAdapter adapter;

    public CountryFilter(CountryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence query) {
        List filteredList = new ArrayList();
        CountryAdapter adapter = this.adapter;
        // A null or empty query copies every country back, undoing any earlier narrowing.
        if (query == null || query.length() == 0) {
            filteredList.addAll(adapter.filteredCountries);
        } else {
            // Only the query is trimmed; names are lowercased but not trimmed. For " In " the
            // match text is "in", which matches both "India" and "Spain". A query of only spaces
            // trims to "" and matches every name.
            String lowerQuery = query.toString().toLowerCase().trim();
            Iterator it = adapter.filteredCountries.iterator();
            while (it.hasNext()) {
                ModelLoginCountriesDataRecordInfo countryItem = (ModelLoginCountriesDataRecordInfo) it.next();
                String countryName = countryItem.getCountryName();
                // getCountryName must not return null here, or toLowerCase throws on the filtering
                // thread.
                if (countryName.toLowerCase().contains(lowerQuery)) {
                    filteredList.add(countryItem);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = filteredList;
        return results;
    }

    @Override
    public void publishResults(CharSequence query, FilterResults results) {
        CountryAdapter adapter = this.adapter;
        // countries is the adapter's live list, so it is cleared and refilled in place; the field
        // itself is final.
        adapter.countries.clear();
        adapter.countries.addAll((List) results.values);
        // The first host name found in the activity's toString wins, and each cast assumes that
        // match. An activity matching none gets only the list update.
        String activityName = adapter.activity.toString();
        if (activityName.contains("SOPGuidance")) {
            // Zero results shows the message and sets its text; any result hides it again.
            if (adapter.countries.size() == 0) {
                ((SOPGuidance) adapter.activity).noDataText.setVisibility(View.VISIBLE);
                ((SOPGuidance) adapter.activity).noDataText.setText("No country is available with this name.");
            } else {
                ((SOPGuidance) adapter.activity).noDataText.setVisibility(View.GONE);
            }
        } else {
            String activityName2 = adapter.activity.toString();
            if (activityName2.contains("FindAccommodation")) {
                if (adapter.countries.size() == 0) {
                    ((FindAccommodation) adapter.activity).noDataText.setVisibility(View.VISIBLE);
                    ((FindAccommodation) adapter.activity).noDataText.setText("No country is available with this name.");
                } else {
                    ((FindAccommodation) adapter.activity).noDataText.setVisibility(View.GONE);
                }
            } else {
                String activityName3 = adapter.activity.toString();
                // EducationLoan keeps its message in popupNoDataText rather than noDataText.
                if (activityName3.contains("EducationLoan")) {
                    if (adapter.countries.size() == 0) {
                        ((EducationLoan) adapter.activity).popupNoDataText.setVisibility(View.VISIBLE);
                        ((EducationLoan) adapter.activity).popupNoDataText.setText("No country is available with this name.");
                    } else {
                        ((EducationLoan) adapter.activity).popupNoDataText.setVisibility(View.GONE);
                    }
                }
            }
        }
        // A full refresh is used because filtering can change both the number and the order of
        // rows.
        adapter.notifyDataSetChanged();
    }
}
