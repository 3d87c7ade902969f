/*
 * Logs the user out from the profile screen when the confirmation dialog opened by
 * LogoutClickListener invokes it.
 */
package com.calmenex.stu.activities;

import android.content.Intent;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

public final class LogoutCallable implements Callable {
    public final LogoutClickListener listener;

    public LogoutCallable(LogoutClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final Object call() {
        LogoutClickListener listener = this.listener;
        // Set before saveDetails, so the value is already in place when the details are saved.
        AppEngine.initialActivity = "Passcode";
        AppEngine.saveDetails(listener.activity);
        Intent intent = new Intent(listener.activity, Login.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task before Login starts, so Back
        // cannot return to the profile or the screens under it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MyProfile myProfile = listener.activity;
        myProfile.startActivity(intent);
        myProfile.finish();
        return null;
    }
}
