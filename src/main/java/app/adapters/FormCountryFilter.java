/*
 * Filters FormCountryAdapter's country rows by name as the user types in a form screen's popup
 * search field. performFiltering builds a new list from the adapter's full copy,
 * filteredCountries. publishResults replaces the shown list, countries, with that result, shows or
 * hides the screen's no-match text, and refreshes the RecyclerView. Android's Filter runs
 * performFiltering on a worker thread and publishResults on the UI thread, so only the publish
 * step touches views.
 */
package app.adapters;

import android.view.View;
import android.widget.Filter;

import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;
import com.calmenex.stu.module_forms.EducationLoan;
import com.calmenex.stu.module_forms.FindAccommodation;
import com.calmenex.stu.module_forms.SOPGuidance;

import java.util.ArrayList;
import java.util.List;

public final class FormCountryFilter extends Filter {
    public final FormCountryAdapter adapter;

    public FormCountryFilter(FormCountryAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        ArrayList filteredList = new ArrayList();
        FormCountryAdapter adapter = this.adapter;
        // A null or empty query restores every country from the full copy. The length test comes
        // before trim, so a query of only spaces trims to an empty string; every name contains
        // that, so all rows show.
        if (constraint == null || constraint.length() == 0) {
            filteredList.addAll(adapter.filteredCountries);
        } else {
            // Matching is a case-insensitive substring test. For example, the query "IN" becomes
            // "in" and keeps both India and China.
            String query = constraint.toString().toLowerCase().trim();
            for (ModelLoginCountriesDataRecordInfo info : adapter.filteredCountries) {
                // Names are lowercased before the substring test, as the query is.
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
        FormCountryAdapter adapter = this.adapter;
        // Clearing first loses nothing, because results.values is a new list built in
        // performFiltering and not countries itself.
        adapter.countries.clear();
        adapter.countries.addAll((List) results.values);
        // IeltsTestBooking and GICAccount have no branch here, so on those screens an empty result
        // simply shows no rows and no message.
        if (adapter.activity.toString().contains("SOPGuidance")) {
            if (adapter.countries.size() == 0) {
                ((SOPGuidance) adapter.activity).noDataText.setVisibility(View.VISIBLE);
                ((SOPGuidance) adapter.activity).noDataText.setText("No country is available with this name.");
            } else {
                ((SOPGuidance) adapter.activity).noDataText.setVisibility(View.GONE);
            }
        } else if (adapter.activity.toString().contains("FindAccommodation")) {
            if (adapter.countries.size() == 0) {
                ((FindAccommodation) adapter.activity).noDataText.setVisibility(View.VISIBLE);
                ((FindAccommodation) adapter.activity).noDataText.setText("No country is available with this name.");
            } else {
                ((FindAccommodation) adapter.activity).noDataText.setVisibility(View.GONE);
            }
        } else if (adapter.activity.toString().contains("EducationLoan")) {
            if (adapter.countries.size() == 0) {
                ((EducationLoan) adapter.activity).popupNoDataText.setVisibility(View.VISIBLE);
                ((EducationLoan) adapter.activity).popupNoDataText.setText("No country is available with this name.");
            } else {
                ((EducationLoan) adapter.activity).popupNoDataText.setVisibility(View.GONE);
            }
        }

        // Needed because countries was changed in place; without it the RecyclerView keeps drawing
        // the old rows.
        adapter.notifyDataSetChanged();
    }
}
