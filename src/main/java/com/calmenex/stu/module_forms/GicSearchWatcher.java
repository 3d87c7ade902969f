/*
 * Passes every edit in the type popup's search box to a CountryAdapter's filter as the whole
 * current text. The before-change and on-change callbacks do nothing.
 */
package com.calmenex.stu.module_forms;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters.CountryAdapter;

public final class GicSearchWatcher implements TextWatcher {
    public final CountryAdapter adapter;

    public GicSearchWatcher(CountryAdapter countryAdapter) {
        adapter = countryAdapter;
    }

    public final void afterTextChanged(Editable editable) {
        adapter.filter.filter(editable.toString());
    }

    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
