package com.calmenex.stu.module_set_preferences;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

// Runs after the access token was refreshed: reloads saved details and repeats the request
public final class RefreshCallable implements Callable {
    public final PreferencesCallback callback;
    public RefreshCallable(PreferencesCallback callback) {
        this.callback = callback;
    }
    @Override
    public final Object call() {
        PreferencesCallback preferencesCallback = this.callback;
        // Saved details are reloaded before the retry because fetchPreferences reads
        // AppEngine.accessToken when it is called.
        AppEngine.loadSavedDetails(preferencesCallback.screen);
        preferencesCallback.screen.fetchPreferences();
        return null;
    }
}
