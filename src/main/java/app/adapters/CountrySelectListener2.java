/*
 * Handles a tap on a country row from CountrySelectorAdapter2 by writing the chosen country's name
 * and id into the hosting form screen, clearing focus from its search field and dismissing its
 * popup. The screen is found by checking whether the activity's toString() contains SOPGuidance,
 * FindAccommodation or EducationLoan, in that order, and then casting to that class. Any other
 * activity makes the tap do nothing.
 */
package app.adapters;

import android.view.View;

import com.calmenex.stu.model.ModelSP1CollegeCountriesDataRecordInfo;
import com.calmenex.stu.module_forms.EducationLoan;
import com.calmenex.stu.module_forms.FindAccommodation;
import com.calmenex.stu.module_forms.SOPGuidance;

public final class CountrySelectListener2 implements View.OnClickListener {
    
    public final CountrySelectorAdapter2 adapter;
    public final ModelSP1CollegeCountriesDataRecordInfo country;
    
    public CountrySelectListener2(CountrySelectorAdapter2 adapter, ModelSP1CollegeCountriesDataRecordInfo country) {
        this.adapter = adapter;
        this.country = country;
    }
    
    @Override
    public void onClick(View v) {
        if (this.adapter.activity.toString().contains("SOPGuidance")) {
            // Each screen acts only when its selection flag equals "1"; any other value makes the
            // tap do nothing here.
            if (((SOPGuidance) this.adapter.activity).selectionType.equals("1")) {
                ((SOPGuidance) this.adapter.activity).destinationCountryView.setText(this.country.getCountryName());
                ((SOPGuidance) this.adapter.activity).destinationCountryId = this.country.getId();
                ((SOPGuidance) this.adapter.activity).searchField.clearFocus();
                ((SOPGuidance) this.adapter.activity).selectionPopup.dismiss();
            }
        } else if (this.adapter.activity.toString().contains("FindAccommodation")) {
            // On this screen the country id goes into optionId, because each screen names its
            // target fields differently.
            if (((FindAccommodation) this.adapter.activity).selectionMode.equals("1")) {
                ((FindAccommodation) this.adapter.activity).wantCountrySelector.setText(this.country.getCountryName());
                ((FindAccommodation) this.adapter.activity).optionId = this.country.getId();
                ((FindAccommodation) this.adapter.activity).searchInput.clearFocus();
                ((FindAccommodation) this.adapter.activity).selectorPopup.dismiss();
            }
        } else if (this.adapter.activity.toString().contains("EducationLoan")) {
            // On EducationLoan the country id is stored in courseId, and the popup's own search
            // input loses focus.
            if (((EducationLoan) this.adapter.activity).selectedType.equals("1")) {
                ((EducationLoan) this.adapter.activity).wantToGoCountrySelector.setText(this.country.getCountryName());
                ((EducationLoan) this.adapter.activity).courseId = this.country.getId();
                ((EducationLoan) this.adapter.activity).popupSearchInput.clearFocus();
                ((EducationLoan) this.adapter.activity).selectionPopup.dismiss();
            }
        }
    }
}
