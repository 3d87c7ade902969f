/*
 * Re-sends the community manager request after a token refresh: call() first reloads saved details
 * for the callback's activity, then asks the same fragment to run loadCommunityManager again, and
 * returns null.
 */
package com.calmenex.stu.fragments;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

public final class CommunityManagerTokenRetry implements Callable {
    public final CommunityManagerCallback callback;

    public CommunityManagerTokenRetry(CommunityManagerCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object call() {
        AppEngine.loadSavedDetails(callback.activity);
        callback.fragment.loadCommunityManager(callback.activity);
        return null;
    }
}
