/*
 * Shows the terms and conditions layout and, like the timeline screen, registers an
 * InternetReceiver in onCreate whose callbacks show and dismiss a ConnectivityMonitor. The loading
 * flag pairs each show with one dismiss, and the receiver is unregistered in onDestroy. The back
 * button goes through onBackPressed, and the agree text gets an AgreeListener.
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

public class TermsConditions extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {


    public ConnectivityMonitor monitor;
    public InternetReceiver receiver;
    /**
     * True only between a disconnect that showed the monitor and the next connect that dismisses
     * it.
     */
    public boolean loading = false;

    @Override
    public final void onInternetConnected() {
        if (loading) {
            loading = false;
            monitor.dismiss();
        }
    }

    @Override
    public final void onInternetDisconnected() {
        loading = true;
        monitor.show(this);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        monitor = new ConnectivityMonitor(3, 0);

        receiver = new InternetReceiver();
        receiver.listener = this;
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, filter);

        // Content layout
        setContentView(R.layout.activity_terms_conditions);

        // Back
        View fabBack = findViewById(R.id.fabTac_back);
        fabBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button goes through onBackPressed, so it and the system back key share one
                // exit path.
                onBackPressed();
            }
        });

        View tvAgree = findViewById(R.id.tvTac_agree);
        // Attaching AgreeListener makes the agree text clickable, but a tap runs its empty
        // handler.
        tvAgree.setOnClickListener(new AgreeListener());
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check skips unregistering if onCreate never assigned the receiver.
        if (receiver!=null) {
            unregisterReceiver(receiver);
        }
    }
}
