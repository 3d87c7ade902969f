/*
 * When called, reloads saved details into AppEngine using the filter activity, then re-counts
 * programs with the same filter map; returns null.
 */
package com.calmenex.stu.activities;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

public final class RefreshTokenCallable implements Callable<Void> {
    public final RecommendedCallback callback;

    public RefreshTokenCallable(RecommendedCallback callback) {
        this.callback = callback;
    }

    @Override
    public Void call() {
        AppEngine.loadSavedDetails(callback.filter);
        callback.filter.refreshPrograms();
        return null;
    }
}
