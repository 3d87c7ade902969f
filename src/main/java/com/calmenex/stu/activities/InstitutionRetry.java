package com.calmenex.stu.activities;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

// Reloads the saved credentials and repeats the institution request after a token refresh.
public final class InstitutionRetry implements Callable {
    public final InstitutionCallback callback;

    public InstitutionRetry(InstitutionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object call() {
        InstitutionCallback callback = this.callback;
        AppEngine.loadSavedDetails(callback.application);
        callback.application.loadInstitutions(callback.countryId);
        return null;
    }
}
