/*
 * Writes the picked date of birth into Welcome's dob view as day/month/year, the dd/MMM/yyyy text
 * the submit handler converts back. It also resets the view's background to clear a DOB error. The
 * values are read from the picker, not from the callback's arguments.
 */
package com.calmenex.stu.activities;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;

import java.text.DecimalFormat;

public final class DobDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final DobClickListener dobClickListener;

    public DobDateSetListener(DobClickListener dobClickListener) {
        this.dobClickListener = dobClickListener;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        DobClickListener dobClickListener = this.dobClickListener;
        int year1 = view.getYear();
        // The picker's month is zero-based, so one is added before the MM to MMM conversion; month
        // 2 is passed as 3.
        String month1 = AppEngine.formatDate("MM", "MMM", String.valueOf((view.getMonth() + 1)));
        int dayOfMonth1 = view.getDayOfMonth();
        // DecimalFormat 00 pads the day, so day 5 becomes 05 while day 23 stays 23.
        String date = ((new DecimalFormat("00")).format(dayOfMonth1) + "/" + month1 + "/" + year1);
        dobClickListener.welcome.dobView.setText((CharSequence) date);
        dobClickListener.welcome.dobView.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);
    }
}
