/*
 * Handles a tap on a row in the Welcome screen's country popup. It writes the record's name into
 * cityView, stores the record's id as selectedCityId, clears focus from the popup search field,
 * and dismisses the popup. The adapter's activity must be a Welcome, because every step casts it
 * to that class.
 */
package app.adapters;

import android.view.View;

import com.calmenex.stu.activities.Welcome;
import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;

public final class WelcomeCountryListener implements View.OnClickListener {

    public final WelcomeCountryAdapter adapter;
    public final ModelLoginCountriesDataRecordInfo country;

    public WelcomeCountryListener(WelcomeCountryAdapter adapter, ModelLoginCountriesDataRecordInfo country) {
        this.adapter = adapter;
        this.country = country;
    }

    @Override
    public final void onClick(View view) {
        WelcomeCountryAdapter adapter = this.adapter; ModelLoginCountriesDataRecordInfo country = this.country;
        ((Welcome) adapter.activity).cityView.setText(country.getCountryName());
        ((Welcome) adapter.activity).selectedCityId = country.getId();
        ((Welcome) adapter.activity).popupSearchField.clearFocus();
        ((Welcome) adapter.activity).popupWindow.dismiss();
    }
}
