/*
 * Filters the campus popup list as the user types, passing the whole search text to the campus
 * adapter's filter after each edit. The before and during hooks do nothing.
 */
package com.calmenex.stu.activities;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters.CampusAdapter2;

public final class CampusSearchWatcher implements TextWatcher {
    public final CampusAdapter2 adapter;

    public CampusSearchWatcher(CampusAdapter2 adapter) {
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
        String locations = editable.toString();
        adapter.filter.filter(locations);
    }
}
