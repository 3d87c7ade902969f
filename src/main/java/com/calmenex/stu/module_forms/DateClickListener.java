/*
 * Opens a date picker for the target intake, preset to today and limited to dates from now through
 * 31 December five years ahead. The chosen date goes to DateSetListener, which writes it into the
 * target intake selector.
 */
package com.calmenex.stu.module_forms;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

// Date click listener
public final class DateClickListener implements View.OnClickListener {
    public final FindAccommodation accommodation;
    public DateClickListener(FindAccommodation accommodation) { this.accommodation = accommodation; }
    @Override public final void onClick(View view) {
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, which
        // is what DatePickerDialog expects.
        Calendar calendar = Calendar.getInstance(); final int year = calendar.get(1); final int month = calendar.get(2); final int day = calendar.get(5);
        FindAccommodation.hideKeyboard(accommodation);
        final DatePickerDialog dialog = new DatePickerDialog(accommodation, new DateSetListener(this), year, month, day);
        dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        Calendar maxCalendar = Calendar.getInstance(); maxCalendar.set(year + 5, Calendar.DECEMBER, 31);
        dialog.getDatePicker().setMaxDate(maxCalendar.getTimeInMillis());
        dialog.show();
    }
}
