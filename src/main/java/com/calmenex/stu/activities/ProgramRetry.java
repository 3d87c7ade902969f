package com.calmenex.stu.activities;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

// Reloads the saved credentials and repeats the program request after a token refresh.
public final class ProgramRetry implements Callable {
    public final ProgramCallback callback;

    public ProgramRetry(ProgramCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object call() {
        ProgramCallback callback = this.callback;
        AppEngine.loadSavedDetails(callback.application);
        callback.application.loadPrograms();
        return null;
    }
}
