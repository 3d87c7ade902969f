/*
 * Handles a tap on one entry of the popup built by StateSelectorAdapter and writes the chosen
 * value into the screen that opened the popup. The host is recognised by its toString() text and
 * then cast to GICAccount, AddNewApplication3 or FlightBooking to reach that screen's public
 * views. A host that matches none of the three is left untouched. In every matching branch the
 * host's popupWindow is dismissed, and a programme choice also resets the selectors that depend on
 * it.
 */
package app.adapters;

import android.view.View;

import com.calmenex.stu.activities.AddNewApplication3;
import com.calmenex.stu.activities.FlightBooking;
import com.calmenex.stu.module_forms.GICAccount;
import com.calmenex.stu.zebra_sync.ApiResponses;

public final class SelectionClickListener implements View.OnClickListener {
    public final StateSelectorAdapter host;
    public final String value;

    public SelectionClickListener(StateSelectorAdapter host, String value) {
        this.host = host;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        // The checks run in this order, so a host whose toString() contains more than one of these
        // names takes the first matching branch. GICAccount also clears focus from its
        // searchField.
        if (host.activity.toString().contains("GICAccount")) {
            ((GICAccount) host.activity).intakeSelectorYear.setText(value);
            ((GICAccount) host.activity).searchField.clearFocus();
            ((GICAccount) host.activity).popupWindow.dismiss();
        } else if (host.activity.toString().contains("AddNewApplication3")) {
            // When the adapter's selectable flag is true, the value goes only to yearSelector;
            // when it is false, the value is taken as the programme choice and every later
            // selector is reset.
            if (host.selectable) {
                ((AddNewApplication3) host.activity).yearSelector.setText(value);
                ((AddNewApplication3) host.activity).popupWindow.dismiss();
            } else {
                ((AddNewApplication3) host.activity).programmeSelector.setText(value);
                ((AddNewApplication3) host.activity).popupWindow.dismiss();
                // The exact value "My Preferred" hides the country selector. Any other programme
                // shows it again, sets it back to "Select" and calls ApiResponses.setPrefCountries
                // with the host activity.
                if (value.equals("My Preferred")) {
                    ((AddNewApplication3) host.activity).countrySelectorLayout.setVisibility(View.GONE);
                } else {
                    ((AddNewApplication3) host.activity).countrySelectorLayout.setVisibility(View.VISIBLE);
                    ((AddNewApplication3) host.activity).countrySelector.setText("Select");
                    ApiResponses.setPrefCountries(host.activity);
                }
                ((AddNewApplication3) host.activity).institutionSelector.setText("Select");
                ((AddNewApplication3) host.activity).campusSelector.setText("Select");
                ((AddNewApplication3) host.activity).intakeSelector.setText("Select");
                ((AddNewApplication3) host.activity).yearSelector.setText("Select");

                ((AddNewApplication3) host.activity).courseSelector1.setText("Select");

                ((AddNewApplication3) host.activity).course2Text.setVisibility(View.GONE);
                ((AddNewApplication3) host.activity).course2Layout.setVisibility(View.GONE);

                ((AddNewApplication3) host.activity).course3Text.setVisibility(View.GONE);
                ((AddNewApplication3) host.activity).course3Layout.setVisibility(View.GONE);
            }
        } else if (host.activity.toString().contains("FlightBooking")) {
            ((FlightBooking) host.activity).flightBookedSelector.setText(value);
            // A typed local alias for the FlightBooking host, used for the visibility changes
            // below.
            FlightBooking flightBooking = (FlightBooking) host.activity;
            // This is an exact, case-sensitive match: only "Yes" shows the booked-flight fields,
            // and any other value shows notYetText instead.
            if (value.equals("Yes")) {
                flightBooking.flightNameLayout.setVisibility(View.VISIBLE);
                flightBooking.dateTimeLayout.setVisibility(View.VISIBLE);
                flightBooking.flightNumberLayout.setVisibility(View.VISIBLE);
                flightBooking.notYetText.setVisibility(View.GONE);
            } else {
                flightBooking.flightNameLayout.setVisibility(View.GONE);
                flightBooking.dateTimeLayout.setVisibility(View.GONE);
                flightBooking.flightNumberLayout.setVisibility(View.GONE);
                flightBooking.notYetText.setVisibility(View.VISIBLE);
            }
            ((FlightBooking) host.activity).popupWindow.dismiss();
        }
    }
}
