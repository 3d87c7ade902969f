/*
 * Applies a country picked in the AddNewApplication3 country popup and loads the institutions for
 * it.
 */
package app.adapters;

import android.view.View;

import com.calmenex.stu.activities.AddNewApplication3;
import com.calmenex.stu.model.ModelSP1CollegeCountriesDataRecordInfo;

public final class CountrySelectListener3 implements View.OnClickListener {

    /**
     * Supplies the activity that this listener casts to AddNewApplication3.
     */
    public final CountryAdapter4 adapter;
    public final ModelSP1CollegeCountriesDataRecordInfo country;

    public CountrySelectListener3(CountryAdapter4 adapter, ModelSP1CollegeCountriesDataRecordInfo country) {
        this.adapter = adapter;
        this.country = country;
    }

    /**
     * The search field loses focus and the popup is dismissed first. Every selector below country
     * is then reset to "Select" and the second and third course rows are hidden, so nothing chosen
     * under the previous country remains. Finally loadInstitutions runs with this country's id.
     */
    @Override
    public void onClick(View view) {
        ((AddNewApplication3) adapter.activity).countrySelector.setText(country.getCountryName());
        country.getId();
        ((AddNewApplication3) adapter.activity).searchField.clearFocus();
        ((AddNewApplication3) adapter.activity).popupWindow.dismiss();
        ((AddNewApplication3) adapter.activity).institutionSelector.setText("Select");
        ((AddNewApplication3) adapter.activity).campusSelector.setText("Select");
        ((AddNewApplication3) adapter.activity).intakeSelector.setText("Select");
        ((AddNewApplication3) adapter.activity).yearSelector.setText("Select");
        ((AddNewApplication3) adapter.activity).courseSelector1.setText("Select");
        ((AddNewApplication3) adapter.activity).course2Text.setVisibility(View.GONE);
        ((AddNewApplication3) adapter.activity).course2Layout.setVisibility(View.GONE);
        ((AddNewApplication3) adapter.activity).course3Text.setVisibility(View.GONE);
        ((AddNewApplication3) adapter.activity).course3Layout.setVisibility(View.GONE);
        ((AddNewApplication3) adapter.activity).loadInstitutions(country.getId());
    }
}
