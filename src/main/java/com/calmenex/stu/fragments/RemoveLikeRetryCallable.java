/*
 * Repeats an unlike request with the post id, index and adapter position held by a
 * RemoveLikeCallback, after reloading saved details into AppEngine, whose access token removeLike
 * reads.
 */
package com.calmenex.stu.fragments;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

public final class RemoveLikeRetryCallable implements Callable {
    public final RemoveLikeCallback callback;

    public RemoveLikeRetryCallable(RemoveLikeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object call() {
        AppEngine.loadSavedDetails(callback.fragment.requireActivity());
        callback.fragment.removeLike(callback.firstId, callback.secondId, callback.position);
        return null;
    }
}
