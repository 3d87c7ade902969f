/*
 * Retry step for the offers request: it reloads saved details into AppEngine, then calls
 * loadOffers again with the activity the failed callback used for its toasts.
 */
package com.calmenex.stu.activities;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

public final class OffersRetryCallable implements Callable<Void> {
    public final OffersResponseCallback callback;

    public OffersRetryCallable(OffersResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Void call() {
        AppEngine.loadSavedDetails(callback.activity);
        callback.viewAllOffers.loadOffers(callback.activity);
        return null;
    }
}
