/*
 * Repeats a like request from the values held by a LikeCallback, first reloading saved details
 * into AppEngine, whose access token likePost reads for its header.
 */
package com.calmenex.stu.fragments;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

public final class LikeRetryCallable implements Callable {
    public final LikeCallback callback;

    public LikeRetryCallable(LikeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object call() {
        AppEngine.loadSavedDetails(callback.fragment.requireActivity());
        callback.fragment.likePost(callback.firstId, callback.secondId, callback.position);
        return null;
    }
}
