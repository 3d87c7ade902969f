/*
 * Settings screen that toggles notifications, opens the passcode, help and web pages, and offers a
 * login to another account through ChangeAccountClickListener. The notification flag lives in
 * AppEngine.notificationOn and is saved through AppEngine.saveDetails on every toggle. onCreate
 * registers an InternetReceiver that shows a ConnectivityMonitor while offline, and onDestroy
 * unregisters it.
 */
package com.calmenex.stu.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.receivers.InternetReceiver;

import connectivity.ConnectivityMonitor;

public class MySettings extends androidx.appcompat.app.AppCompatActivity implements InternetReceiver.ConnectivityListener2 {
    public SwitchCompat settingsSwitch;
    public TextView changePasscodeText, loginNewAccountText, helpSupportText, contactUsText, termsText;
    public ConnectivityMonitor connectivityMonitor;
    /**
     * Records a disconnect, so onInternetConnected dismisses the monitor only after it was shown.
     */
    public boolean wasDisconnected = false;
    public InternetReceiver internetReceiver;

    @Override
    public final void onInternetConnected() {
        if (wasDisconnected) {
            wasDisconnected = false;
            connectivityMonitor.dismiss();
        }
    }

    @Override
    public final void onInternetDisconnected() {
        wasDisconnected = true;
        connectivityMonitor.show(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The listener is set before the receiver is registered, so broadcasts reach this activity
        // from the start.
        connectivityMonitor = new ConnectivityMonitor(3, 0);
        internetReceiver = new InternetReceiver();
        internetReceiver.listener = this;
        registerReceiver(internetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        setContentView(R.layout.activity_my_settings);
        AppEngine.setLightStatusBar(this, true);

        settingsSwitch = findViewById(R.id.switchSettings);
        changePasscodeText = findViewById(R.id.tvSettings_changePasscode);
        loginNewAccountText = findViewById(R.id.tvSettings_loginToNewAccount);
        helpSupportText = findViewById(R.id.tvSettings_helpSupport);
        contactUsText = findViewById(R.id.tvSettings_contactUs);
        termsText = findViewById(R.id.tvSettings_terms);

        // The switch is set before its listener is attached, so restoring the saved state neither
        // saves again nor shows the toast.
        settingsSwitch.setChecked(AppEngine.notificationOn);

        findViewById(R.id.fabMySettings_back).setOnClickListener(v -> onBackPressed());

        // Each toggle updates the shared flag and persists it at once; there is no separate save
        // step.
        settingsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppEngine.notificationOn = isChecked;
            AppEngine.saveDetails(MySettings.this);

            AppEngine.showToast(MySettings.this, "success", "Changes Saved");
        });

        changePasscodeText.setOnClickListener(v -> startActivity(new Intent(MySettings.this, ChangePasscode.class)));

        // The listener holds this activity, so its confirmation dialog and progress dialog appear
        // on this screen.
        loginNewAccountText.setOnClickListener(new ChangeAccountClickListener(this));

        helpSupportText.setOnClickListener(v -> startActivity(new Intent(MySettings.this, HelpSupport.class)));

        contactUsText.setOnClickListener(v -> {
            // Both web links open in AppBrowser, which gets the page title and address through the
            // webViewTitle and webViewUrl extras.
            Intent intent = new Intent(MySettings.this, AppBrowser.class);
            intent.putExtra("webViewTitle", "Contact Us");
            intent.putExtra("webViewUrl", "https://www.portal.example/contact-us/");
            startActivity(intent);
        });

        termsText.setOnClickListener(v -> {
            Intent intent = new Intent(MySettings.this, AppBrowser.class);
            intent.putExtra("webViewTitle", "Terms of Use");
            intent.putExtra("webViewUrl", "https://app.portal.example/terms-students");
            startActivity(intent);
        });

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
    public final void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in onCreate.
        if (internetReceiver != null) {
            unregisterReceiver(internetReceiver);
        }
    }
}
