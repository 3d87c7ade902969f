/*
 * Help and support screen that shows its layout and closes when the back button is tapped. An
 * InternetReceiver registered in onCreate and unregistered in onDestroy calls
 * onInternetDisconnected and onInternetConnected. They share the connectionLost flag to show and
 * later dismiss the ConnectivityMonitor.
 */
package com.calmenex.stu.activities;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.calmenex.stu.R;
import com.calmenex.stu.receivers.InternetReceiver;

import connectivity.ConnectivityMonitor;

public class HelpSupport extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {
    public ConnectivityMonitor connectivityMonitor;
    public InternetReceiver receiver;
    public boolean connectionLost = false;

    @Override
    public final void onInternetConnected() {
        // A connected event with no earlier loss is ignored, so dismiss is never called without a
        // prior show.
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
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // connectivity code
        connectivityMonitor = new ConnectivityMonitor(3, 0);
        receiver = new InternetReceiver();
        receiver.listener = this;
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // connectivity code

        setContentView(R.layout.activity_help_support);

        LottieAnimationView lavHelpSupport = findViewById(R.id.lavHelpSupport);

        findViewById(R.id.fabHelp_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes with finish() directly rather than going through onBackPressed.
                finish();
            }
        });
    }

    @Override
    public final void onDestroy() {

        // connectivity code
        super.onDestroy();
        // Skips unregistering when no receiver was created.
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
