/*
 * Writes the date chosen in the dialog opened by DobPickerClickListener into the owner's dobText,
 * as day, month and year joined by slashes, and clears any error border on it.
 */
package com.calmenex.stu.module_forms;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;

import java.text.DecimalFormat;

public final class DobDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final DobPickerClickListener clickListener;

    public DobDateSetListener(DobPickerClickListener dobPickerClickListener) {
        clickListener = dobPickerClickListener;
    }

    public final void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
        int year = datePicker.getYear();
        // DatePicker months are zero-based, so 1 is added before formatDate turns the MM value
        // into the MMM form that submit later parses with dd/MMM/yyyy.
        String m = AppEngine.formatDate("MM", "MMM", String.valueOf(datePicker.getMonth() + 1));
        int dayOfMonth = datePicker.getDayOfMonth();
        // DecimalFormat("00") pads the day, so 7 becomes "07".
        String str = new DecimalFormat("00").format(dayOfMonth) + "/" + m + "/" + year;
        GICAccount gicAccount = clickListener.owner;
        gicAccount.dobText.setText(str);
        gicAccount.dobText.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);
    }
}
