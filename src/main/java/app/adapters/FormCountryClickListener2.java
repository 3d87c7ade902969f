/*
 * Writes a country tapped in FormCountryAdapter into the form screen that opened the picker, then
 * closes that screen's popup. The screen is chosen by whether the activity's toString() text
 * contains a screen name, and the activity is then cast to that screen's class. Each screen holds
 * a mode string, read at click time, that says which field is being filled. A phone-code field
 * gets the flag image and the code; a country field gets the name and the id. On three screens,
 * choosing a country also resets the state and city fields and passes the new id to
 * ApiResponses.welcomeInventoryStates.
 */
package app.adapters;

import android.view.View;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;
import com.calmenex.stu.module_forms.EducationLoan;
import com.calmenex.stu.module_forms.FindAccommodation;
import com.calmenex.stu.module_forms.GICAccount;
import com.calmenex.stu.module_forms.IeltsTestBooking;
import com.calmenex.stu.module_forms.SOPGuidance;
import com.calmenex.stu.zebra_sync.ApiResponses;
import com.squareup.picasso.Picasso;

public final class FormCountryClickListener2 implements View.OnClickListener {
    public final FormCountryAdapter adapter;
    public final ModelLoginCountriesDataRecordInfo countryInfo;

    /**
     * Each listener is bound to one row's country when the row is bound, so the click acts on that
     * country and not on whatever the row shows later.
     */
    public FormCountryClickListener2(FormCountryAdapter adapter, ModelLoginCountriesDataRecordInfo countryInfo) {
        this.adapter = adapter;
        this.countryInfo = countryInfo;
    }

    @Override
    public final void onClick(View v) {
        FormCountryAdapter adapter = this.adapter;
        ModelLoginCountriesDataRecordInfo info = this.countryInfo;
        // Only India is accepted on this screen. Any other country shows an info toast and leaves
        // the popup open, so the user can choose again.
        if (adapter.activity.toString().contains("IeltsTestBooking")) {
            if (info.getCountryName().equals("India")) {
                // selectedMobileSlot must be set before a row is tapped, because equals is called
                // on it. "1" fills the first mobile number's flag and code, "2" fills the second,
                // and any other value does nothing.
                String str = ((IeltsTestBooking) adapter.activity).selectedMobileSlot;
                if (str.equals("1")) {
                    // The code is shown with a leading plus, so a country code of 44 is displayed
                    // as +44. Focus is cleared from the search field before the popup is
                    // dismissed.
                    Picasso.get().load(info.getImageUrl2()).into(((IeltsTestBooking) adapter.activity).mobileNumberFlag, null);
                    ((IeltsTestBooking) adapter.activity).mobileCodeView.setText("+" + info.getCountryCode());
                    ((IeltsTestBooking) adapter.activity).popupSearchField.clearFocus();
                    ((IeltsTestBooking) adapter.activity).popupWindow.dismiss();
                } else if (str.equals("2")) {
                    Picasso.get().load(info.getImageUrl2()).into(((IeltsTestBooking) adapter.activity).mobileNumber2Flag, null);
                    ((IeltsTestBooking) adapter.activity).mobileCode2View.setText("+" + info.getCountryCode());
                    ((IeltsTestBooking) adapter.activity).popupSearchField.clearFocus();
                    ((IeltsTestBooking) adapter.activity).popupWindow.dismiss();

                }
            } else {
                AppEngine.showToast(adapter.activity, "info", "Ielts test is not available in this country.");
            }

        } else if (adapter.activity.toString().contains("GICAccount")) {
            // A switch on a null String throws, so selectorType must be set before the tap. A
            // value other than "1", "2" or "3" matches no case and leaves the popup open.
            String type = ((GICAccount) adapter.activity).selectorType;

            switch (type) {
                case "1":
                    Picasso.get().load(info.getImageUrl2()).into(((GICAccount) adapter.activity).primaryPhoneFlag, null);
                    ((GICAccount) adapter.activity).primaryPhoneCode.setText("+" + info.getCountryCode());
                    ((GICAccount) adapter.activity).searchField.clearFocus();
                    ((GICAccount) adapter.activity).popupWindow.dismiss();
                    break;

                case "2":
                    Picasso.get().load(info.getImageUrl2()).into(((GICAccount) adapter.activity).secondaryPhoneFlag, null);
                    ((GICAccount) adapter.activity).secondaryPhoneCode.setText("+" + info.getCountryCode());
                    ((GICAccount) adapter.activity).searchField.clearFocus();
                    ((GICAccount) adapter.activity).popupWindow.dismiss();
                    break;

                // Country mode stores the id in countryId next to the shown name. This branch
                // resets no state or city fields and makes no ApiResponses call.
                case "3":
                    ((GICAccount) adapter.activity).countrySelector.setText(info.getCountryName());
                    ((GICAccount) adapter.activity).countryId = info.getId();
                    ((GICAccount) adapter.activity).searchField.clearFocus();
                    ((GICAccount) adapter.activity).popupWindow.dismiss();
                    break;
            }
        } else if (adapter.activity.toString().contains("SOPGuidance")) {
            // selectionType "1" sets the phone flag and the plus-prefixed code, and "2" sets the
            // country. Any other value leaves the popup open.
            if (((SOPGuidance) adapter.activity).selectionType.equals("1")) {
                Picasso.get().load(info.getImageUrl2()).into(((SOPGuidance) adapter.activity).defaultFlagImage, null);
                ((SOPGuidance) adapter.activity).defaultCountryNameText.setText("+" + info.getCountryCode());
                ((SOPGuidance) adapter.activity).searchField.clearFocus();
                ((SOPGuidance) adapter.activity).selectionPopup.dismiss();
            } else if (((SOPGuidance) adapter.activity).selectionType.equals("2")) {
                ((SOPGuidance) adapter.activity).countryView.setText(info.getCountryName());
                ((SOPGuidance) adapter.activity).countryId = info.getId();
                ((SOPGuidance) adapter.activity).searchField.clearFocus();
                ((SOPGuidance) adapter.activity).selectionPopup.dismiss();
                ((SOPGuidance) adapter.activity).stateView.setText("Select");
                ((SOPGuidance) adapter.activity).cityView.setText("Select");
                ((SOPGuidance) adapter.activity).cityView.setEnabled(true);
                ((SOPGuidance) adapter.activity).cityView.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);
                // Runs after state and city are set back to "Select" and the city field is enabled
                // and restyled. This clears choices made for the old country before the new id is
                // passed on.
                ApiResponses.welcomeInventoryStates(adapter.activity, info.getId());
            }

        } else if (adapter.activity.toString().contains("FindAccommodation")) {
            // Same two modes as SOPGuidance, held here in selectionMode: "1" fills the mobile
            // code, and "2" fills the country and resets state and city.
            if (((FindAccommodation) adapter.activity).selectionMode.equals("1")) {
                Picasso.get().load(info.getImageUrl2()).into(((FindAccommodation) adapter.activity).mobileFlag, null);
                ((FindAccommodation) adapter.activity).mobileCodeText.setText("+" + info.getCountryCode());
                ((FindAccommodation) adapter.activity).searchInput.clearFocus();
                ((FindAccommodation) adapter.activity).selectorPopup.dismiss();
            } else if (((FindAccommodation) adapter.activity).selectionMode.equals("2")) {
                ((FindAccommodation) adapter.activity).countrySelector.setText(info.getCountryName());
                ((FindAccommodation) adapter.activity).countryId = info.getId();
                ((FindAccommodation) adapter.activity).searchInput.clearFocus();
                ((FindAccommodation) adapter.activity).selectorPopup.dismiss();
                ((FindAccommodation) adapter.activity).stateSelector.setText("Select");
                ((FindAccommodation) adapter.activity).citySelector.setText("Select");
                ((FindAccommodation) adapter.activity).citySelector.setEnabled(true);
                ((FindAccommodation) adapter.activity).citySelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);
                ApiResponses.welcomeInventoryStates(adapter.activity, info.getId());
            }

        } else if (adapter.activity.toString().contains("EducationLoan")) {
            // selectedType has three modes. As with the GICAccount switch, it must not be null,
            // and unknown values leave the popup open.
            String type = ((EducationLoan) adapter.activity).selectedType;

            switch (type) {
                case "1":
                    Picasso.get().load(info.getImageUrl2()).into(((EducationLoan) adapter.activity).mobileFlagImage, null);
                    ((EducationLoan) adapter.activity).mobileCodeText.setText("+" + info.getCountryCode());
                    ((EducationLoan) adapter.activity).popupSearchInput.clearFocus();
                    ((EducationLoan) adapter.activity).selectionPopup.dismiss();
                    break;

                case "2":
                    ((EducationLoan) adapter.activity).countrySelector.setText(info.getCountryName());
                    ((EducationLoan) adapter.activity).countryId = info.getId();
                    ((EducationLoan) adapter.activity).popupSearchInput.clearFocus();
                    ((EducationLoan) adapter.activity).selectionPopup.dismiss();
                    ((EducationLoan) adapter.activity).stateSelector.setText("Select");
                    ((EducationLoan) adapter.activity).citySelector.setText("Select");
                    ((EducationLoan) adapter.activity).citySelector.setEnabled(true);
                    ((EducationLoan) adapter.activity).citySelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);
                    // Reached only in country mode "2", after the dependent state and city fields
                    // have been reset.
                    ApiResponses.welcomeInventoryStates(adapter.activity, info.getId());
                    break;

                // Mode "3" fills wantToGoCountrySelector and stores the chosen country's id in
                // courseId. It resets no other field and makes no ApiResponses call.
                case "3":
                    ((EducationLoan) adapter.activity).wantToGoCountrySelector.setText(info.getCountryName());
                    ((EducationLoan) adapter.activity).courseId = info.getId();
                    ((EducationLoan) adapter.activity).popupSearchInput.clearFocus();
                    ((EducationLoan) adapter.activity).selectionPopup.dismiss();
                    break;
            }
        }

    }
}
