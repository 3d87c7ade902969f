/*
 * Lets the user enter a four-digit one-time code sent by SMS to the number passed in the intent,
 * then verifies it or asks for a new code. onCreate wires the digit fields so that typing a digit
 * moves focus forward and backspace clears and steps back. It also registers an SMS receiver,
 * starts the SMS retriever and opens an install referrer connection. Continue reads the stored
 * referrer string to pick a campaign source and medium, defaulting to "general", and sends them
 * with the code for verification. Resend allows three requests, each followed by a 60-second
 * countdown before the button can be used again. onDestroy stops the countdown and releases the
 * referrer client and the receiver.
 */
package com.calmenex.stu.activities;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import app.base.ConnectivityActivity;
import app.base.SignatureHasher;
import app.install.InstallReferrer;
import b1.ReferrerStore;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.BodyLoginPhoneNumber;
import com.calmenex.stu.receivers.SMSReceiver;
import com.calmenex.stu.zebra_sync.ApiResponses;
import com.android.installreferrer.api.InstallReferrerClient;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Locale;

public class Otp extends ConnectivityActivity implements SMSReceiver.SmsListener{

    public ImageButton backButton;

    public TextView sentToLabel;

    public EditText otpDigit1;
    public EditText otpDigit2;
    public EditText otpDigit3;
    public EditText otpDigit4;

    public TextView continueButton;
    public TextView resendButton;

    public SMSReceiver smsReceiver;

    /**
     * Seconds left before resend is allowed again; reset to 60 when a countdown ends.
     */
    public int resendCountdown = 60;
    /**
     * Decremented on every resend click, so three clicks send requests and the fourth shows the
     * limit message.
     */
    public int resendAttemptsLeft = 3;
    public final Handler countdownHandler = new Handler();
    /**
     * Ticks once per second after the resend click posts it. 60 becomes 59 and the button reads
     * "Retry in 00:59". When the count drops below 1, the button is re-enabled and the count is
     * reset for the next resend.
     */
    public final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            resendCountdown--;

            if (resendCountdown < 1) {
                resendCountdown = 60;
                resendButton.setText("Resend");
                resendButton.setClickable(true);
                countdownHandler.removeCallbacks(countdownTask, null);
            } else {
                // %02d pads single digits, so 5 shows as "05".
                resendButton.setText("Retry in 00:" + String.format(Locale.getDefault(), "%02d", resendCountdown));
                countdownHandler.postDelayed(countdownTask, 1000);
            }
        }
    };

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_otp);

        AppEngine.setLightStatusBar(this, true);

        backButton              = findViewById(R.id.ibBackVerify);
        sentToLabel             = findViewById(R.id.tvVerify_sentTo);
        
        otpDigit1               = findViewById(R.id.et1Verify);
        otpDigit2               = findViewById(R.id.et2Verify);
        otpDigit3               = findViewById(R.id.et3Verify);
        otpDigit4               = findViewById(R.id.et4Verify);

        continueButton          = findViewById(R.id.tvContinueVerify);
       
        resendButton            = findViewById(R.id.tvResendCodeVerify);

        (ReferrerStore.client = InstallReferrerClient.newBuilder(this).build()).startConnection(new InstallReferrer());
        
        // Intent extras: the country code and number are used for display and for both requests,
        // otp is passed through to verification, and id is sent as cardCode.
        String mobileCountryCode            = getIntent().getStringExtra("mobile_country_code");
        String mobile                       = getIntent().getStringExtra("mobile");
        String otp                          = getIntent().getStringExtra("otp");
        String cardCode                     = getIntent().getStringExtra("id");

        String description                  = "Enter OTP code here, Sent to +" + mobileCountryCode + "-" + mobile;
        sentToLabel.setText(description);

        final SignatureHasher signatureHasher = new SignatureHasher(this);
        Log.e("CheckHashKey", "HashKey: " + signatureHasher.getAppSignatures().get(0));

        try {
            // The receiver listens for the SMS retriever broadcast and reports to this activity;
            // it is unregistered in onDestroy.
            smsReceiver     = new SMSReceiver();
            smsReceiver.listener = this;
            IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
            
            registerReceiver(smsReceiver, intentFilter);

            // Start the SMS retriever so the code can be read from the incoming message
            SmsRetrieverClient client = SmsRetriever.getClient(Otp.this);//context object

            // The retriever's success and failure results are not acted on. Any exception in this
            // setup is printed, and manual entry still works.
            Task<Void> task = client.startSmsRetriever();

            task.addOnSuccessListener(result -> {
            });
            task.addOnFailureListener(exception -> {
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each watcher moves focus to the next field once its field holds one character; the last
        // field has no next field.
        otpDigit1.addTextChangedListener(new AutoAdvanceTextWatcher(otpDigit2));
        otpDigit2.addTextChangedListener(new AutoAdvanceTextWatcher(otpDigit3));
        otpDigit3.addTextChangedListener(new AutoAdvanceTextWatcher(otpDigit4));
        otpDigit4.addTextChangedListener(new AutoAdvanceTextWatcher(null));

        // Backspace in fields 2 to 4 clears the field and steps back; the first field keeps the
        // default behaviour.
        otpDigit2.setOnKeyListener(new BackspaceKeyListener(otpDigit1));
        otpDigit3.setOnKeyListener(new BackspaceKeyListener(otpDigit2));
        otpDigit4.setOnKeyListener(new BackspaceKeyListener(otpDigit3));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both campaign values stay "general" whenever parsing the referrer fails.
                String campaignSource   = "general";
                String campaignMedium   = "general";
                // Read at click time. If it is still null, the split below throws and both
                // defaults are kept.
                String fullReferrerUrl = ReferrerStore.referrer;
                try {
                    // Example: the query id=x&referrer=utm_source%3Dmail%26utm_medium%3Dcpc gives
                    // the value after referrer=. That decodes to utm_source=mail&utm_medium=cpc,
                    // so the source becomes mail.
                    String[] fullReferrerString = fullReferrerUrl.split("\\?");

                    String decodedString = null;
                    for (String pair : fullReferrerString[1].split("&")) {
                        if(pair.startsWith("referrer=")) {
                            decodedString = pair.split("=")[1];
                            break;
                        }
                    }

                    String[] decodedParsedArray = URLDecoder.decode(decodedString, "UTF-8").split("&");

                    for (String s : decodedParsedArray) {
                        if (s.startsWith("utm_source")) {
                            campaignSource = s.split("=")[1];
                            break;
                        }
                    }
                } catch (Exception e) {
                    // Missing or malformed referrer: the default source is kept
                }
    
                try {
                    // Works on the still-encoded text: the package prefix is removed, pairs are
                    // split on %26 and name from value on %3D. With utm_medium%3Dcpc the value is
                    // cpc, and anything from the first % after decoding is cut off.
                    String[] urlParts   = fullReferrerUrl.split("\\?");
                    String replacedUrl  = urlParts[1].replace("id=com.calmenex.stu&referrer=", "");
                    String[] pairs      = replacedUrl.split("%26");
                    String targetParam = null;
                    for (String param : pairs) {
                        if (param.startsWith("utm_medium")) {
                            targetParam     = param;
                            break;
                        }
                    }

                    String[] campaignParams = targetParam.split("%3D");
                    String decodedValue = campaignParams[1];
                    String decodedUrl   = URLDecoder.decode(decodedValue, "UTF-8");
                    campaignMedium      = decodedUrl.split("%")[0];
                } catch (UnsupportedEncodingException | NullPointerException | ArrayIndexOutOfBoundsException e) {
                    // Missing or malformed referrer: the default medium is kept
                }

                // Verification runs only when all four fields are filled; otherwise a toast asks
                // for them.
                if(!TextUtils.isEmpty(otpDigit1.getText().toString()) &&
                        !TextUtils.isEmpty(otpDigit2.getText().toString()) &&
                        !TextUtils.isEmpty(otpDigit3.getText().toString()) &&
                        !TextUtils.isEmpty(otpDigit4.getText().toString())){
                    // The referrer client is released when a verify is attempted, or at destroy.
                    InstallReferrer.release();

                    AppEngine.showProgressDialog(4000, Otp.this, "Verifying Otp...");

                    // Digits are joined in field order, e.g. 4, 0, 7, 1 give 4071, and the result
                    // is sent as an int.
                    String validate_number = otpDigit1.getText().toString() +
                            otpDigit2.getText().toString() +
                            otpDigit3.getText().toString() +
                            otpDigit4.getText().toString();
                    ApiResponses.loginVerifyOtp(Otp.this, otp, mobileCountryCode, mobile,
                            Integer.parseInt(validate_number),
                            cardCode,
                            campaignSource,
                            campaignMedium,
                            "android",
                            fullReferrerUrl);

                }else {
                    AppEngine.showToast(Otp.this, "info", "Enter Empty Fields");
                }

            }

        });

        resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled at once so repeated taps cannot send several requests; the countdown or
                // the limit branch enables it again.
                resendButton.setClickable(false);

                // Pre-decrement: starting from 3, clicks leave 2, 1 and 0 and send a request; the
                // fourth leaves -1 and is refused.
                if (--resendAttemptsLeft < 0) {
                    AppEngine.showToast(Otp.this, "error", "OTP Limit Exceeded.");
                    resendButton.setClickable(true);
                    return;
                } else {
                    // The method extra is resent together with the same country code and number.
                    String method               = getIntent().getStringExtra("method");
                    BodyLoginPhoneNumber model  = new BodyLoginPhoneNumber(method, mobileCountryCode, mobile);
                    ApiResponses.loginRequestOtp(Otp.this, model);
                    // Starts the countdown immediately; its first run shows 59.
                    countdownHandler.post(countdownTask);
                }
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops pending ticks so the countdown does not touch views after destroy.
        countdownHandler.removeCallbacks(countdownTask);
        // Ends the referrer connection only if a client was created.
        if (ReferrerStore.client != null) {
            ReferrerStore.client.endConnection();
        }
        if(smsReceiver != null){
            unregisterReceiver(smsReceiver);
        }
    }

    /**
     * Moves focus forward when its field's text reaches exactly one character; a null nextField
     * leaves focus where it is.
     */
    public final static class AutoAdvanceTextWatcher implements TextWatcher {
        public final EditText nextField;
        public AutoAdvanceTextWatcher(EditText nextField) {
            this.nextField = nextField;
        }
        @Override
        public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }
        @Override
        public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (charSequence.length() == 1 && nextField != null) {
                nextField.requestFocus();
            }
        }
        @Override
        public final void afterTextChanged(Editable editable) {

        }
    }

    /**
     * On a backspace key-down, clears this field, moves focus to previousField and consumes the
     * event. Other keys and key-ups pass through.
     */
    public final static class BackspaceKeyListener implements View.OnKeyListener {
        public final EditText previousField;
        public BackspaceKeyListener(EditText previousField) {
            this.previousField = previousField;
        }
        @Override
        public final boolean onKey(View view, int i, KeyEvent keyEvent) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_DEL) {
                EditText editText   = (EditText) view;
                editText.getText().clear();
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    previousField.requestFocus();
                    return true;
                }
            }
            return false;
        }
    }
}
