/*
 * Passes each edit of the admission popup's search field to the OptionAdapter's filter. Only
 * afterTextChanged acts, and it sends the full current text, so clearing the field sends an empty
 * query.
 */
package com.calmenex.stu.module_forms;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters.OptionAdapter;

// Admission search watcher
public final class AdmissionSearchWatcher implements TextWatcher {
    public final OptionAdapter adapter;
    public AdmissionSearchWatcher(OptionAdapter adapter) { this.adapter = adapter; }
    @Override public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }
    @Override public final void onTextChanged(CharSequence s, int start, int before, int count) { }
    @Override public final void afterTextChanged(Editable editable) { String query = editable.toString(); adapter.filter.filter(query); }
}
