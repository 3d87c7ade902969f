/*
 * Retries a report after a token refresh. call first runs AppEngine.loadSavedDetails, then
 * reportComment for the callback's commentId, which reads AppEngine.accessToken when it builds the
 * header.
 */
package com.calmenex.stu.activities;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

public final class RetryReportComment implements Callable {

    public final ReportCommentCallback callback;

    public RetryReportComment(ReportCommentCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object call() {
        AppEngine.loadSavedDetails(callback.comments);
        callback.comments.reportComment(callback.commentId);
        return null;
    }

}
