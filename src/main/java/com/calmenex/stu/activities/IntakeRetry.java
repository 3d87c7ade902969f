/*
 * Runs as the Callable that IntakeCallback hands to ApiResponses.refreshAccessToken, calling
 * loadIntakes with both stored ids so the activity's campusId is written again.
 */
package com.calmenex.stu.activities;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

// Reloads the saved credentials and repeats the intake request after a token refresh.
public final class IntakeRetry implements Callable {
    public final IntakeCallback callback;

    public IntakeRetry(IntakeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object call() {
        IntakeCallback callback = this.callback;
        AppEngine.loadSavedDetails(callback.application);
        int fromInstitution = callback.institutionId;
        int forCampus = callback.campusId;
        callback.application.loadIntakes(fromInstitution, forCampus);
        return null;
    }
}
