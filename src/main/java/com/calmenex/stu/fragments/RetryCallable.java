/*
 * Retry action that NetworkCallback hands to ErrorResponse.handle. It reloads saved details, then
 * calls loadNetworkTree, which builds its header from AppEngine.accessToken.
 */
package com.calmenex.stu.fragments;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

public final class RetryCallable implements Callable {
    public final NetworkCallback callback;

    public RetryCallable(NetworkCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object call() {
        NetworkCallback callback= this.callback;
        AppEngine.loadSavedDetails(callback.fragment.requireActivity());
        callback.fragment.loadNetworkTree();
        return null;
    }
}
