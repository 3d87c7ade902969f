/*
 * Passes each edit of the preferred-country popup's search field to the CountrySelectorAdapter2's
 * filter. Only afterTextChanged acts, sending the whole current text, so an emptied field sends an
 * empty query.
 */
package com.calmenex.stu.module_forms;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters.CountrySelectorAdapter2;

// Want country search watcher
public final class WantCountrySearchWatcher implements TextWatcher {
    public final CountrySelectorAdapter2 adapter;
    public WantCountrySearchWatcher(CountrySelectorAdapter2 adapter) { this.adapter = adapter; }
    @Override public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }
    @Override public final void onTextChanged(CharSequence s, int start, int before, int count) { }
    @Override public final void afterTextChanged(Editable editable) { String query = editable.toString(); adapter.filter.filter(query); }
}
