/*
 * Final step where the user sets a login passcode. It validates the entry, lets the user show or
 * hide it, records the "remember" choice through PasscodeCheckListener, and then saves. When
 * AppEngine.setPrefTestScoreId is 0, only the passcode goes to ApiResponses.loginSetPasscode.
 * Otherwise every preference gathered in AppEngine goes to ApiResponses.setPrefSubmit in one
 * BodySetPreferencesAll, and the number of scores depends on the test id. onStart records this
 * screen in AppEngine so it is saved as the initial activity. Back asks for confirmation before
 * going to Login.
 */
package com.calmenex.stu.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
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
import com.calmenex.stu.model.BodySetPreferencesAll;
import com.calmenex.stu.receivers.InternetReceiver;
import com.calmenex.stu.zebra_sync.ApiResponses;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import connectivity.ConnectivityMonitor;

public class SetNewPasscode extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {

    public ConnectivityMonitor connectivityMonitor;
    /**
     * Only onInternetDisconnected sets this, so a connect event dismisses the overlay only after a
     * drop was reported.
     */
    public boolean waitingForNetwork = false;

    @Override
    public final void onInternetConnected() {
        if (waitingForNetwork) {
            waitingForNetwork = false;
            connectivityMonitor.dismiss();
        }
    }

    @Override
    public final void onInternetDisconnected() {
        waitingForNetwork = true;
        connectivityMonitor.show(SetNewPasscode.this);
    }


    public FloatingActionButton backButton;
    public ImageButton showPasscodeButton, hidePasscodeButton;
    public EditText passcodeInput;
    public CheckBox rememberCheckBox;
    public TextView saveButton;
    public InternetReceiver internetReceiver;
    @Override
    public final void onBackPressed() {
        // super.onBackPressed is never called, so back never closes this screen directly. Only
        // "Yes" leaves, by starting Login.
        AppEngine.showAlertDialog(SetNewPasscode.this,null,null,
                "Are you sure to go back without saving the passcode?","Yes","Cancel",
                () -> {
            Intent intent = new Intent(SetNewPasscode.this,Login.class);
            // CLEAR_TOP finishes the activities above an existing Login in the task, this screen
            // included, so back from Login does not return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivity(intent);
                    return null;
                });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_new_passcode);

        connectivityMonitor = new ConnectivityMonitor(3, 0);
        internetReceiver = new InternetReceiver();
        internetReceiver.listener = SetNewPasscode.this;
        registerReceiver(internetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        AppEngine.setLightStatusBar(this, true);

        backButton = findViewById(R.id.fabSetNewPasscode_back);

        passcodeInput = findViewById(R.id.etPasscodeSNP);
        showPasscodeButton = findViewById(R.id.ibShowPasscodeSNP);
        hidePasscodeButton = findViewById(R.id.ibHidePasscodeSNP);

        rememberCheckBox = findViewById(R.id.cbSnp);
        saveButton = findViewById(R.id.tvSaveSNP);

        // Focus starts in the passcode field so the user can type at once.
        passcodeInput.requestFocus();

        backButton.setOnClickListener(v -> onBackPressed());

        // Handle show/hide password

        showPasscodeButton.setOnClickListener( v -> {
            // Show password
            passcodeInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // Changing the transformation method can move the cursor, so it is put back at the end
            // of the text.
            passcodeInput.setSelection(passcodeInput.getText().length());
            showPasscodeButton.setVisibility(View.GONE);
            hidePasscodeButton.setVisibility(View.VISIBLE);
        });

        hidePasscodeButton.setOnClickListener( v -> {
            passcodeInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            // Same cursor reset as above, done when masking the passcode again.
            passcodeInput.setSelection(passcodeInput.getText().length());
            hidePasscodeButton.setVisibility(View.GONE);
            showPasscodeButton.setVisibility(View.VISIBLE);
        });


        // The checkbox only updates the shared remember flag; nothing here reads it.
        rememberCheckBox.setOnCheckedChangeListener(new PasscodeCheckListener());
        saveButton.setOnClickListener( v -> {

            // Any text of four or more characters passes. Integer.parseInt below throws on
            // non-digits or values outside int range. Leading zeros are lost, so "0123" is sent as
            // 123.
            if (TextUtils.isEmpty(passcodeInput.getText().toString())) {
                passcodeInput.setError("Enter Login Passcode");passcodeInput.requestFocus();
            } else if (passcodeInput.getText().length() < 4) {
                passcodeInput.setError("Enter 4 Digit Passcode");passcodeInput.requestFocus();
            } else {
                AppEngine.showProgressDialog(4000,SetNewPasscode.this,"Updating passcode...");

                // A test score id of 0 sends only the passcode, through the login endpoint.
                if (AppEngine.setPrefTestScoreId==0){
                    BodySetNewPasscode body = new BodySetNewPasscode(Integer.parseInt(passcodeInput.getText().toString()));

                    ApiResponses.loginSetPasscode(SetNewPasscode.this,body);
                }
                else {
                    // Build the preferences body according to the selected test score id
                    BodySetPreferencesAll body = null;
                    // The share flag is inverted: sharing the passport later sends "no", and
                    // otherwise "yes" is sent.
                    String passportShare = AppEngine.setPrefPassportShareLater?"no":"yes";

                    // Ids up to 2, including any negative value, send no score values.
                    if (AppEngine.setPrefTestScoreId<=2){
                        body = new BodySetPreferencesAll(AppEngine.setPrefCountryId,AppEngine.setPrefInterestId,
                                AppEngine.setPrefQualification1Id,AppEngine.setPrefQualification1Marks,
                                AppEngine.setPrefQualification2Id,AppEngine.setPrefTestScoreId,
                                passportShare, AppEngine.setPrefPassportDetails,Integer.parseInt(passcodeInput.getText().toString()));
                    }
                    else if (AppEngine.setPrefTestScoreId<=5){
                   // Ids 3 to 5 send five scores, taken from list entries 0 to 4 in order. The
                   // list must hold at least five number strings.
                   body = new BodySetPreferencesAll(AppEngine.setPrefCountryId,AppEngine.setPrefInterestId,
                                AppEngine.setPrefQualification1Id,AppEngine.setPrefQualification1Marks,
                                AppEngine.setPrefQualification2Id,AppEngine.setPrefTestScoreId,
                                Float.parseFloat(AppEngine.etsWidgetsList.get(0)),
                                Float.parseFloat(AppEngine.etsWidgetsList.get(1)),
                                Float.parseFloat(AppEngine.etsWidgetsList.get(2)),
                                Float.parseFloat(AppEngine.etsWidgetsList.get(3)),
                                Float.parseFloat(AppEngine.etsWidgetsList.get(4)),
                                passportShare, AppEngine.setPrefPassportDetails,
                       Integer.parseInt(passcodeInput.getText().toString()));
                    }
                    else if (AppEngine.setPrefTestScoreId<=6){
                  // Id 6 sends a single score, taken from list entry 0.
                  body = new BodySetPreferencesAll(AppEngine.setPrefCountryId,AppEngine.setPrefInterestId,
                                AppEngine.setPrefQualification1Id,AppEngine.setPrefQualification1Marks,
                                AppEngine.setPrefQualification2Id,AppEngine.setPrefTestScoreId,
                                Float.parseFloat(AppEngine.etsWidgetsList.get(0)),
                                passportShare, AppEngine.setPrefPassportDetails,
                     Integer.parseInt(passcodeInput.getText().toString()));
                    }

                    else if (AppEngine.setPrefTestScoreId<=7){
                        // Id 7 sends six scores in list order: each section's score, then its
                        // percentile.
                        body = new BodySetPreferencesAll(AppEngine.setPrefCountryId,AppEngine.setPrefInterestId,
                                AppEngine.setPrefQualification1Id,AppEngine.setPrefQualification1Marks,
                                AppEngine.setPrefQualification2Id,AppEngine.setPrefTestScoreId,
                                Float.parseFloat(AppEngine.etsWidgetsList.get(0)),
                                Float.parseFloat(AppEngine.etsWidgetsList.get(1)),
                                Float.parseFloat(AppEngine.etsWidgetsList.get(2)),
                                Float.parseFloat(AppEngine.etsWidgetsList.get(3)),
                                Float.parseFloat(AppEngine.etsWidgetsList.get(4)),
                                Float.parseFloat(AppEngine.etsWidgetsList.get(5)),
                                passportShare, AppEngine.setPrefPassportDetails,
                                Integer.parseInt(passcodeInput.getText().toString()));
                    }


                    else if (AppEngine.setPrefTestScoreId<=8){
                         // Id 8 sends eight scores in list order: each section's score, then its
                         // percentile.
                         body = new BodySetPreferencesAll(AppEngine.setPrefCountryId,AppEngine.setPrefInterestId,
                                AppEngine.setPrefQualification1Id,AppEngine.setPrefQualification1Marks,
                                AppEngine.setPrefQualification2Id,AppEngine.setPrefTestScoreId,
                                Float.parseFloat(AppEngine.etsWidgetsList.get(0)),
                                Float.parseFloat(AppEngine.etsWidgetsList.get(1)),
                                Float.parseFloat(AppEngine.etsWidgetsList.get(2)),
                                Float.parseFloat(AppEngine.etsWidgetsList.get(3)),
                                Float.parseFloat(AppEngine.etsWidgetsList.get(4)),
                                Float.parseFloat(AppEngine.etsWidgetsList.get(5)),
                                Float.parseFloat(AppEngine.etsWidgetsList.get(6)),
                                Float.parseFloat(AppEngine.etsWidgetsList.get(7)),
                                passportShare, AppEngine.setPrefPassportDetails,
                                Integer.parseInt(passcodeInput.getText().toString()));
                    }

                    // Ids above 8 match no branch, so body is still null when it reaches
                    // setPrefSubmit.
                    ApiResponses.setPrefSubmit(SetNewPasscode.this,body);
                }

            }
        });
    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Undoes the registerReceiver call made in onCreate. It is skipped when no receiver was
        // created.
        if (internetReceiver!=null){
            unregisterReceiver(internetReceiver);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible. It stores this screen's name as the initial
        // activity and then persists AppEngine's details.
        AppEngine.initialActivity="SetNewPasscode";
        AppEngine.saveDetails(SetNewPasscode.this);
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
