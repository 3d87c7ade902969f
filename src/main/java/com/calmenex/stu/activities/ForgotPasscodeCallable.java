/*
 * Opens the passcode reset screen for the number the user is logging in with. It reads the login
 * number from AppEngine and starts ForgotPasscode from the Login activity held by the
 * ForgotPasscodeClickListener that created it.
 */
package com.calmenex.stu.activities;

import android.content.Intent;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

public final class ForgotPasscodeCallable implements Callable {

    private final ForgotPasscodeClickListener clickListener;

    public ForgotPasscodeCallable(ForgotPasscodeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public Object call() {
        Intent intent = new Intent(clickListener.login, ForgotPasscode.class);
        // The extra joins code and number with a dash, so code "91" and number "9876543210" become
        // "91-9876543210".
        intent.putExtra("phoneNumber", AppEngine.loginCountryCode + "-" + AppEngine.loginPhoneNumber);
        clickListener.login.startActivity(intent);
        // The call has no result to report, so it returns null.
        return null;
    }
}
