package com.calmenex.stu.module_forms;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * Opens a date picker for the test date, limited to dates from now up to the end of the month
 * three months ahead.
 */
public final class DatePickerClickListener implements View.OnClickListener {
    public final IeltsTestBooking booking;

    public DatePickerClickListener(IeltsTestBooking booking) {
        this.booking = booking;
    }

    @Override
    public final void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The keyboard is hidden first so it does not cover the dialog.
        IeltsTestBooking.hideKeyboard(booking);
        DatePickerDialog datePickerDialog = new DatePickerDialog(booking,
                new DateSetCallback(DatePickerClickListener.this), year, month, day);
        // Earlier days cannot be picked. The limit is the current moment, not midnight.
        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        Calendar passportTestDate = Calendar.getInstance();
        // Calendar is lenient, so from November the month index 13 moves into the next year.
        // The day is then set to the last day of that month.
        passportTestDate.set(year, month+3, 1);
        passportTestDate.set(Calendar.DAY_OF_MONTH,
                passportTestDate.getActualMaximum(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(passportTestDate.getTimeInMillis());
        datePickerDialog.show();
    }


}
