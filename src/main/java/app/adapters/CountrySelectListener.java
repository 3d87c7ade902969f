/*
 * Applies a row tapped in a CountryAdapter popup list to whichever form screen owns the adapter.
 * The form is recognised by a substring of the host activity's toString, then the activity is cast
 * and its public fields are written directly. The chosen name goes into a selector view, the id
 * into a field, and the search field and popup are closed. For the three state pickers
 * (SOPGuidance, FindAccommodation, EducationLoan) the city selector is reset to "Select" and
 * cities for the new state id are requested through ApiResponses. Only the first matching branch
 * runs, and a host that matches none gets no action.
 */
package app.adapters;

import android.view.View;

import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;
import com.calmenex.stu.module_forms.EducationLoan;
import com.calmenex.stu.module_forms.FindAccommodation;
import com.calmenex.stu.module_forms.GICAccount;
import com.calmenex.stu.module_forms.SOPGuidance;
import com.calmenex.stu.zebra_sync.ApiResponses;

public final class CountrySelectListener implements View.OnClickListener
{
    public final CountryAdapter host;
    public final ModelLoginCountriesDataRecordInfo country;

    public CountrySelectListener(final CountryAdapter host,
                                 final ModelLoginCountriesDataRecordInfo country) {

        this.host = host;
        this.country = country;
    }

    @Override
    public void onClick(View view)
    {
        // Activity does not override toString, so it starts with the class name and the substring
        // test picks the form by class. Each later cast relies on that match.
        if (host.activity.toString().contains("GICAccount"))
        {
            // GICAccount uses one popup for two selectors. "1" sets the province and loads its
            // intakes. "2" sets the selected entry and toggles the Simplii view. Any other value
            // does nothing.
            if (((GICAccount) host.activity).selectorType.equals("1"))
            {
                ((GICAccount) host.activity).provinceSelector.setText(country.getCountryName());
                ((GICAccount) host.activity).provinceId = country.getId();
                ((GICAccount) host.activity).searchField.clearFocus();
                ((GICAccount) host.activity).popupWindow.dismiss();
                ((GICAccount) host.activity).loadIntakes(country.getId());
            }
            else if (((GICAccount) host.activity).selectorType.equals("2"))
            {
                ((GICAccount) host.activity).gicSelector.setText(country.getCountryName());
                // The comparison is exact and case-sensitive, so only the name "Simplii" shows the
                // notice, and every other entry hides it again.
                if (country.getCountryName().equals("Simplii"))
                {
                    ((GICAccount) host.activity).simpliiNotAvailableText.setVisibility(View.VISIBLE);
                }
                else
                {
                    ((GICAccount) host.activity).simpliiNotAvailableText.setVisibility(View.GONE);
                }
                ((GICAccount) host.activity).searchField.clearFocus();
                ((GICAccount) host.activity).popupWindow.dismiss();
            }
        }
        else if (host.activity.toString().contains("SOPGuidance"))
        {
            ((SOPGuidance) host.activity).stateView.setText(country.getCountryName());
            ((SOPGuidance) host.activity).stateId = country.getId();
            ((SOPGuidance) host.activity).searchField.clearFocus();
            ((SOPGuidance) host.activity).selectionPopup.dismiss();
            ((SOPGuidance) host.activity).cityView.setText("Select");
            // The city text is reset before the new cities are loaded, so a city from the
            // previously chosen state is never left showing.
            ApiResponses.welcomeInventoryCities(host.activity, country.getId());
        }
        else if (host.activity.toString().contains("FindAccommodation"))
        {
            ((FindAccommodation) host.activity).stateSelector.setText(country.getCountryName());
            ((FindAccommodation) host.activity).stateId = country.getId();
            ((FindAccommodation) host.activity).searchInput.clearFocus();
            ((FindAccommodation) host.activity).selectorPopup.dismiss();
            ((FindAccommodation) host.activity).citySelector.setText("Select");
            // Same order as the SOPGuidance branch: reset the city first, then request cities for
            // the chosen state id.
            ApiResponses.welcomeInventoryCities(host.activity, country.getId());
        }
        else if (host.activity.toString().contains("EducationLoan"))
        {
            ((EducationLoan) host.activity).stateSelector.setText(country.getCountryName());
            ((EducationLoan) host.activity).stateId = country.getId();
            ((EducationLoan) host.activity).popupSearchInput.clearFocus();
            ((EducationLoan) host.activity).selectionPopup.dismiss();
            ((EducationLoan) host.activity).citySelector.setText("Select");
            // Same order as the other state pickers, using this form's own view and popup fields.
            ApiResponses.welcomeInventoryCities(host.activity, country.getId());
        }
    }

}
