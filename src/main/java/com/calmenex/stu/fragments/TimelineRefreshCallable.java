/*
 * Runs after a token refresh for TimelineCallback: it reloads saved details into AppEngine, then
 * calls the fragment's loadTimeline again with the callback's activity and timeline path, and
 * returns null.
 */
package com.calmenex.stu.fragments;

import android.app.Activity;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

public final class TimelineRefreshCallable implements Callable<Object> {
    public final TimelineCallback callback;

    public TimelineRefreshCallable(TimelineCallback callback) {
        this.callback = callback;
    }
    @Override
    public final Object call() {
        Activity activity = this.callback.activity;
        AppEngine.loadSavedDetails(activity);
        Activity activity2 = this.callback.activity;
        String str = this.callback.timelinePath;
        this.callback.timelineFragment.loadTimeline(activity2, str);

        return null;
    }
}
