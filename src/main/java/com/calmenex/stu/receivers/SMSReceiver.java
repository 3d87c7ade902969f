/*
 * Fills the four OTP digit fields of the Otp screen from an SMS delivered by the SMS Retriever
 * API. onReceive acts only on the retrieved-SMS action with a success status. It takes the first
 * run of four digits from the message text, writes one digit into each field, then unregisters the
 * receiver held in the screen's smsReceiver field. Non-success statuses and other actions are
 * ignored.
 */
package com.calmenex.stu.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.calmenex.stu.activities.Otp;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SMSReceiver extends BroadcastReceiver {


    public SmsListener listener;


    @Override
    public final void onReceive(Context context, Intent intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle b = intent.getExtras();
            // The status extra decides the branch; only SUCCESS carries a message to parse.
            Status s = (Status) b.get(SmsRetriever.EXTRA_STATUS);
            switch (s.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    String sms = (String) b.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                    if (listener != null) {
                        // The listener is the OTP screen; fill its four digit fields
                        Otp otp = (Otp) listener;
                        // Matches the first four consecutive digits anywhere in the text. For
                        // "Your code is 4821 ok" the match is "4821", giving fields 4, 8, 2 and 1.
                        // In "123456" it takes "1234".
                        Matcher matcher = Pattern.compile("(\\d{4})").matcher(sms);
                        if (matcher.find()) {
                            String code = matcher.group(0);
                            otp.otpDigit1.setText(String.valueOf(code.charAt(0)));
                            otp.otpDigit2.setText(String.valueOf(code.charAt(1)));
                            otp.otpDigit3.setText(String.valueOf(code.charAt(2)));
                            otp.otpDigit4.setText(String.valueOf(code.charAt(3)));
                            EditText lastDigit = otp.otpDigit4;
                            // Moves the cursor to the end of the last field, after the filled
                            // digit.
                            lastDigit.setSelection(lastDigit.getText().length());
                        }
                        // Unregistration runs even when no four-digit run was found, so at most
                        // one message is handled per registration. Clearing the field stops a
                        // second unregister call on the same receiver.
                        SMSReceiver smsReceiver = otp.smsReceiver;
                        if (smsReceiver != null) {
                            otp.unregisterReceiver(smsReceiver);
                            otp.smsReceiver = null;
                        }
                    }
                    break;
                default:
                    // Failure statuses are not reported to the listener
                    break;
            }
        }
    }

    /**
     * Declares no methods. onReceive casts the listener to Otp, so the listener set here must be
     * an Otp instance.
     */
    public interface SmsListener {
    }
}
