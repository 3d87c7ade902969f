/*
 * Shows an animated confirmation screen in one of two modes, chosen by the intent extras. When all
 * of text0 to text3 are present, it shows the caller's text, and the bottom link either finishes
 * or opens MainActivity on the applications tab. Otherwise it records "SetPreferences0" as
 * AppEngine.initialActivity and saves it. In that mode the link saves again and calls
 * ApiResponses.refreshSetPreferencesApiThenOpenSetPreferenceActivity. Connectivity changes show or
 * dismiss a ConnectivityMonitor dialog.
 */
package com.calmenex.stu.activities;

import static android.net.ConnectivityManager.CONNECTIVITY_ACTION;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.receivers.InternetReceiver;
import com.calmenex.stu.zebra_sync.ApiResponses;

import connectivity.ConnectivityMonitor;

public class Congratulations extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {

    public TextView titleText, statusText, secondaryText, setPrefText;
    public ProgressBar progressBar;
    public ConnectivityMonitor connectivityMonitor;
    public InternetReceiver internetReceiver;
    /**
     * hasTextExtras selects the mode. finishCurrent chooses between finishing and opening
     * MainActivity in the caller-text mode. dialogShowing tracks the connectivity dialog.
     */
    public boolean hasTextExtras = false, finishCurrent = false, dialogShowing = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_congratulations);

        connectivityMonitor = new ConnectivityMonitor(3, 0);
        internetReceiver = new InternetReceiver();
        internetReceiver.listener = this;
        registerReceiver(internetReceiver, new IntentFilter(CONNECTIVITY_ACTION));

        AppEngine.setLightStatusBar(this, true);

        titleText = findViewById(R.id.textFd_youHaveSaved);
        statusText = findViewById(R.id.tvFi_status);
        progressBar = findViewById(R.id.pbCong);
        secondaryText = findViewById(R.id.tv22);
        setPrefText = findViewById(R.id.tvCong_setPref);

        // The cast assumes the image's drawable is an AnimatedVectorDrawable. start runs the
        // animation as the screen opens.
        AnimatedVectorDrawable graphic = (AnimatedVectorDrawable) ((ImageView) findViewById(R.id.ivItemProgramRecom)).getDrawable();
        graphic.start();

        // All four extras must be non-null. If any one is missing, the default mode is used and
        // the others are ignored.
        if (getIntent().getStringExtra("text0") != null && getIntent().getStringExtra("text1") != null && getIntent().getStringExtra("text2") != null && getIntent().getStringExtra("text3") != null) {
            hasTextExtras = true;
            // Only the presence of finishCurrentActivity matters, not its value.
            if (getIntent().getStringExtra("finishCurrentActivity") != null) {finishCurrent = true;}
            titleText.setText(getIntent().getStringExtra("text0"));
            statusText.setText(getIntent().getStringExtra("text1"));
            secondaryText.setText(getIntent().getStringExtra("text2"));
            // text2 is set on the view, but the view is hidden straight away.
            secondaryText.setVisibility(View.GONE);
            setPrefText.setText(getIntent().getStringExtra("text3"));
        } else {
            // The default mode saves the initial screen at creation, so it is stored even if the
            // link is never tapped.
            AppEngine.initialActivity = "SetPreferences0";
            AppEngine.saveDetails(this);
        }

        setPrefText.setOnClickListener(v -> {
            if (hasTextExtras) {
                // In caller-text mode, finish returns to the previous screen. Otherwise
                // MainActivity opens on the "applications" tab, and this activity is not finished.
                if (finishCurrent) {finish();} else {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("openTab", "applications");
                    startActivity(intent);
                }
            } else {
                // In default mode, the progress bar becomes visible and initialActivity is saved
                // again before the ApiResponses call receives this activity.
                progressBar.setVisibility(View.VISIBLE);
                AppEngine.initialActivity = "SetPreferences0";
                AppEngine.saveDetails(this);
                ApiResponses.refreshSetPreferencesApiThenOpenSetPreferenceActivity(this);
            }
        });
    }

    @Override
    public final void onStart() {super.onStart();}

    @Override
    public final void onStop() {super.onStop();}

    @Override
    public final void onPause() {super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (internetReceiver != null) {unregisterReceiver(internetReceiver);} // else this not registered
    }

    @Override
    public final void onInternetConnected() {
        if (dialogShowing) {
            dialogShowing = false;
            connectivityMonitor.dismiss();
        }
    }

    @Override
    public final void onInternetDisconnected() {
        dialogShowing = true;
        connectivityMonitor.show(this);
    }

}
