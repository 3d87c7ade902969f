/*
 * Applies a country chosen in the Filter screen's country popup. It updates the shared
 * filterParams map, refreshes programs, closes the popup and resets the dependent state and
 * institute buttons.
 */
package app.adapters;

import android.view.View;

import com.calmenex.stu.activities.Filter;
import com.calmenex.stu.model.ModelSP1CollegeCountriesDataRecordInfo;
import com.calmenex.stu.zebra_sync.ApiResponses;

public final class CountryClickListener implements View.OnClickListener {

    public final CountryAdapter3 adapter;
    public final ModelSP1CollegeCountriesDataRecordInfo country;

    public CountryClickListener(CountryAdapter3 adapter, ModelSP1CollegeCountriesDataRecordInfo country) {
        this.adapter = adapter;
        this.country = country;
    }

    @Override
    public void onClick(View view) {
        // Picking "All" drops countryId along with stateId and institutionId. Any other country
        // sets countryId to its id. In both cases stateId and institutionId are removed, so no
        // state or institution from an earlier country stays in the filter, and both buttons go
        // back to "All".
        if (country.getCountryName().equals("All")) {
            ((Filter) adapter.activity).filterParams.remove("countryId");
            ((Filter) adapter.activity).filterParams.remove("stateId");
            ((Filter) adapter.activity).filterParams.remove("institutionId");
            ((Filter) adapter.activity).refreshPrograms();
            ((Filter) adapter.activity).searchEditText.clearFocus();
            ((Filter) adapter.activity).countryButton.setText(country.getCountryName());
            ((Filter) adapter.activity).popupWindow.dismiss();
            ((Filter) adapter.activity).stateButton.setText("All");
            ((Filter) adapter.activity).instituteButton.setText("All");
        } else {
            ((Filter) adapter.activity).filterParams.put("countryId", country.getId());
            ((Filter) adapter.activity).filterParams.remove("stateId");
            ((Filter) adapter.activity).filterParams.remove("institutionId");
            ((Filter) adapter.activity).refreshPrograms();
            ((Filter) adapter.activity).searchEditText.clearFocus();
            ((Filter) adapter.activity).countryButton.setText(country.getCountryName());
            ((Filter) adapter.activity).popupWindow.dismiss();
            ((Filter) adapter.activity).stateButton.setText("All");
            ((Filter) adapter.activity).instituteButton.setText("All");
            // Only a real country fetches its states and institutions. The "All" branch loads
            // neither.
            ApiResponses.welcomeInventoryStates(adapter.activity, country.getId());
            ((Filter) adapter.activity).loadInstitutions(country.getId());
        }
    }
}
