/*
 * Click handler on the Login screen that asks the server for a one-time code via WhatsApp. It
 * shows a progress dialog, builds a BodyLoginPhoneNumber with channel "whatsapp" and the stored
 * country code and number, and passes it to ApiResponses.loginRequestOtp.
 */
package com.calmenex.stu;

import android.app.Activity;
import android.view.View;

import com.calmenex.stu.activities.Login;
import com.calmenex.stu.model.BodyLoginPhoneNumber;
import com.calmenex.stu.zebra_sync.ApiResponses;

public class WhatsAppOtpClickListener implements View.OnClickListener {

    public final Activity activity;
    public final String countryCode;
    public final String phoneNumber;

    /**
     * Requires a Login activity but keeps it as an Activity for the AppEngine and ApiResponses
     * calls.
     */
    public WhatsAppOtpClickListener(Login activity, String countryCode, String phoneNumber) {
        this.activity = activity;
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onClick(View v) {
        // The progress dialog appears before the request so it is already visible while the
        // request runs.
        AppEngine.showProgressDialog(4000,activity,"Sending Otp...");
        // Apart from the "whatsapp" channel string, this matches SmsOtpClickListener.
        BodyLoginPhoneNumber body = new BodyLoginPhoneNumber("whatsapp",countryCode,phoneNumber);
        ApiResponses.loginRequestOtp(activity,body);
    }
}
