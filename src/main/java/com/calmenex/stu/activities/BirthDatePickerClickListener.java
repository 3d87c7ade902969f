/*
 * Opens a date picker that starts on today's date and blocks future days. The chosen date goes to
 * a DatePickerDateSetListener, which writes it into the birth-date field of the Register activity
 * passed in here.
 */
package com.calmenex.stu.activities;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

public final class BirthDatePickerClickListener implements View.OnClickListener {
    public final Register register;
    public BirthDatePickerClickListener(Register register) {
        this.register = register;
    }

    @Override
    public final void onClick(View v) {
        // Get current date
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects, so the value
        // is passed on unchanged.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Create and show DatePickerDialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(register,
                new DatePickerDateSetListener(this), year, month, day);

        // Set maximum date to today (disable future dates)
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        datePickerDialog.show();
    }
}
