/*
 * Opens a date-of-birth picker that starts at, and cannot go past, the same day fifteen years
 * before today.
 */
package com.calmenex.stu.module_forms;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

public final class DobPickerClickListener implements View.OnClickListener {
    public final GICAccount owner;

    public DobPickerClickListener(GICAccount gicAccount) {
        owner = gicAccount;
    }

    public final void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. Going back 15 years sets
        // both the starting date and the latest date that can be picked.
        calendar.add(1, -15);
        int year = calendar.get(1);
        int month = calendar.get(2);
        int day = calendar.get(5);
        GICAccount gicAccount = owner;
        GICAccount.hideKeyboard(gicAccount);
        DatePickerDialog datePickerDialog = new DatePickerDialog(gicAccount, new DobDateSetListener(this), year, month, day);
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }
}
