/*
 * Hosts the edit-application layout and shows or hides a connectivity notice as an
 * InternetReceiver reports network changes. onCreate registers the receiver for
 * connectivity-change broadcasts with this activity as its listener, and onDestroy unregisters it.
 */
package com.calmenex.stu.activities;

import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.receivers.InternetReceiver;

import connectivity.ConnectivityMonitor;

public class EditApplication extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {

    public ConnectivityMonitor connectivityMonitor;
    public InternetReceiver internetReceiver;
    public boolean offline = false;


    @Override
    public final void onInternetConnected() {
        // The offline flag limits dismiss to reconnects that follow a reported disconnect; a
        // reconnect with no prior disconnect does nothing.
        if (offline) {
            offline = false;
            connectivityMonitor.dismiss();
        }
    }

    @Override
    public final void onInternetDisconnected() {
        offline = true;
        connectivityMonitor.show(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectivityMonitor = new ConnectivityMonitor(3, 0);
        internetReceiver = new InternetReceiver();
        internetReceiver.listener = this;
        // The receiver must be registered here and unregistered in onDestroy, so registration
        // lasts from creation to destruction.
        registerReceiver(internetReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        setContentView(R.layout.activity_edit_application);
        AppEngine.setLightStatusBar(this, true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (internetReceiver != null) {
            unregisterReceiver(internetReceiver);
        }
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
