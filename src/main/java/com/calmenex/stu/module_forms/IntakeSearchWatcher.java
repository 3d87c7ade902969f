/*
 * Sends the full text of the intake popup's search box to an IntakeAdapter's filter after each
 * edit. The other two TextWatcher callbacks are empty.
 */
package com.calmenex.stu.module_forms;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters.IntakeAdapter;

public final class IntakeSearchWatcher implements TextWatcher {
    public final IntakeAdapter adapter;

    public IntakeSearchWatcher(IntakeAdapter intakeAdapter) {
        adapter = intakeAdapter;
    }

    public final void afterTextChanged(Editable editable) {
        adapter.filter.filter(editable.toString());
    }

    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
