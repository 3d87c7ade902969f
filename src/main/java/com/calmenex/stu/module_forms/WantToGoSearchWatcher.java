/*
 * Feeds the destination-country search box into the CountrySelectorAdapter2 filter: after each
 * edit, the whole current text, not just the change, is passed on. The other two TextWatcher hooks
 * are empty.
 */
package com.calmenex.stu.module_forms;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters.CountrySelectorAdapter2;

public final class WantToGoSearchWatcher implements TextWatcher {
    public final CountrySelectorAdapter2 adapter;

    public WantToGoSearchWatcher(CountrySelectorAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No implementation needed
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // No implementation needed
    }

    @Override
    public void afterTextChanged(Editable s) {
        String searchText = s.toString();
        adapter.filter.filter(searchText);
    }
}
