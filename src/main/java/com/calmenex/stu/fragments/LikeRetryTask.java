/*
 * Repeats a like after the access token has been refreshed. It reloads the saved details into
 * AppEngine, then calls likePost with the post id, user id and row position kept by the callback.
 */
package com.calmenex.stu.fragments;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

public final class LikeRetryTask implements Callable<Object> {
    public final LikeResponseCallback callback;

    public LikeRetryTask(LikeResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object call() throws Exception {
        AppEngine.loadSavedDetails(callback.fragment.requireActivity());
        callback.fragment.likePost(callback.postId, callback.userId, callback.position);
        return null;
    }
}
