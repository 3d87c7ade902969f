/*
 * Shows the bank details screen, whose add-new view opens a non-cancelable bottom sheet saying
 * that the feature is being updated. An InternetReceiver and a monitor report network loss. The
 * sheet is kept in the static AppEngine.bottomSheet field, so a sheet already showing there from
 * any screen that uses the field is dismissed before the new one replaces it.
 */
package com.calmenex.stu.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.DismissDialogListener;
import com.calmenex.stu.R;
import com.calmenex.stu.receivers.InternetReceiver;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import connectivity.ConnectivityMonitor;

public class BankDetails extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        connectivityMonitor = new ConnectivityMonitor(3, 0);

        // registering callback to receive boolean connection status, and receiver to listen for any internet changes after
        // activity has been launched
        internetReceiver = new InternetReceiver();
        internetReceiver.listener = BankDetails.this;
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(internetReceiver, intentFilter);

        setContentView(R.layout.activity_bank_details);
        AppEngine.setLightStatusBar(BankDetails.this, true);

        findViewById(R.id.fabBd_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.llBd_addNew).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String countryFlag = AppEngine.loginCountryFlag;
                // Inflated with no parent, so the root's layout parameters are not applied; the
                // sheet provides the container once the view is set as its content.
                @SuppressLint("InflateParams")
                View sheetView = ((LayoutInflater)
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                        inflate(R.layout.bottom_sheet_upgrading, null, false);
                Dialog d = AppEngine.bottomSheet;
                // Only a sheet that exists and is showing is dismissed. One that is already
                // dismissed or was never created is simply replaced.
                if (d != null && d.isShowing()) {
                    try {
                        AppEngine.bottomSheet.dismiss();
                    } catch (IllegalArgumentException e) {
                        if (AppEngine.bottomSheet.isShowing()) {
                            WindowManager.LayoutParams p = AppEngine.
                                    bottomSheet.getWindow().getAttributes();
                            p.token = null;
                            AppEngine.bottomSheet.getWindow().setAttributes(p);
                            AppEngine.bottomSheet.dismiss();
                        }
                    }
                }
                // The new sheet is bound to this activity and replaces the shared reference, so
                // later code reading AppEngine.bottomSheet sees this one.
                AppEngine.bottomSheet = new BottomSheetDialog(BankDetails.this, R.style.BottomSheet2);
                AppEngine.bottomSheet.setContentView(sheetView);
                // Not cancelable, so back presses and outside touches leave the sheet open. The OK
                // view, with its DismissDialogListener, is the control the sheet offers for
                // closing it.
                AppEngine.bottomSheet.setCancelable(false);
                String text = "Bank Details is currently under going an update. We will be back shortly.";
                ((TextView) AppEngine.bottomSheet.findViewById(R.id.tvBsUpgrading_text)).setText(text);
                ((TextView) AppEngine.bottomSheet.findViewById(R.id.tvBsUpgrading_ok)).
                        setOnClickListener(new DismissDialogListener());
                AppEngine.bottomSheet.show();
            }
        });
    }

    @Override
    public void onInternetDisconnected() {
        connected = true;
        connectivityMonitor.show(BankDetails.this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (internetReceiver != null)
            unregisterReceiver(internetReceiver);
    }
}
