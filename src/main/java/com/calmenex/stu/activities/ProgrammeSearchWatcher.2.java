/*
 * After every edit, passes the full text of the programme search box to the ProgramSelectAdapter's
 * searchFilter. The before and during callbacks do nothing, so filtering runs once per change with
 * the final text.
 */
package com.calmenex.stu.activities;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters.ProgramSelectAdapter;

public final class ProgrammeSearchWatcher implements TextWatcher {
    public final ProgramSelectAdapter adapter;

    public ProgrammeSearchWatcher(ProgramSelectAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void afterTextChanged(Editable editable) {
        String programString = editable.toString();
        adapter.searchFilter.filter(programString);
    }
}
