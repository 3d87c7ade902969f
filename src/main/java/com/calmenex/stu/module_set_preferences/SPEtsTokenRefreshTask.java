/*
 * Runs after an access token refresh: it reloads AppEngine's saved details, then resends the same
 * test body through SPEts.submitEts with the original activity.
 */
package com.calmenex.stu.module_set_preferences;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

public final class SPEtsTokenRefreshTask implements Callable {
    public final SPEtsSubmitCallback submitCallback;

    public SPEtsTokenRefreshTask(SPEtsSubmitCallback submitCallback) {
        this.submitCallback = submitCallback;
    }

    @Override
    public final Object call() {
        // The reload comes first so that the retry's Bearer header reads AppEngine.accessToken
        // after it.
        AppEngine.loadSavedDetails(this.submitCallback.activity);

        // Retry the submission with the refreshed token
        SPEtsSubmitCallback callback = this.submitCallback;
        callback.spEts.submitEts(callback.activity, callback.body);
        return null;
    }
}
