/*
 * Formats the date picked in the arrival-date dialog as day/month/year and writes it to the
 * activity's arrival date view. It also puts back the normal background that the submit check may
 * have swapped out.
 */
package com.calmenex.stu.activities;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;

import java.text.DecimalFormat;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final DatePickerClickListener listener;

    public DateSetListener(DatePickerClickListener datePickerClickListener) {
        listener = datePickerClickListener;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
        int year = datePicker.getYear();
        String monthString = String.valueOf((datePicker.getMonth() + 1));
        monthString = AppEngine.formatDate("MM", "MMM", monthString);
        int day = datePicker.getDayOfMonth();
        DecimalFormat decimalFormat = new DecimalFormat("00");
        String dayString = decimalFormat.format(day);

        String validDate = dayString + "/" + monthString + "/" + year;
        listener.booking.arrivalDateText.setText(validDate);
        listener.booking.arrivalDateText.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);
    }
}
