/*
 * Turns the date picked in the birth-date dialog into display text and writes it into the Register
 * activity's birth-date field. It reaches that field through the click listener that created this
 * callback. It also clears any earlier error on the field and recolours its text.
 */
package com.calmenex.stu.activities;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;

import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;

public final class DatePickerDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final BirthDatePickerClickListener clickListener;
    public DatePickerDateSetListener(BirthDatePickerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onDateSet(DatePicker view, int year1, int month1, int day1) {
        // Get selected year, month, day
        int selectedYear = view.getYear();
        // The picker's month is zero-based, so 1 is added before the month number goes to
        // AppEngine.formatDate with the "MM" and "MMM" patterns.
        String selectedMonth = AppEngine.formatDate("MM","MMM",String.valueOf(view.getMonth()+1));
        int selectedDay = view.getDayOfMonth();

        // Define desired date format with leading zeros
        DecimalFormat decimalFormat = new DecimalFormat("00");
        // For day 5 of a month in 2001 this gives "05/" plus the formatted month plus "/2001".
        String formattedString = decimalFormat.format(selectedDay) + "/" + selectedMonth + "/" + selectedYear;
        clickListener.register.dobInput.setText(formattedString);
        // Setting the error to null removes any validation error shown earlier on the field.
        clickListener.register.dobInput.setError(null);
        clickListener.register.dobInput.setTextColor(ContextCompat.getColor(clickListener.register,R.color.mainColor));

    }
}
