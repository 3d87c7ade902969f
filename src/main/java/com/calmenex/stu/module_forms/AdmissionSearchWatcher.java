/*
 * Feeds the popup's search text into the option adapter's filter after every edit, while the
 * before and on-change hooks do nothing. It is attached to the admission list, whose search box is
 * hidden, so it runs only if that box gets text.
 */
package com.calmenex.stu.module_forms;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters.OptionAdapter;

public final class AdmissionSearchWatcher implements TextWatcher {
    public final OptionAdapter adapter;

    public AdmissionSearchWatcher(OptionAdapter adapter) {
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
