/*
 * Forgot-password screen that shows its layout, sends the back button through onBackPressed and
 * hands clicks on the send-instructions text to SendInstructionsClickListener. An InternetReceiver
 * registered in onCreate and unregistered in onDestroy calls onInternetDisconnected and
 * onInternetConnected. Those two methods show and dismiss the ConnectivityMonitor and share the
 * connectionLost flag, so a dismiss only follows an earlier show.
 */
package com.calmenex.stu.activities;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calmenex.stu.R;
import com.calmenex.stu.receivers.InternetReceiver;

import connectivity.ConnectivityMonitor;

public class ForgotPassword extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {
    public ConnectivityMonitor connectivityMonitor;
    public InternetReceiver receiver;
    public boolean connectionLost = false;

    @Override
    public final void onInternetConnected() {
        // Dismiss only after a recorded loss, so a connected event that arrives while already
        // online never dismisses a monitor that was not shown.
        if (connectionLost) {
            connectionLost = false;
            connectivityMonitor.dismiss();
        }
    }

    @Override
    public final void onInternetDisconnected() {
        connectionLost = true;
        connectivityMonitor.show(this);
    }
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // connectivity code
        connectivityMonitor = new ConnectivityMonitor(3, 0);
        receiver = new InternetReceiver();
        receiver.listener = this;
        // Must stay paired with the unregister in onDestroy, or the receiver stays registered
        // after the activity is gone.
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // connectivity code

        setContentView(R.layout.activity_forgot_password);

        findViewById(R.id.fabFp_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        findViewById(R.id.tvFp_sendInstru).setOnClickListener(new SendInstructionsClickListener());
    }

    @Override
    public final void onDestroy() {

        // connectivity code
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        // connectivity code

    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
