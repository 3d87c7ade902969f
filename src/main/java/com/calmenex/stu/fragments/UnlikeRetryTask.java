/*
 * Repeats an unlike after a token refresh. It reloads the saved details into AppEngine, then calls
 * unlikePost with the post id, user id and row position from its UnlikeResponseCallback.
 */
package com.calmenex.stu.fragments;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

public final class UnlikeRetryTask implements Callable<Object> {
    public final UnlikeResponseCallback callback;

    public UnlikeRetryTask(UnlikeResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object call() throws Exception {
        AppEngine.loadSavedDetails(callback.fragment.requireActivity());
        callback.fragment.unlikePost(callback.postId, callback.userId, callback.position);
        return null;
    }
}
