/*
 * Runs after a token refresh. It reloads AppEngine's saved details, then calls loadStaff again
 * with the callback's activity and staff URL, so the reply reaches a new StaffLoadCallback.
 */
package com.calmenex.stu.fragments;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

public final class RefreshStaffCallable implements Callable {

    public final StaffLoadCallback callback;

    public RefreshStaffCallable(StaffLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object call() {
        AppEngine.loadSavedDetails(this.callback.activity);
        this.callback.fragment.loadStaff(this.callback.activity, this.callback.staffUrl);
        return null;
    }
}
