/*
 * Opens a date picker for the target intake, starting at today. The allowed range runs from now to
 * 31 December five years after the current year, and IntakeDateSetListener handles the pick.
 */
package com.calmenex.stu.module_forms;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

public final class IntakeClickListener implements View.OnClickListener {
    public final EducationLoan loan;

    public IntakeClickListener(EducationLoan loan) {
        this.loan = loan;
    }

    @Override
    public void onClick(View view) {
        Calendar c = Calendar.getInstance();
        int nYear = c.get(Calendar.YEAR);
        int nMonth = c.get(Calendar.MONTH);
        int nDay = c.get(Calendar.DAY_OF_MONTH);

        EducationLoan.hideKeyboard(loan);
        DatePickerDialog dialog = new DatePickerDialog(loan, new IntakeDateSetListener(this), nYear, nMonth, nDay);
        dialog.getDatePicker().setMinDate(c.getTimeInMillis());
        Calendar newCalendar = Calendar.getInstance();
        // Month 11 is December, because Calendar months start at 0; if the current year is Y, the
        // latest allowed date is 31 December of Y+5.
        newCalendar.set(nYear + 5, 11, 31);
        dialog.getDatePicker().setMaxDate(newCalendar.getTimeInMillis());
        dialog.show();
    }
}
