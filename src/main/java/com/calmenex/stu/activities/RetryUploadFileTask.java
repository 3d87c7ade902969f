/*
 * Retries a single file upload after an access-token refresh: call() runs
 * AppEngine.loadSavedDetails on the callback's activity, then calls uploadFile again with the
 * callback's file and suffix.
 */
package com.calmenex.stu.activities;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

public final class RetryUploadFileTask implements Callable {
    public final UploadFileCallback callback;

    public RetryUploadFileTask(UploadFileCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object call() {
        UploadFileCallback callback = this.callback;
        AppEngine.loadSavedDetails(callback.documents);
        callback.documents.uploadFile(callback.file, callback.suffix);
        return null;
    }
}
