/*
 * Work handed to the confirmation dialog opened by ChangeAccountClickListener: when called, it
 * shows a progress dialog on the settings screen, then clears the saved login details through
 * AppEngine.
 */
package com.calmenex.stu.activities;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

public final class ChangeAccountCallable implements Callable {
    public final ChangeAccountClickListener listener;

    public ChangeAccountCallable(ChangeAccountClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final Object call() {
        ChangeAccountClickListener listener = this.listener;
        AppEngine.showProgressDialog(1000, listener.settings, "Please wait...");
        AppEngine.clearSavedDetails(listener.settings);

        return null;
    }
}
