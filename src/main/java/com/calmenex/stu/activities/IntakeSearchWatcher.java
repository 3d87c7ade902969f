/*
 * Sends the intake popup's full search text to the adapter's filter once each edit is complete;
 * the before and during callbacks are left empty, so only finished edits trigger filtering.
 */
package com.calmenex.stu.activities;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters.FilterIntakeAdapter;

public final class IntakeSearchWatcher implements TextWatcher {
    private final FilterIntakeAdapter adapter;

    public IntakeSearchWatcher(FilterIntakeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        adapter.filter.filter(text);
    }
}
