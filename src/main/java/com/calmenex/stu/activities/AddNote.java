/*
 * Shows a note editor with focus in its text field and a save view that closes the activity, while
 * an InternetReceiver and a monitor report network loss. The receiver is registered in onCreate
 * with this activity as its listener and unregistered in onDestroy. The two connectivity callbacks
 * share the connected flag and the monitor.
 */
package com.calmenex.stu.activities;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.receivers.InternetReceiver;

import connectivity.ConnectivityMonitor;

public class AddNote extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {
    public InternetReceiver internetReceiver;
    /**
     * True only while a reported disconnect has the monitor showing.
     */
    public boolean connected = false;
    public ConnectivityMonitor connectivityMonitor;
    public EditText et;
    public TextView tvSave;

    @Override
    public void onInternetConnected() {
        // The monitor is stopped only after a reported disconnect started it, so repeated
        // broadcasts do nothing.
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
        internetReceiver.listener = AddNote.this;
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(internetReceiver, intentFilter);

        AppCompatActivity activity = AddNote.this;
        setContentView(R.layout.activity_add_note);
        AppEngine.setLightStatusBar(activity, true);

        et = findViewById(R.id.etAn);
        tvSave = findViewById(R.id.tvAnSave);

        // Focus goes to the note field as soon as the layout is up, so typing starts there.
        et.requestFocus();
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save calls finish, which returns to the screen below this one in the back stack.
                finish();
            }
        });
    }


    @Override
    public void onInternetDisconnected() {
        connected = true;
        connectivityMonitor.show(AddNote.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered after super.onDestroy, so the registration made in onCreate
        // does not outlive the activity.
        if (internetReceiver != null)
            unregisterReceiver(internetReceiver);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
    }


}
