/*
 * Passes the city popup's search text to WelcomeCountryAdapter's filter after every edit, so the
 * list narrows as the user types. The before and on callbacks do nothing, and an emptied field
 * sends an empty string to the filter.
 */
package com.calmenex.stu.activities;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters.WelcomeCountryAdapter;

public final class CityFilterWatcher implements TextWatcher {
    public final WelcomeCountryAdapter adapter;

    public CityFilterWatcher(WelcomeCountryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String resString = s.toString();
        this.adapter.filter.filter(resString);
    }
}
