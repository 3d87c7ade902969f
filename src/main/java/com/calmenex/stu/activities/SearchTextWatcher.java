/*
 * Filters the country popup's list as the user types. After every edit the whole current text, not
 * just the changed part, goes to the adapter's filter, so each filter run sees the complete query.
 */
package com.calmenex.stu.activities;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters.CountrySelectorAdapter3;

public final class SearchTextWatcher implements TextWatcher {
    public final CountrySelectorAdapter3 adapter;
    public SearchTextWatcher(CountrySelectorAdapter3 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // Update the data source of the adapter as the user types
        String query = s.toString();
        adapter.filter.filter(query);
    }
}
