/*
 * Callable handed to the token refresh: it calls AppEngine.loadSavedDetails for the owner, then
 * reissues the institution request with the original path and returns null.
 */
package com.calmenex.stu.module_forms;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

public final class InstitutionRetryTask implements Callable {
    public final InstitutionCallback callback;

    public InstitutionRetryTask(InstitutionCallback institutionCallback) {
        callback = institutionCallback;
    }

    public final Object call() {
        InstitutionCallback institutionCallback = callback;
        AppEngine.loadSavedDetails(institutionCallback.owner);
        institutionCallback.owner.addInstitution(institutionCallback.institutionName);
        return null;
    }
}
