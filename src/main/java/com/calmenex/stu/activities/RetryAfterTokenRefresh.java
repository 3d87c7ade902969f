/*
 * Callable run after an access-token refresh that repeats the notifications request.
 */
package com.calmenex.stu.activities;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

public final class RetryAfterTokenRefresh implements Callable {
    public final NotificationsResponseCallback callback;

    public RetryAfterTokenRefresh(NotificationsResponseCallback callBack) {
        this.callback = callBack;
    }

    @Override
    public final Object call() {
        // Saved details are reloaded before requesting the same page and size again.
        AppEngine.loadSavedDetails(callback.notifications);
        callback.notifications.fetchNotifications(callback.pageSize, callback.page);
        return null;
    }
}
