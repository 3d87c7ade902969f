/*
 * Filters the country popup by name for CountrySelectorAdapter2. performFiltering runs on the
 * Filter's worker thread and builds a new list from the adapter's allCountries snapshot.
 * publishResults runs on the UI thread, refills the adapter's live list, toggles the hosting
 * screen's no-data text and tells the adapter to redraw.
 */
package app.adapters;

import android.view.View;
import android.widget.Filter;

import com.calmenex.stu.model.ModelSP1CollegeCountriesDataRecordInfo;
import com.calmenex.stu.module_forms.EducationLoan;
import com.calmenex.stu.module_forms.FindAccommodation;
import com.calmenex.stu.module_forms.SOPGuidance;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CountrySelectorFilter2 extends Filter {

    public final CountrySelectorAdapter2 adapter;

    public CountrySelectorFilter2(CountrySelectorAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        List filteredList = new ArrayList();
        // A null or empty query restores the full snapshot. A query of only spaces is not empty,
        // but it trims to "", and since every name contains "", it also matches everything.
        if (constraint == null || constraint.length() == 0) {
            filteredList.addAll(this.adapter.allCountries);
        } else {
            // Matching is a case-insensitive substring test: "  IN " becomes "in", which matches
            // "India" and also "Spain".
            String filterPattern = constraint.toString().toLowerCase().trim();
            Iterator it = this.adapter.allCountries.iterator();
            while (it.hasNext()) {
                ModelSP1CollegeCountriesDataRecordInfo country = (ModelSP1CollegeCountriesDataRecordInfo) it.next();
                if (country.getCountryName().toLowerCase().contains(filterPattern)) {
                    filteredList.add(country);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = filteredList;
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Clearing and refilling keeps the same list object the adapter reads from, since its
        // field is final.
        this.adapter.countries.clear();
        this.adapter.countries.addAll((List) results.values);

        // The screen is chosen by the activity's toString(), in the same order as
        // CountrySelectListener2. The no-data text is shown with a message when nothing matches
        // and hidden otherwise; other activities get no message.
        if (this.adapter.activity.toString().contains("SOPGuidance")) {
            if (this.adapter.countries.size() == 0) {
                ((SOPGuidance) this.adapter.activity).noDataText.setVisibility(View.VISIBLE);
                ((SOPGuidance) this.adapter.activity).noDataText.setText("No country is available with this name.");
            } else {
                ((SOPGuidance) this.adapter.activity).noDataText.setVisibility(View.GONE);
            }
        } else if (this.adapter.activity.toString().contains("FindAccommodation")) {
            if (this.adapter.countries.size() == 0) {
                ((FindAccommodation) this.adapter.activity).noDataText.setVisibility(View.VISIBLE);
                ((FindAccommodation) this.adapter.activity).noDataText.setText("No country is available with this name.");
            } else {
                ((FindAccommodation) this.adapter.activity).noDataText.setVisibility(View.GONE);
            }
        } else if (this.adapter.activity.toString().contains("EducationLoan")) {
            if (this.adapter.countries.size() == 0) {
                ((EducationLoan) this.adapter.activity).popupNoDataText.setVisibility(View.VISIBLE);
                ((EducationLoan) this.adapter.activity).popupNoDataText.setText("No country is available with this name.");
            } else {
                ((EducationLoan) this.adapter.activity).popupNoDataText.setVisibility(View.GONE);
            }
        }
        // Called last, so the rows redraw from the refilled list.
        this.adapter.notifyDataSetChanged();
    }
}
