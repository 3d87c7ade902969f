package com.calmenex.stu.activities;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters.StateAdapter;

/**
 * Filters the topic adapter after every edit. Cleared text passes an empty string to the filter.
 */
public final class TopicSearchWatcher implements TextWatcher {
    public final StateAdapter adapter;

    public TopicSearchWatcher(StateAdapter adapter) {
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
        String text = s.toString();
        adapter.filter.filter(text);
    }
}
