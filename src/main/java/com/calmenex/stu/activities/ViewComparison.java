/*
 * Screen that shows a fixed layout with a light status bar, plus connectivity handling: a receiver
 * registered in onCreate reports connect and disconnect events, which show or dismiss a
 * ConnectivityMonitor, and is unregistered in onDestroy.
 */
package com.calmenex.stu.activities;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.receivers.InternetReceiver;

import connectivity.ConnectivityMonitor;

public class ViewComparison extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {
    // ===== VIEWS =====
    public ConnectivityMonitor connectivityMonitor;
    // ===== VIEWS =====

    // ===== OBJECTS =====
    public InternetReceiver internetReceiver;
    public boolean listeningForConnectivity = false;
    @Override
    public final void onInternetConnected() {
        // Dismisses only if a disconnect showed the monitor since the last connect; a connect
        // event arriving first does nothing.
        if (listeningForConnectivity) {
            listeningForConnectivity = false;
            connectivityMonitor.dismiss();
        }
    }

    @Override
    public final void onInternetDisconnected() {
        // Each disconnect sets the flag and shows the monitor again; repeated disconnects are not
        // counted.
        listeningForConnectivity = true;
        connectivityMonitor.show(this);
    }
    // ===== OBJECTS =====

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectivityMonitor = new ConnectivityMonitor(3, 0);

        // Internet Receiver Check
        internetReceiver = new InternetReceiver();
        internetReceiver.listener = this;
        registerReceiver(internetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Content View
        setContentView(R.layout.activity_view_comparison);
        AppEngine.setLightStatusBar(ViewComparison.this, true);
    }

    // ===== DESTROYS =====
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; unregistering a receiver that was never
        // registered would throw.
        if (internetReceiver != null)
            unregisterReceiver(internetReceiver);
    }
    // ===== DESTROYS =====

    // ===== MAIN =====
    @Override
    public final void onStart() {
        super.onStart();
    }
    @Override
    public final void onStop() {
        super.onStop();
    }
    // ===== MAIN =====
}
