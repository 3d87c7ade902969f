/*
 * Runs after a token refresh: calls AppEngine.loadSavedDetails, then resends the original
 * callback's filterData through its fragment.
 */
package com.calmenex.stu.fragments;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

public final class RetryFilterCallable implements Callable<Object> {
    public final ProgramsFilterCallback callback;

    public RetryFilterCallable(final ProgramsFilterCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object call() {
        AppEngine.loadSavedDetails(callback.fragment.requireActivity());
        callback.fragment.loadRecommendedByFilter(callback.filterData);
        return null;
    }
}
