/*
 * Click handler for the login-to-new-account entry in MySettings. It asks for confirmation through
 * AppEngine.showAlertDialog and passes a ChangeAccountCallable that performs the actual account
 * change.
 */
package com.calmenex.stu.activities;

import android.view.View;

import com.calmenex.stu.AppEngine;

public final class ChangeAccountClickListener implements View.OnClickListener {
    public final MySettings settings;

    public ChangeAccountClickListener(MySettings mySettings) {
        this.settings = mySettings;
    }

    @Override
    public final void onClick(View view) {
        AppEngine.showAlertDialog(this.settings, null, null, "You are leaving your current session to Log in to your new account. Can we proceed?","Yes","No", new ChangeAccountCallable(this));

    }
}
