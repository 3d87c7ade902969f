/*
 * Retry step for the uploaded-documents request: it reloads saved details into AppEngine, then
 * queues the same request again through the owning screen.
 */
package com.calmenex.stu.activities;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

public final class DocumentsRetryCallable implements Callable<Void> {
    public final ViewDocumentsCallback callback;

    public DocumentsRetryCallable(ViewDocumentsCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Void call() {
        AppEngine.loadSavedDetails(callback.viewDocuments);
        callback.viewDocuments.loadUploadedDocuments();
        return null;
    }
}
