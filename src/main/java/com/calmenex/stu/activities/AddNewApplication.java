/*
 * Shows the new-application layout with a light status bar and tracks network state for as long as
 * the activity exists. The registered InternetReceiver calls back into this activity. A disconnect
 * sets the connected flag and shows the monitor, a later connect clears the flag and dismisses it,
 * and onDestroy unregisters the receiver.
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

public class AddNewApplication extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {
    public InternetReceiver internetReceiver;
    /**
     * True only between a reported disconnect and the next reported connect.
     */
    public boolean connected = false;
    public ConnectivityMonitor connectivityMonitor;


    @Override
    public void onInternetConnected() {
        // The monitor is stopped only after a reported disconnect started it.
        if (connected) {
            connected = false;
            connectivityMonitor.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        connectivityMonitor = new ConnectivityMonitor(3, 0);

        // registering callback to receive boolean connection status, and receiver to listen for any internet changes after
        // activity has been launched
        internetReceiver = new InternetReceiver();
        internetReceiver.listener = AddNewApplication.this;
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(internetReceiver, intentFilter);

        AppCompatActivity activity = AddNewApplication.this;
        setContentView(R.layout.activity_add_new_application);
        AppEngine.setLightStatusBar(activity, true);
    }


    @Override
    public void onInternetDisconnected() {
        connected = true;
        connectivityMonitor.show(AddNewApplication.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null only if onCreate ended before creating the receiver. Unregistering a receiver that
        // was never registered would throw.
        if (internetReceiver != null)
            unregisterReceiver(internetReceiver);
    }


}
