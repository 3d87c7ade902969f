/*
 * Narrows the country list as the user types: each finished edit of the search box goes to the
 * country adapter's name filter. The other two text hooks do nothing.
 */
package com.calmenex.stu.activities;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters.CountryAdapter4;

public final class ApplicationCountrySearchWatcher implements TextWatcher {
    public final CountryAdapter4 adapter;

    public ApplicationCountrySearchWatcher(CountryAdapter4 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The whole current text is sent each time, not just the span that changed.
        String locations = editable.toString();
        adapter.nameFilter.filter(locations);
    }
}
