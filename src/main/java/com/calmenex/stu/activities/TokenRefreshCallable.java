/*
 * Retry step that UploadResponseCallback passes to ApiResponses.refreshAccessToken when the upload
 * fails on an expired token.
 */
package com.calmenex.stu.activities;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

public final class TokenRefreshCallable implements Callable {
    public final UploadResponseCallback callback;

    public TokenRefreshCallable(UploadResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object call() {
        UploadResponseCallback callback = this.callback;

        // Saved details are reloaded first, so the retried upload builds its Bearer header from
        // the current AppEngine.accessToken.
        AppEngine.loadSavedDetails(callback.profile);
        callback.profile.uploadProfilePicture();

        return null;
    }
}
