/*
 * Lets the user replace a numeric passcode. There are two text fields, each with a show/hide
 * button pair, and they are checked when Save is tapped. If both pass, the new and old values are
 * parsed to integers and sent in one asynchronous request, whose reply goes to
 * ChangePasscodeCallback. A connectivity receiver is registered in onCreate and unregistered in
 * onDestroy. It reports network changes through the two listener methods, which show or dismiss a
 * ConnectivityMonitor dialog and record whether it is up in dialogShowing.
 */
package com.calmenex.stu.activities;

import static android.net.ConnectivityManager.CONNECTIVITY_ACTION;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.BodySetNewPasscode;
import com.calmenex.stu.receivers.InternetReceiver;
import com.calmenex.stu.zebra_sync.EndpointManager;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import connectivity.ConnectivityMonitor;

/**
 * Implements the receiver's listener interface so the InternetReceiver built in onCreate can call
 * back into this activity when the network changes.
 */
public class ChangePasscode extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {

    public FloatingActionButton fabBack;
    public EditText etOldPasscode, etNewPasscode;
    public ImageButton ibShowOldPasscode, ibHideOldPasscode, ibShowNewPasscode, ibHideNewPasscode;
    public CheckBox changeCheckBox;
    public TextView saveButton;
    public ConnectivityMonitor connectivityMonitor;
    public InternetReceiver internetReceiver;
    /**
     * True only between onInternetDisconnected and the next onInternetConnected, so dismiss is called only
     * on a monitor that was shown.
     */
    public boolean dialogShowing = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectivityMonitor = new ConnectivityMonitor(3, 0);
        internetReceiver = new InternetReceiver();
        // The listener is set before registerReceiver so that the first broadcast already has a
        // target. Its callbacks only touch connectivityMonitor and dialogShowing, and both are
        // ready at this point.
        internetReceiver.listener = this;
        registerReceiver(internetReceiver, new IntentFilter(CONNECTIVITY_ACTION));
        setContentView(R.layout.activity_change_passcode);

        AppEngine.setLightStatusBar(this, true);

        fabBack = findViewById(R.id.fabBackChangeP);
        etOldPasscode = findViewById(R.id.etPasscodeChangeP_oldPasscode);
        ibShowOldPasscode = findViewById(R.id.ibShowPasscodeChangeP_oldPasscode);
        ibHideOldPasscode = findViewById(R.id.ibHidePasscodeChangeP_oldPasscode);
        etNewPasscode = findViewById(R.id.etPasscodeChangeP);
        ibShowNewPasscode = findViewById(R.id.ibShowPasscodeChangeP);
        ibHideNewPasscode = findViewById(R.id.ibHidePasscodeChangeP);
        changeCheckBox = findViewById(R.id.cbChangeP);
        saveButton = findViewById(R.id.tvSaveChangeP);

        fabBack.setOnClickListener(v -> onBackPressed());

        // HideReturnsTransformationMethod shows the typed digits in plain text. setSelection then
        // puts the caret back at the end of the text. The two buttons swap visibility so the next
        // tap undoes the change.
        ibShowOldPasscode.setOnClickListener(v -> {
            etOldPasscode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etOldPasscode.setSelection(etOldPasscode.getText().length());
            ibShowOldPasscode.setVisibility(View.GONE);
            ibHideOldPasscode.setVisibility(View.VISIBLE);
        });

        // Mirror of the show handler: it masks the field again and brings back the show button.
        ibHideOldPasscode.setOnClickListener(v -> {
            etOldPasscode.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etOldPasscode.setSelection(etOldPasscode.getText().length());
            ibHideOldPasscode.setVisibility(View.GONE);
            ibShowOldPasscode.setVisibility(View.VISIBLE);
        });

        // The same show/hide pair as the old-passcode field, applied to the new-passcode field.
        ibShowNewPasscode.setOnClickListener(v -> {
            etNewPasscode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etNewPasscode.setSelection(etNewPasscode.getText().length());
            ibShowNewPasscode.setVisibility(View.GONE);
            ibHideNewPasscode.setVisibility(View.VISIBLE);
        });

        ibHideNewPasscode.setOnClickListener(v -> {
            etNewPasscode.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etNewPasscode.setSelection(etNewPasscode.getText().length());
            ibHideNewPasscode.setVisibility(View.GONE);
            ibShowNewPasscode.setVisibility(View.VISIBLE);
        });

        saveButton.setOnClickListener(v -> {
            // Checks run in order and stop at the first failure, marking only that field: old
            // empty, old shorter than 4, new empty, new shorter than 4. For example, old "12"
            // flags the old field without checking the new one. Old "1234" with an empty new field
            // gives "Enter New Passcode". Any length of 4 or more passes.
            if (TextUtils.isEmpty(etOldPasscode.getText().toString())) {
                etOldPasscode.setError("Enter Old Passcode"); etOldPasscode.requestFocus();
            } else if (etOldPasscode.getText().length() < 4) {
                etOldPasscode.setError("Passcode length must be of 4 Digits"); etOldPasscode.requestFocus();
            } else if (TextUtils.isEmpty(etNewPasscode.getText().toString())) {
                etNewPasscode.setError("Enter New Passcode"); etNewPasscode.requestFocus();
            } else if (etNewPasscode.getText().length() < 4) {
                etNewPasscode.setError("Passcode length must be of 4 Digits"); etNewPasscode.requestFocus();
            } else {
                // The progress dialog is shown before the request is enqueued. Inside this lambda,
                // this is the activity itself, so updatePasscode gets the same instance for both
                // parameters. The body takes the new value, the action "update" and the old value,
                // in that order.
                AppEngine.showProgressDialog(4000, ChangePasscode.this, "Updating passcode...");
                updatePasscode(ChangePasscode.this, this, new BodySetNewPasscode(
                        Integer.parseInt(etNewPasscode.getText().toString()),
                        "update",
                        Integer.parseInt(etOldPasscode.getText().toString())
                ));
            }
        });
    }

    @Override
    public final void onStart() {super.onStart();}

    @Override
    public final void onStop() {super.onStop();}

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        if (internetReceiver != null) {unregisterReceiver(internetReceiver);} // else this not registered
    }

    /**
     * Static. It gets the API from the shared Retrofit client and sends AppEngine.API_KEY plus a
     * "Bearer " header built from AppEngine.accessToken as it stands at call time. The request is
     * enqueued, so this returns before any reply. The callback receives both activity references
     * and the same body object.
     */
    public static void updatePasscode(Activity activity, ChangePasscode activity2, BodySetNewPasscode body) {
        EndpointManager endpointManager = RetrofitClientManager_Url1.getInstance().getApi();
        String apiKey = AppEngine.API_KEY;
        endpointManager.loginSetPasscode(apiKey, "Bearer " + AppEngine.accessToken, body)
                .enqueue(new ChangePasscodeCallback(activity, activity2, body));
    }

    @Override
    public final void onInternetConnected() {
        // A connect event that arrives when no dialog was shown changes nothing.
        if (dialogShowing) {
            dialogShowing = false;
            connectivityMonitor.dismiss();
        }
    }

    @Override
    public final void onInternetDisconnected() {
        // Each disconnect event sets the flag and calls show again, even if the dialog is already
        // up.
        dialogShowing = true;
        connectivityMonitor.show(this);
    }

}
