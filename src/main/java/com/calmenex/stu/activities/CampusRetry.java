package com.calmenex.stu.activities;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

// Reloads the saved credentials and repeats the campus request after a token refresh.
public final class CampusRetry implements Callable {
    public final CampusCallback callback;

    public CampusRetry(CampusCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object call() {
        CampusCallback callback = this.callback;
        AppEngine.loadSavedDetails(callback.application);
        callback.application.loadCampuses(callback.institutionId);
        return null;
    }
}
