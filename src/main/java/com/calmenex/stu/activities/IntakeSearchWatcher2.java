/*
 * After every edit, passes the full current text of the search box to the intake adapter's filter.
 * The other two callbacks are empty, so filtering runs once per change, and an emptied field
 * filters with an empty string.
 */
package com.calmenex.stu.activities;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters.IntakeAdapter;

public final class IntakeSearchWatcher2 implements TextWatcher {
    public final IntakeAdapter adapter;

    public IntakeSearchWatcher2(IntakeAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void afterTextChanged(Editable editable) {
        String intakeString = editable.toString();
        adapter.filter.filter(intakeString);
    }
}
