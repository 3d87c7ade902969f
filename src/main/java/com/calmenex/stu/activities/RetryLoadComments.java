/*
 * Retries the comment load after a token refresh. call first runs AppEngine.loadSavedDetails, then
 * loadComments with the callback's url, which reads AppEngine.accessToken when it builds the
 * header.
 */
package com.calmenex.stu.activities;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

public final class RetryLoadComments implements Callable {

    public final GetCommentCallback callback;

    public RetryLoadComments(GetCommentCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object call() {
        AppEngine.loadSavedDetails(callback.comments);
        callback.comments.loadComments(callback.url);
        return null;
    }

}
