/*
 * Connects the country popup's search box to its list. After each edit, the full current text is
 * passed to the adapter's countryFilter. The two other TextWatcher callbacks are empty, so only
 * the finished text is used.
 */
package com.calmenex.stu.activities;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters.CountrySelectorAdapter3;

public final class SearchTextWatcher implements TextWatcher {
    private final CountrySelectorAdapter3 adapter;

    public SearchTextWatcher(CountrySelectorAdapter3 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The whole field text is sent each time, not just the changed part, so the filter always
        // sees the complete query.
        adapter.countryFilter.filter(editable.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
