/*
 * Does the same as PrimaryCodeFilterWatcher for the second phone slot's popup: after each edit the
 * whole search text goes to the adapter's filter, and the before-change and on-change callbacks
 * stay empty.
 */
package com.calmenex.stu.module_forms;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters.FormCountryAdapter;

public final class SecondaryCodeFilterWatcher implements TextWatcher {
    public final FormCountryAdapter adapter;

    public SecondaryCodeFilterWatcher(FormCountryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String filterText = editable.toString();
        adapter.filter.filter(filterText);
    }
}
