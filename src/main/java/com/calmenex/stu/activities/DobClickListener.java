/*
 * Opens a date picker for the date of birth that starts on, and allows nothing later than, the
 * same day eleven years before today. The picked date goes to DobDateSetListener. For example, a
 * tap in year Y opens on today's day and month in year Y−11, and every later date is disabled.
 */
package com.calmenex.stu.activities;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

public final class DobClickListener implements View.OnClickListener {
    public final Welcome welcome;

    public DobClickListener(Welcome welcome) {
        this.welcome = welcome;
    }

    @Override
    public final void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -11);

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);

        Welcome.hideKeyboard(welcome);
        DatePickerDialog datePickerDialog = new DatePickerDialog(welcome, new DobDateSetListener(this), year, month, day);
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }
}
