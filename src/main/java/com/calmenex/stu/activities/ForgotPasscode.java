/*
 * Shows a four-box code screen titled with the number passed in the phoneNumber extra, and moves
 * focus between the boxes as characters are typed or erased. The send button opens SetNewPasscode,
 * and the request-again link only shows a success toast. A connectivity receiver is registered in
 * onCreate and released in onDestroy. The ConnectivityListener2 callbacks show or dismiss a
 * ConnectivityMonitor, and wasDisconnected makes sure a dismiss only follows a show.
 */
package com.calmenex.stu.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.receivers.InternetReceiver;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import connectivity.ConnectivityMonitor;

public class ForgotPasscode extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {
    public InternetReceiver internetReceiver;
    public ConnectivityMonitor connectivityMonitor;
    public boolean wasDisconnected = false;

    public FloatingActionButton backButton;
    public TextView titleText;
    public EditText otpDigit1, otpDigit2, otpDigit3, otpDigit4;
    public TextView requestAgainText;
    public TextView sendOtpText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        connectivityMonitor = new ConnectivityMonitor(3, 0);
        internetReceiver = new InternetReceiver();
        internetReceiver.listener = this;
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered before the layout is set; onDestroy unregisters it.
        registerReceiver(internetReceiver, intentFilter);

        setContentView(R.layout.activity_forgot_passcode);
        AppEngine.setLightStatusBar(this, true);


        backButton = findViewById(R.id.fabFp_back);
        titleText = findViewById(R.id.tvFp_title);
        otpDigit1 = findViewById(R.id.etFp_1);
        otpDigit2 = findViewById(R.id.etFp_2);
        otpDigit3 = findViewById(R.id.etFp_3);
        otpDigit4 = findViewById(R.id.etFp_4);
        requestAgainText = findViewById(R.id.tvFp_requestAgain);
        sendOtpText = findViewById(R.id.tvFp_sendOTP);

        //<editor-fold desc="--setting data--">
        String mobilePhoneNumber = getIntent().getStringExtra("phoneNumber");
        // Without the extra, the layout's own title stays.
        if(mobilePhoneNumber != null) {
            String validTitle = "Enter 4 digit code, Sent to " + mobilePhoneNumber;
            titleText.setText(validTitle);
        }
        //</editor-fold>

        //<editor-fold desc="--Click Listeners--">
        backButton.setOnClickListener(view -> onBackPressed());

        requestAgainText.setOnClickListener(v -> {
            AppEngine.showToast(ForgotPasscode.this, "success","Otp Sent Successfully");
        });

        sendOtpText.setOnClickListener(view -> {
            // Only starts the next screen; the typed boxes are not read or passed along.
            startActivity(new Intent(ForgotPasscode.this, SetNewPasscode.class));
        });
        //</editor-fold>

        //<editor-fold desc="--setting OTP changed listeners--">
        otpDigit1.requestFocus();
        // Each watcher keeps a reference to its own box, which afterTextChanged uses to decide
        // where focus goes.
        otpDigit1.addTextChangedListener(new OtpFieldWatcher(otpDigit1));
        otpDigit2.addTextChangedListener(new OtpFieldWatcher(otpDigit2));
        otpDigit3.addTextChangedListener(new OtpFieldWatcher(otpDigit3));
        otpDigit4.addTextChangedListener(new OtpFieldWatcher(otpDigit4));
        //</editor-fold>
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Checks for null before releasing the receiver registered in onCreate.
        if (internetReceiver != null) unregisterReceiver(internetReceiver);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onInternetDisconnected() {
        wasDisconnected = true;
        connectivityMonitor.show(this);
    }
    @Override
    public final void onInternetConnected() {
        // The dismiss runs only after a recorded drop.
        if (wasDisconnected) {
            wasDisconnected = false;
            connectivityMonitor.dismiss();
        }
    }

    /**
     * An inner class, so it can reach the enclosing activity's four boxes. Typing into a box moves
     * focus to the next one, and emptying a box moves it back. In both cases the cursor goes to
     * the end of the target box's text.
     */
    public final class OtpFieldWatcher implements TextWatcher {
        public final View editField;

        public OtpFieldWatcher(EditText editText) {
            editField = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        /**
         * Boxes are matched by reference. Typing 7 in box 2 gives a length of 1, so focus goes to
         * box 3. Erasing box 3's only character gives a length of 0, so focus returns to box 2
         * with the cursor after its digit, ready for the next backspace. Box 1 never moves back
         * and box 4 never moves forward. A backspace in a box that is already empty changes no
         * text, so no callback fires and focus stays where it is.
         */
        @Override
        public void afterTextChanged(Editable editable) {

            if (editField == otpDigit1) {
                if (editable.toString().length() > 0) {
                    otpDigit2.requestFocus();
                    otpDigit2.setSelection(otpDigit2.getText().length());
                }

            } else if (editField == otpDigit2) {
                if (editable.toString().length() == 0) {
                    otpDigit1.requestFocus();
                    otpDigit1.setSelection(otpDigit1.getText().length());
                } else {
                    otpDigit3.requestFocus();
                    otpDigit3.setSelection(otpDigit3.getText().length());
                }

            } else if (editField == otpDigit3) {
                if (editable.toString().length() == 0) {
                    otpDigit2.requestFocus();
                    otpDigit2.setSelection(otpDigit2.getText().length());
                } else {
                    otpDigit4.requestFocus();
                    otpDigit4.setSelection(otpDigit4.getText().length());
                }

            } else if (editField == otpDigit4) {
                if (editable.toString().length() == 0) {
                    otpDigit3.requestFocus();
                    otpDigit3.setSelection(otpDigit3.getText().length());
                }
            }
        }
    }
}
