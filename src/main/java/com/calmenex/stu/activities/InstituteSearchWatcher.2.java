/*
 * Drives live search in the institution popup: after each edit the whole search text goes to the
 * institution adapter's filter. The two earlier text-change hooks are left empty.
 */
package com.calmenex.stu.activities;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters.InstitutionAdapter;

public final class InstituteSearchWatcher implements TextWatcher {
    public final InstitutionAdapter adapter;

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
    public void afterTextChanged(Editable editable) {
        String locations = editable.toString();
        adapter.filter.filter(locations);
    }
}
