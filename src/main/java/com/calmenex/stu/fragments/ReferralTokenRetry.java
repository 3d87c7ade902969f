/*
 * Re-sends the referral code request after a token refresh: call() reloads saved details for the
 * callback's activity, then calls loadReferralCode on the same fragment, and returns null.
 */
package com.calmenex.stu.fragments;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

public final class ReferralTokenRetry implements Callable {
    public final ScoutReferralCodeCallback callback;

    public ReferralTokenRetry(ScoutReferralCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object call() {
        AppEngine.loadSavedDetails(callback.activity);
        callback.fragment.loadReferralCode(callback.activity);
        return null;
    }
}
