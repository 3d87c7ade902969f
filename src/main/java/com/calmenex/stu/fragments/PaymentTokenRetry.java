/*
 * Runs after a token refresh for PaymentIntentCallback: it reloads the saved details, then asks
 * the callback's fragment again for the payment intent of the same application.
 */
package com.calmenex.stu.fragments;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

public final class PaymentTokenRetry implements Callable {
    public final PaymentIntentCallback callback;

    public PaymentTokenRetry(final PaymentIntentCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object call() {
        final PaymentIntentCallback callback = this.callback;
        AppEngine.loadSavedDetails(callback.activity);
        callback.fragment.loadPaymentIntent(callback.fragment.requireActivity(), callback.applicationId);
        return null;
    }
}
