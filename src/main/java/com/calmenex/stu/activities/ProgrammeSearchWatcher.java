/*
 * Passes each edit of the programme search field to ProgramSelectAdapter's filter.
 * ProgrammeSelectClickListener attaches it to its popup's search field.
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

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable s) {
        // The full current text is sent on each change, not just the characters that changed.
        adapter.filter.filter(s.toString());
    }
}
