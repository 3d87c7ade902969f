/*
 * Retries the uploaded-documents fetch after an access-token refresh by reloading saved details
 * through the callback's activity, then calling fetchUploadedDocuments again; returns null.
 */
package com.calmenex.stu.activities;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

public final class TokenRefreshRetryCallable implements Callable {

    public final UploadedDocumentsCallback callback;

    public TokenRefreshRetryCallable(UploadedDocumentsCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object call() {
        AppEngine.loadSavedDetails(callback.documents);
        callback.documents.fetchUploadedDocuments();
        return null;
    }
}
