/*
 * Callable run after a token refresh: it calls AppEngine.loadSavedDetails for the owner, then
 * repeats loadIntakes for the same institution and returns null.
 */
package com.calmenex.stu.module_forms;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

public final class IntakeRetryTask implements Callable {
    public final IntakeCallback callback;

    public IntakeRetryTask(IntakeCallback intakeCallback) {
        callback = intakeCallback;
    }

    public final Object call() {
        IntakeCallback intakeCallback = callback;
        AppEngine.loadSavedDetails(intakeCallback.owner);
        intakeCallback.owner.loadIntakes(intakeCallback.institutionId);
        return null;
    }
}
