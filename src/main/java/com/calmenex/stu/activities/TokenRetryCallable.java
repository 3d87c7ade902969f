/*
 * Runs after a token refresh: it reloads AppEngine's saved details for the wrapped FetchCallback's
 * screen, then sends the shortlisted-programs request again.
 */
package com.calmenex.stu.activities;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

public final class TokenRetryCallable implements Callable {
    public final FetchCallback map;

    public TokenRetryCallable(FetchCallback shortlistedProg) {
        this.map = shortlistedProg;
    }

    @Override
    public final Object call() {
        AppEngine.loadSavedDetails(this.map.shortlistedProg);
        this.map.shortlistedProg.loadShortlistedPrograms();
        return null;
    }
}
