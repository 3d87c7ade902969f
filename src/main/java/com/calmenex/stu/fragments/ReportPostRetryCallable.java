/*
 * Repeats a report for the same post with the same activity, after reloading saved details into
 * AppEngine, whose access token reportPost reads for its header.
 */
package com.calmenex.stu.fragments;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

public final class ReportPostRetryCallable implements Callable {
    public final ReportPostCallback callback;

    public ReportPostRetryCallable(ReportPostCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object call() {
        AppEngine.loadSavedDetails(callback.activity);
        callback.fragment.reportPost(callback.activity, callback.postId);
        return null;
    }
}
