/*
 * Sends the state popup's search text to StateSelectorAdapter2's filter after every edit so the
 * rows narrow while typing. The before and on callbacks are empty, and an emptied field passes an
 * empty string.
 */
package com.calmenex.stu.activities;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters.StateSelectorAdapter2;

public final class StateFilterWatcher implements TextWatcher {
    public final StateSelectorAdapter2 adapter;

    public StateFilterWatcher(StateSelectorAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String resString = s.toString();
        this.adapter.filter.filter(resString);
    }
}
