/*
 * Plays the up-to-down arrow animation whenever the flight-booked popup closes, however it was
 * dismissed, reaching the arrow through the click listener's booking field. The drawable must load
 * as an AnimatedVectorDrawable.
 */
package com.calmenex.stu.activities;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.widget.PopupWindow;

import com.calmenex.stu.R;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final FlightBookingPopupClickListener listener;

    public PopupDismissListener(FlightBookingPopupClickListener flightBookingPopupClickListener) {
        listener = flightBookingPopupClickListener;
    }

    @Override
    public void onDismiss() {
        listener.booking.dropdownArrow.setImageResource(R.drawable.avd_up_to_down);
        ((AnimatedVectorDrawable) listener.booking.dropdownArrow.getDrawable()).start();
    }
}
