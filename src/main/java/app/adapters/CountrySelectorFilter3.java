/*
 * Narrows the country picker to names that contain the typed text. performFiltering builds a new
 * result list from the adapter's unfiltered allCountries copy. publishResults swaps those results
 * into the adapter's visible list, shows or hides the host screen's "no data" message, and
 * redraws. As an android.widget.Filter, the first method runs off the main thread and the second
 * on it, so only the second touches views.
 */
package app.adapters;

import android.view.View;
import android.widget.Filter;

import com.calmenex.stu.activities.FlightBooking;
import com.calmenex.stu.activities.Login;
import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;

import java.util.ArrayList;
import java.util.List;

public final class CountrySelectorFilter3 extends Filter {

    public final CountrySelectorAdapter3 adapter;

    public CountrySelectorFilter3(CountrySelectorAdapter3 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        List<ModelLoginCountriesDataRecordInfo> results = new ArrayList<>();

        // An empty or null query restores every country, taken from a clone of the snapshot.
        if ((constraint == null) || (constraint.length() == 0)) {
            results.addAll((ArrayList<ModelLoginCountriesDataRecordInfo>) this.adapter.allCountries.clone());
        } else {
            // The query is lowercased and trimmed, so "  IN " becomes "in" and matches any name
            // containing it, such as "India" or "Argentina".
            String constraintNew = constraint.toString().toLowerCase().trim();

            for (ModelLoginCountriesDataRecordInfo country : (ArrayList<ModelLoginCountriesDataRecordInfo>) this.adapter.allCountries) {
                // Each name is lowercased before the substring check, as constraintNew is.
                if (country.getCountryName().toLowerCase().contains(constraintNew)) results.add(country);
            }
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = results;

        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        // Clearing and then refilling keeps the same list object that the adapter and its caller
        // share.
        this.adapter.countries.clear();
        this.adapter.countries.addAll((List<ModelLoginCountriesDataRecordInfo>) results.values);

        // The no-data text is shown only when the filtered list is empty. As in the click
        // listener, the screen is picked by the activity's string form, and an activity matching
        // neither string skips this step.
        if (this.adapter.activity.toString().contains("Login")) {
            if (adapter.countries.size() == 0) {
                ((Login) this.adapter.activity).noDataText.setVisibility(View.VISIBLE);
                ((Login) this.adapter.activity).noDataText.setText("No country is available with this name.");
            } else ((Login) this.adapter.activity).noDataText.setVisibility(View.GONE);
        } else if (this.adapter.activity.toString().contains("FlightBooking")) {
            if (adapter.countries.size() == 0) {
                ((FlightBooking) this.adapter.activity).popupNoDataText.setVisibility(View.VISIBLE);
                ((FlightBooking) this.adapter.activity).popupNoDataText.setText("No country is available with this name.");
            } else ((FlightBooking) this.adapter.activity).popupNoDataText.setVisibility(View.GONE);
        }

        // A full refresh is used because the whole list may change in size and content.
        this.adapter.notifyDataSetChanged();
    }

}
