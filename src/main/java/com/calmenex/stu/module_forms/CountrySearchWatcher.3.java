/*
 * Passes each edit in the country popup's search box to the filter of a FormCountryAdapter. Only
 * afterTextChanged does any work; the other two TextWatcher callbacks are empty.
 */
package com.calmenex.stu.module_forms;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters.FormCountryAdapter;

public final class CountrySearchWatcher implements TextWatcher {
    public final FormCountryAdapter adapter;

    public CountrySearchWatcher(FormCountryAdapter formCountryAdapter) {
        adapter = formCountryAdapter;
    }

    /**
     * Sends the whole current text on every edit, not just the changed span.
     */
    public final void afterTextChanged(Editable editable) {
        adapter.filter.filter(editable.toString());
    }

    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
