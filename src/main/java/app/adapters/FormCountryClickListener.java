/*
 * Puts the tapped country into whichever of three form screens hosts the selector list. The host
 * screen is found by testing the activity's text form. The country's name then goes into that
 * screen's city view and its id into cityId, the search input loses focus and the popup is
 * dismissed.
 */
package app.adapters;

import android.view.View;

import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;
import com.calmenex.stu.module_forms.EducationLoan;
import com.calmenex.stu.module_forms.FindAccommodation;
import com.calmenex.stu.module_forms.SOPGuidance;

public final class FormCountryClickListener implements View.OnClickListener {

    // Variable section
    public final CountrySelectorAdapter owner;
    public final ModelLoginCountriesDataRecordInfo country;

    // FormCountryClickListener Section
    public FormCountryClickListener(CountrySelectorAdapter owner, ModelLoginCountriesDataRecordInfo country) {
        this.owner = owner;
        this.country = country;
    }

    /**
     * The tests run in the order SOPGuidance, FindAccommodation, EducationLoan, and the first
     * match wins. With the default toString the text is the class name followed by a hash, and a
     * screen that matches none of the three is left unchanged.
     */
    @Override
    public void onClick(View view) {
        // The hosting form screen is told apart by its class name
        if (owner.activity.toString().contains("SOPGuidance")) {
            ((SOPGuidance) owner.activity).cityView.setText(country.getCountryName());
            ((SOPGuidance) owner.activity).cityId = country.getId();
            ((SOPGuidance) owner.activity).searchField.clearFocus();
            ((SOPGuidance) owner.activity).selectionPopup.dismiss();
        } else if (owner.activity.toString().contains("FindAccommodation")) {
            ((FindAccommodation) owner.activity).citySelector.setText(country.getCountryName());
            ((FindAccommodation) owner.activity).cityId = country.getId();
            ((FindAccommodation) owner.activity).searchInput.clearFocus();
            ((FindAccommodation) owner.activity).selectorPopup.dismiss();
        } else if (owner.activity.toString().contains("EducationLoan")) {
            ((EducationLoan) owner.activity).citySelector.setText(country.getCountryName());
            ((EducationLoan) owner.activity).cityId = country.getId();
            ((EducationLoan) owner.activity).popupSearchInput.clearFocus();
            ((EducationLoan) owner.activity).selectionPopup.dismiss();
        }
    }

}
