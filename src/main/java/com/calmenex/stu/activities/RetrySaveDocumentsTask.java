/*
 * Retries a documents save after an access-token refresh: call() runs AppEngine.loadSavedDetails
 * on the callback's activity, then resends the callback's suffix and file list through
 * saveUploadedDocuments.
 */
package com.calmenex.stu.activities;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

public final class RetrySaveDocumentsTask implements Callable {

    public RetrySaveDocumentsTask(SaveDocumentsCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object call() {
        SaveDocumentsCallback callback = this.callback;
        AppEngine.loadSavedDetails(callback.documents);
        callback.documents.saveUploadedDocuments(callback.suffix, callback.files);
        return null;
    }

    public final SaveDocumentsCallback callback;
}
