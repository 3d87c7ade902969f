/*
 * Retry step for a filtered request after a token refresh: it reloads saved details, resends the
 * callback's filters map and returns null.
 */
package com.calmenex.stu.fragments;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

public final class TokenRefreshCallable implements Callable {

    public final AllProgramsFilterCallback callback;

    public TokenRefreshCallable(AllProgramsFilterCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object call() {

        // requireActivity() throws IllegalStateException if the fragment is no longer attached
        // when this runs.
        AppEngine.loadSavedDetails(callback.fragment.requireActivity());

        callback.fragment.loadProgramsByFilter(callback.filters);
        return null;
    }

}
