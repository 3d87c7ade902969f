/*
 * Handles a tap on the forgot-passcode text by showing a confirmation alert through AppEngine. It
 * passes a ForgotPasscodeCallable built from itself, which starts the reset screen.
 */
package com.calmenex.stu.activities;

import android.view.View;

import com.calmenex.stu.AppEngine;

public final class ForgotPasscodeClickListener implements View.OnClickListener {
    /**
     * The callable reads this field to build its Intent and to start the activity.
     */
    final Login login;

    public ForgotPasscodeClickListener(Login login) {
        this.login = login;
    }

    @Override
    public void onClick(View view) {
        AppEngine.showAlertDialog(login, null, null, "OTP will be sent to the registered mobile " +
                "number to reset the passcode.", "Send Otp", "Cancel", new ForgotPasscodeCallable(this));
    }
}
