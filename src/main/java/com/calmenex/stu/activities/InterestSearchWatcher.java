/*
 * Passes the interest popup's whole search text to the adapter's filter after every edit, so each
 * keystroke re-filters from the complete query; the other TextWatcher callbacks are empty.
 */
package com.calmenex.stu.activities;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters.InterestAdapter;

public final class InterestSearchWatcher implements TextWatcher {
    private final InterestAdapter adapter;

    public InterestSearchWatcher(InterestAdapter adapter) {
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
