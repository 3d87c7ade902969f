/*
 * Opens a date picker for the arrival date that starts on today and accepts only dates from today
 * up to about three months ahead. The chosen date is written back by DateSetListener, which
 * reaches the activity through the booking field.
 */
package com.calmenex.stu.activities;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;

public final class DatePickerClickListener implements View.OnClickListener {
    public final FlightBooking booking;

    public DatePickerClickListener(FlightBooking flightBooking) {
        booking = flightBooking;
    }

    @Override
    public void onClick(View view1) {
        Calendar calendar1 = Calendar.getInstance();
        int currentYear = calendar1.get(Calendar.YEAR);
        int currentMonth = calendar1.get(Calendar.MONTH);
        int currentDay = calendar1.get(Calendar.DAY_OF_MONTH);

        //Date picker dialog
        FlightBooking.hideKeyboard(booking);
        DatePickerDialog datePickerDialog = new DatePickerDialog(booking, new DateSetListener(this),
                currentYear, currentMonth /* months strt from zro*/, currentDay);
        DatePicker datePicker1 = datePickerDialog.getDatePicker();

        // setting the minimum date that can be selected
        datePicker1.setMinDate(calendar1.getTimeInMillis());

        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so extra months and days roll forward: in March (month
        // 2), month 5 is June, and June 31 becomes July 1.
        calendar.set(currentYear, currentMonth +3, 31);
        long maxDate = calendar.getTimeInMillis();

        datePickerDialog.getDatePicker().setMaxDate(maxDate);
        datePickerDialog.show();
    }
}
