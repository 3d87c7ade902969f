/*
 * Repeats the summary request after a token refresh: call() reloads saved details for the
 * callback's activity, then calls loadSummary on the same fragment with the original path, and
 * returns null.
 */
package com.calmenex.stu.fragments;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

public final class SummaryTokenRetry implements Callable {
    public final SummaryCallback summaryCallback;

    public SummaryTokenRetry(SummaryCallback summaryCallback) {
        this.summaryCallback = summaryCallback;
    }

    @Override
    public Object call() {
        AppEngine.loadSavedDetails(summaryCallback.activity);
        summaryCallback.fragment.loadSummary(summaryCallback.activity, summaryCallback.path);
        return null;
    }
}
