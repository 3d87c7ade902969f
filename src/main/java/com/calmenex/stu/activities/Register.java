/*
 * First registration screen. It holds the birth-date field, which the date picker listeners fill,
 * and a proceed button that opens Register2. Like the other screens, it shows a
 * ConnectivityMonitor overlay while the InternetReceiver registered in onCreate reports a drop.
 * onDestroy unregisters that receiver.
 */
package com.calmenex.stu.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.calmenex.stu.R;
import com.calmenex.stu.receivers.InternetReceiver;

import connectivity.ConnectivityMonitor;

public class Register extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {
    public  ConnectivityMonitor connectivityMonitor;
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
        connectivityMonitor.show(Register.this);
    }

    /**
     * Public so that DatePickerDateSetListener can write the formatted date and clear errors on
     * it.
     */
    public EditText dobInput;
    public InternetReceiver internetReceiver;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // finish runs after the default back handling, so the activity is closed on back.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        connectivityMonitor = new ConnectivityMonitor(3, 0);
        internetReceiver = new InternetReceiver();
        internetReceiver.listener = Register.this;
        registerReceiver(internetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        setContentView(R.layout.activity_register);
        dobInput=findViewById(R.id.etRa_dob);

        findViewById(R.id.fabRa_back).setOnClickListener(v -> onBackPressed());
        // Passing this activity lets the picker use it as its context and lets the date callback
        // reach dobInput.
        findViewById(R.id.ibRa_datePicker).setOnClickListener(new BirthDatePickerClickListener(Register.this));

        findViewById(R.id.tvRa_proceed).setOnClickListener(v -> {
                // Register is not finished here, so back from Register2 returns to this screen
                // with its entered date.
                startActivity(new Intent(this, Register2.class));
        });
    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (internetReceiver!=null){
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
