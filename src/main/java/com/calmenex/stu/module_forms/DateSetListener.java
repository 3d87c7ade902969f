/*
 * Writes a picked date into the target intake selector as a padded day, a short month text and the
 * year, separated by slashes. This is the layout submit later parses with "dd/MMM/yyyy". It also
 * clears any error background that submit left there.
 */
package com.calmenex.stu.module_forms;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;

import java.text.DecimalFormat;

// Date set listener
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final DateClickListener dateClickListener;
    public DateSetListener(DateClickListener dateClickListener) { this.dateClickListener = dateClickListener; }
    @Override public final void onDateSet(DatePicker datePicker, int ignoredYear, int month, int ignoredDay) {
        final int year = datePicker.getYear();
        // The picker's month is zero-based, so one is added before the MM-to-MMM conversion.
        String monthString = AppEngine.formatDate("MM", "MMM", String.valueOf(datePicker.getMonth() + 1));
        final int day = datePicker.getDayOfMonth();
        // DecimalFormat("00") pads the day, so 5 becomes "05".
        String dateString = new DecimalFormat("00").format(day) + "/" + monthString + "/" + year;
        dateClickListener.accommodation.targetIntakeSelector.setText(dateString);
        dateClickListener.accommodation.targetIntakeSelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);
    }
}
