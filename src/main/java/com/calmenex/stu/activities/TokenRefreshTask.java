/*
 * Repeats a status request after a token refresh. It reloads the saved details into AppEngine,
 * then calls loadStatus again with the activity and URL of the callback that triggered the
 * refresh.
 */
package com.calmenex.stu.activities;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

final class TokenRefreshTask implements Callable {
    final StatusResponseCallback callback;

    TokenRefreshTask(StatusResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object call() {
        StatusResponseCallback c = callback;
        AppEngine.loadSavedDetails(c.activity);
        c.studentStatus.loadStatus(c.activity, c.statusUrl);
        return null;
    }
}
