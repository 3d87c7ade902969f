/*
 * Passes the whole search text to CountryAdapter2's filter after every edit.
 * CountrySelectClickListener attaches it to the popup's search field, so the country list follows
 * what the user types.
 */
package com.calmenex.stu.activities;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters.CountryAdapter2;

public final class PostCountrySearchWatcher implements TextWatcher {

    public final CountryAdapter2 adapter;

    public PostCountrySearchWatcher(CountryAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable s) {
        // Only the text after the change is needed, so the two earlier hooks stay empty.
        adapter.filter.filter(s.toString());
    }
}
