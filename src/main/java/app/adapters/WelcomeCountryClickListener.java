/*
 * Handles a tap on a country row from WelcomeCountryAdapter2 for one of two screens. The screen is
 * chosen by whether the activity's toString() text contains "Filter". On the Filter screen, it
 * puts the country id into the filter parameters, drops any stateId, refreshes the programs and
 * resets the state button. Otherwise, it casts the activity to Welcome and sets its country, state
 * and city fields. Both paths dismiss the popup and pass the id to
 * ApiResponses.welcomeInventoryStates.
 */
package app.adapters;

import android.view.View;

import com.calmenex.stu.activities.Filter;
import com.calmenex.stu.activities.Welcome;
import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;
import com.calmenex.stu.zebra_sync.ApiResponses;

public final class WelcomeCountryClickListener implements View.OnClickListener {
    public final WelcomeCountryAdapter2 adapter;
    public final ModelLoginCountriesDataRecordInfo countryInfo;

    public WelcomeCountryClickListener(WelcomeCountryAdapter2 adapter, ModelLoginCountriesDataRecordInfo countryInfo) {
        this.adapter = adapter;
        this.countryInfo = countryInfo;
    }

    @Override
    public final void onClick(View v) {
        WelcomeCountryAdapter2 adapter = this.adapter;
        if (adapter.activity.toString().contains("Filter")) {
            ((Filter) adapter.activity).filterParams.put("countryId", countryInfo.getId());
            ((Filter) adapter.activity).filterParams.remove("stateId");
            ((Filter) adapter.activity).refreshPrograms();
            ((Filter) adapter.activity).searchEditText.clearFocus();
            ((Filter) adapter.activity).countryButton.setText(countryInfo.getCountryName());
            ((Filter) adapter.activity).popupWindow.dismiss();
            ((Filter) adapter.activity).stateButton.setText("Select");
            ApiResponses.welcomeInventoryStates(adapter.activity, countryInfo.getId());
            // The return stops the Welcome branch from running, which would otherwise cast this
            // screen to Welcome.
            return;
        }
        ((Welcome) adapter.activity).countryView.setText(countryInfo.getCountryName());
        ((Welcome) adapter.activity).selectedCountryId = countryInfo.getId();
        ((Welcome) adapter.activity).popupSearchField.clearFocus();
        ((Welcome) adapter.activity).popupWindow.dismiss();
        ((Welcome) adapter.activity).stateView.setText("Select");
        ((Welcome) adapter.activity).cityView.setText("Select");
        ApiResponses.welcomeInventoryStates(adapter.activity, countryInfo.getId());
    }
}
