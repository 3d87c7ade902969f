/*
 * Forwards the institution popup's search text to the adapter's filter after each edit, always as
 * the full current text rather than the changed part; the other two callbacks do nothing.
 */
package com.calmenex.stu.activities;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters.InstitutionAdapter;

public final class InstituteSearchWatcher implements TextWatcher {
    private final InstitutionAdapter adapter;

    public InstituteSearchWatcher(InstitutionAdapter adapter) {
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
