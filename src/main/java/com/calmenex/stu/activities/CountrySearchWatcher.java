/*
 * Forwards search-box edits in the country popup to the adapter's filter. Only afterTextChanged
 * acts, passing the box's whole current text, so deleting characters sends a shorter query rather
 * than nothing.
 */
package com.calmenex.stu.activities;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters.CountryAdapter3;

public final class CountrySearchWatcher implements TextWatcher {
    private final CountryAdapter3 adapter;

    public CountrySearchWatcher(CountryAdapter3 adapter) {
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
