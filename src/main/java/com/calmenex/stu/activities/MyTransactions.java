/*
 * Shows the transactions layout with a back button and loads no data of its own. The only logic is
 * connectivity handling. onCreate registers an InternetReceiver that reports to this activity, a
 * disconnect shows a ConnectivityMonitor, a reconnect after a recorded disconnect dismisses it,
 * and onDestroy unregisters the receiver.
 */
package com.calmenex.stu.activities;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.receivers.InternetReceiver;

import connectivity.ConnectivityMonitor;

public class MyTransactions extends androidx.appcompat.app.AppCompatActivity implements InternetReceiver.ConnectivityListener2 {
    public ConnectivityMonitor connectivityMonitor;
    public boolean wasDisconnected = false;
    public InternetReceiver internetReceiver;

    @Override
    public final void onInternetConnected() {
        // Dismiss is skipped unless a disconnect was seen first, so a connected broadcast with no
        // prior loss does nothing.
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

        connectivityMonitor = new ConnectivityMonitor(3, 0);
        internetReceiver = new InternetReceiver();
        internetReceiver.listener = this;
        registerReceiver(internetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        setContentView(R.layout.activity_my_transactions);
        AppEngine.setLightStatusBar(this, true);

        // Back goes through onBackPressed, so it follows the normal back behaviour.
        findViewById(R.id.fabMt_back).setOnClickListener(v -> onBackPressed());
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
        if (internetReceiver != null) {
            unregisterReceiver(internetReceiver);
        }
    }
}
