/*
 * Forwards the country popup's search text to WelcomeCountryAdapter2's filter after each edit, so
 * the rows narrow while typing. The other two callbacks are empty, and clearing the field sends an
 * empty string.
 */
package com.calmenex.stu.activities;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters.WelcomeCountryAdapter2;

public final class CountryFilterWatcher implements TextWatcher {
    public final WelcomeCountryAdapter2 adapter;

    public CountryFilterWatcher(WelcomeCountryAdapter2 adapter) {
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
