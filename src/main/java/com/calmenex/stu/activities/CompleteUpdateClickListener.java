package com.calmenex.stu.activities;

import android.view.View;

/**
 * Set up by InstallStateSnackbarListener. It keeps the activity so it can reach updateManager.
 */
public final class CompleteUpdateClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public CompleteUpdateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Action of the "START APP" snackbar shown once the update is downloaded
        activity.updateManager.a();
    }
}
