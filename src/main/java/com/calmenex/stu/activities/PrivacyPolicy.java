/*
 * Shows the privacy policy layout with a back button. While open, it watches connectivity, showing
 * the ConnectivityMonitor notice on disconnect and dismissing it once the connection returns. The
 * receiver is registered in onCreate before the layout is set and unregistered in onDestroy. The
 * agree button gets a listener that does nothing.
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

public class PrivacyPolicy extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {

    public InternetReceiver internetReceiver;
    public ConnectivityMonitor connectivityMonitor;
    /**
     * Set on disconnect, so dismiss is called only for a notice that is showing.
     */
    public boolean noInternetShown = false;

    @Override
    public final void onInternetConnected() {
        if (noInternetShown) {
            noInternetShown = false;
            connectivityMonitor.dismiss();
        }
    }

    @Override
    public final void onInternetDisconnected() {
        noInternetShown = true;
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

        //InternetReceiver Registration
        connectivityMonitor = new ConnectivityMonitor(3, 0);
        internetReceiver     = new InternetReceiver();
        internetReceiver.listener = this;
        IntentFilter filter  = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(internetReceiver, filter);

        setContentView(R.layout.activity_privacy_policy);

        findViewById(R.id.fabPp_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Clicks on agree are consumed without any effect.
        findViewById(R.id.tvPp_agree).setOnClickListener(new NoOpClickListener());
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
        // Pairs with the registration in onCreate so the receiver does not outlive the screen.
        if (internetReceiver != null)
            unregisterReceiver(internetReceiver);
    }
}
