/*
 * Writes the picked date into the intake field as day/month-name/year and clears its error
 * outline. Submit later converts this form to year-month-day.
 */
package com.calmenex.stu.module_forms;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;

import java.text.DecimalFormat;

public final class IntakeDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final IntakeClickListener listener;

    public IntakeDateSetListener(IntakeClickListener listener) {
        this.listener = listener;
    }

    // Callback method for when a new date is selected
    @Override
    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
        // Read the year, month, and day of the selected date
        int nYear = datePicker.getYear();
        // DatePicker months start at 0, so March arrives as 2 and becomes 3 before formatDate
        // turns it into a month name.
        int nMonth = datePicker.getMonth() + 1;
        String sMonth = AppEngine.formatDate("MM", "MMM", String.valueOf(nMonth));
        int nDay = datePicker.getDayOfMonth();
        DecimalFormat decimalFormat = new DecimalFormat("00");
        // Pads single-digit days, so 7 becomes "07".
        String sDay = decimalFormat.format(nDay);
        String sFinalDate = sDay + "/" + sMonth + "/" + nYear;
        listener.loan.targetIntakeSelector.setText(sFinalDate);
        listener.loan.targetIntakeSelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);
    }
}
