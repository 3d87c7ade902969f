/*
 * Handles a tap on one row of the country picker built by CountrySelectorAdapter3. It checks the
 * adapter's host activity and casts it to Login or FlightBooking. It loads the tapped country's
 * flag into that screen's flag image with Picasso and shows "+" followed by the dialling code. It
 * then clears the search field's focus, dismisses the popup and moves focus to the mobile number
 * field.
 */
package app.adapters;

import android.view.View;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.activities.FlightBooking;
import com.calmenex.stu.activities.Login;
import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;
import com.squareup.picasso.Picasso;

public final class CountrySelectClickListener2 implements View.OnClickListener {

    public final CountrySelectorAdapter3 adapter;
    public final ModelLoginCountriesDataRecordInfo country;

    public CountrySelectClickListener2(CountrySelectorAdapter3 adapter, ModelLoginCountriesDataRecordInfo country) {
        this.adapter = adapter;
        this.country = country;
    }

    @Override
    public final void onClick(View v) {
        // The screen is chosen by the text of the activity's toString(). The Login test runs
        // first, and an activity matching neither string leaves the tap with no effect.
        if (this.adapter.activity.toString().contains("Login")) {
            Picasso.get().load(this.country.getImageUrl2()).into(((Login) this.adapter.activity).countryFlagImage, null);
            ((Login) this.adapter.activity).countryNameText.setText("+" + this.country.getCountryCode());

            // Only the Login branch stores the chosen flag URL and code in AppEngine's static
            // fields, where other code can read them after the popup closes. Appending "" stores
            // the code in string form.
            AppEngine.loginCountryFlag = this.country.getImageUrl2();
            AppEngine.loginCountryCode = this.country.getCountryCode() + "";

            ((Login) this.adapter.activity).countrySearchInput.clearFocus();
            ((Login) this.adapter.activity).countryPopup.dismiss();
            ((Login) this.adapter.activity).mobileNumberInput.requestFocus();
        } else if (this.adapter.activity.toString().contains("FlightBooking")) {
            Picasso.get().load(this.country.getImageUrl2()).into(((FlightBooking) this.adapter.activity).countryFlagImage, null);
            ((FlightBooking) this.adapter.activity).countryCodeText.setText("+" + this.country.getCountryCode());

            this.country.getCountryCode();

            ((FlightBooking) this.adapter.activity).popupSearchField.clearFocus();
            ((FlightBooking) this.adapter.activity).popupWindow.dismiss();
            ((FlightBooking) this.adapter.activity).mobilePhoneField.requestFocus();
        }
    }

}
