/*
 * Shows an error screen whose home button and back key both leave it and relaunch the app, and
 * shows or hides a connectivity notice as an InternetReceiver reports network changes.
 * onBackPressed lets the superclass handle back, then starts this package's launch intent in a new
 * task; if the package manager returns no launch intent, it opens the store listing for the same
 * package instead. onCreate registers the receiver with this activity as listener, and onDestroy
 * unregisters it.
 */
package com.calmenex.stu.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calmenex.stu.R;
import com.calmenex.stu.receivers.InternetReceiver;

import connectivity.ConnectivityMonitor;

public class ErrorHandlerActivity extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {

    public ConnectivityMonitor connectivityMonitor;
    public InternetReceiver internetReceiver;
    public boolean offline = false;

    @Override
    public final void onInternetConnected() {
        // The offline flag limits dismiss to reconnects that follow a reported disconnect.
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
    public final void onBackPressed() {
        super.onBackPressed();
        Intent playStoreIntent = getPackageManager().getLaunchIntentForPackage("com.calmenex.stu");
        if (playStoreIntent != null) {
            playStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(playStoreIntent);
        } else {
            Intent fallbackIntent = new Intent(Intent.ACTION_VIEW);
            fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fallbackIntent.setData(Uri.parse("market://details?id=com.calmenex.stu"));
            startActivity(fallbackIntent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectivityMonitor = new ConnectivityMonitor(3, 0);
        internetReceiver = new InternetReceiver();
        internetReceiver.listener = this;
        registerReceiver(internetReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        setContentView(R.layout.activity_error_handler);
        // The home button goes through onBackPressed so both exits take the same relaunch path.
        findViewById(R.id.tvGoToHome).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (internetReceiver != null) {
            unregisterReceiver(internetReceiver);
        }
    }
}
