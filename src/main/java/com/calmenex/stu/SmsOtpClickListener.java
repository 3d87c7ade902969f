/*
 * Click handler on the Login screen that asks the server for a one-time code by SMS. It shows a
 * progress dialog, builds a BodyLoginPhoneNumber with channel "sms" and the stored country code
 * and number, and hands it to ApiResponses.loginRequestOtp.
 */
package com.calmenex.stu;

import android.app.Activity;
import android.view.View;

import com.calmenex.stu.activities.Login;
import com.calmenex.stu.model.BodyLoginPhoneNumber;
import com.calmenex.stu.zebra_sync.ApiResponses;

public class SmsOtpClickListener implements View.OnClickListener {

    public final Activity activity;
    public final String countryCode;
    public final String phoneNumber;

    /**
     * Only a Login activity is accepted, though it is stored as a plain Activity for the AppEngine
     * and ApiResponses calls.
     */
    public SmsOtpClickListener(Login activity, String countryCode, String phoneNumber) {
        this.activity = activity;
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onClick(View v) {
        // The progress dialog is raised before the request so it is already visible while the
        // request runs.
        AppEngine.showProgressDialog(4000,activity,"Sending Otp...");
        // The "sms" channel string is the only difference from the WhatsApp listener.
        BodyLoginPhoneNumber body = new BodyLoginPhoneNumber("sms",countryCode,phoneNumber);
        ApiResponses.loginRequestOtp(activity,body);
    }
}
