/*
 * Writes the date chosen in the picker into the booking form's date field as dd/month/year and
 * resets the field's outline from the error state.
 */
package com.calmenex.stu.module_forms;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;

import java.text.DecimalFormat;

public final class DateSetCallback implements DatePickerDialog.OnDateSetListener {
    public final DatePickerClickListener clickListener;

    public DateSetCallback(DatePickerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        int ye = view.getYear();
        // getMonth is zero-based, so 1 is added before reformatting from MM to MMM; the submit
        // handler later parses this text with dd/MMM/yyyy.
        String mo = AppEngine.formatDate("MM", "MMM", String.valueOf(view.getMonth() + 1));
        int da = view.getDayOfMonth();
        // DecimalFormat 00 pads the day, so 5 becomes 05.
        String date = new DecimalFormat("00").format(da) + "/" + mo + "/" + ye;
        clickListener.booking.testDateView.setText(date);
        clickListener.booking.testDateView.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);
    }
}
