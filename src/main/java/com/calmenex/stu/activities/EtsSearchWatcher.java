/*
 * Forwards text edits to the English test adapter's nameFilter, passing the whole current text
 * after each change. Filter hides the box this watches, so users cannot type into it there.
 */
package com.calmenex.stu.activities;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters.StateSelectorAdapter3;

public final class EtsSearchWatcher implements TextWatcher {
    private final StateSelectorAdapter3 adapter;

    public EtsSearchWatcher(StateSelectorAdapter3 adapter) {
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
        adapter.nameFilter.filter(text);
    }
}
