/*
 * Callable passed to the token refresh in the upload callback; call reloads saved details into the
 * activity and then resends the profile-picture upload.
 */
package com.calmenex.stu.activities;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

public final class RetryUploadCallable implements Callable {
    public final ProfilePictureUploadCallback callback;

    public RetryUploadCallable(ProfilePictureUploadCallback callback){
        this.callback=callback;
    }

    @Override
    public final Object call() {
        AppEngine.loadSavedDetails(callback.information);
        callback.information.uploadProfilePicture();
        return null;
    }
}
