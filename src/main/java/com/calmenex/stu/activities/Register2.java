/*
 * Second registration screen, with a back button and a sign-up button that opens Congratulations.
 * It clears the task so the earlier registration screens are gone. Connectivity drops and
 * reconnects show and dismiss a ConnectivityMonitor overlay through the InternetReceiver
 * registered in onCreate and unregistered in onDestroy.
 */
package com.calmenex.stu.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calmenex.stu.R;
import com.calmenex.stu.receivers.InternetReceiver;

import connectivity.ConnectivityMonitor;

public class Register2 extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {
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
        connectivityMonitor.show(Register2.this);
    }
    public InternetReceiver internetReceiver;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // finish runs after the default back handling, so this screen is closed on back.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        connectivityMonitor = new ConnectivityMonitor(3, 0);
        internetReceiver = new InternetReceiver();
        internetReceiver.listener = Register2.this;
        registerReceiver(internetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        setContentView(R.layout.activity_register2);

        findViewById(R.id.fabRa2_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tvRa2_signUp).setOnClickListener(v -> {

                Intent intent = new Intent(this, Congratulations.class);
                // NEW_TASK with CLEAR_TASK clears the whole task before Congratulations starts, so
                // back from it cannot return to Register or Register2.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();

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
