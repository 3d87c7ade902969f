/*
 * Sends the full search text to the FormCountryAdapter filter after each edit of the country
 * popup's search box. Only afterTextChanged does work; the other two TextWatcher hooks are empty.
 */
package com.calmenex.stu.module_forms;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters.FormCountryAdapter;

public final class CountrySearchWatcher implements TextWatcher {
    public final FormCountryAdapter adapter;

    public CountrySearchWatcher(FormCountryAdapter adapter) {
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
