/*
 * Opens a popup under the flight-booked selector that offers Yes and Not Yet through
 * StateSelectorAdapter, and stores it in the activity's shared popupWindow field. Opening it plays
 * the dropdown arrow's down-to-up animation, and PopupDismissListener plays the reverse when the
 * popup closes.
 */
package com.calmenex.stu.activities;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.R;

import java.util.ArrayList;

import app.adapters.StateSelectorAdapter;

public final class FlightBookingPopupClickListener implements View.OnClickListener {
    public final FlightBooking booking;

    public FlightBookingPopupClickListener(FlightBooking flightBooking) {
        booking = flightBooking;
    }

    @Override
    public void onClick(View view) {
        // Puts back the normal background in case submit validation set the error one.
        view.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);

        booking.popupWindow = new PopupWindow(booking);
        View inflatedView = booking.getLayoutInflater().inflate(R.layout.custom_popup, null);
        booking.popupWindow.setContentView(inflatedView);

        booking.popupWindow.setBackgroundDrawable(new ColorDrawable(-1));

        //outside window tap handling
        booking.popupWindow.setOutsideTouchable(true);
        booking.popupWindow.setFocusable(true);
        booking.popupWindow.setElevation(5f);


        // Finding location of views
        booking.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup takes the tapped selector's width and is placed just below it, at the view's
        // screen position plus its height.
        booking.popupWindow.setWidth(view.getWidth());

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1] + view.getHeight();


        //setting data-recyclerview
        RecyclerView recyclerView = inflatedView.findViewById(R.id.rvFsp4_testScore);

        //recycler view
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), 1, false);
        recyclerView.setLayoutManager(layoutManager);
        // The options are fixed in this order, Yes then Not Yet; submit treats only Yes as a
        // booked flight.
        ArrayList<String> passScoreList = new ArrayList<>();
        passScoreList.add("Yes");
        passScoreList.add("Not Yet");
        StateSelectorAdapter adapter = new StateSelectorAdapter(booking, passScoreList, false);
        booking.popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
        recyclerView.setAdapter(adapter);

        booking.dropdownArrow.setImageResource(R.drawable.avd_down_to_up);
        ((AnimatedVectorDrawable) booking.dropdownArrow.getDrawable()).start();
        // Dismissing by an outside tap or by the back key also fires this listener, which flips
        // the arrow back.
        booking.popupWindow.setOnDismissListener(new PopupDismissListener(this));
    }
}
