/*
 * Launch screen that decides where the app starts. onCreate watches connectivity, loads saved
 * details, and starts a resolver task whose SplashResolutionListener either hands a status-2
 * result to resolver.d or calls routeAfterLaunch. routeAfterLaunch starts API calls based on
 * AppEngine.accessToken and initialActivity. openStartActivity maps initialActivity to the next
 * screen and finishes the splash. onActivityResult for request 100 either routes or restarts the
 * resolver task.
 */
package com.calmenex.stu;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.calmenex.stu.activities.Login;
import com.calmenex.stu.activities.MainActivity;
import com.calmenex.stu.activities.Notifications;
import com.calmenex.stu.activities.SetNewPasscode;
import com.calmenex.stu.activities.Welcome;
import com.calmenex.stu.module_on_boarding.OnBoarding;
import com.calmenex.stu.module_set_preferences.SetPreferences;
import com.calmenex.stu.receivers.InternetReceiver;
import com.calmenex.stu.zebra_sync.ApiResponses;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import connectivity.ConnectivityMonitor;

import k9.v_2;

import kb.k_2;

import app.base.FullscreenActivity;

public class Splash extends FullscreenActivity implements InternetReceiver.ConnectivityListener2 {

    /**
     * Shown while the connection is lost and dismissed when it returns, driven by the receiver
     * callbacks below.
     */
    public ConnectivityMonitor connectivityMonitor;
    /**
     * Replaced on each resolver attempt; SplashResolutionListener reads it when it calls
     * resolver.d.
     */
    public bb.b_2 resolver;
    /**
     * Registered in onCreate and unregistered in onDestroy; a null check there covers destruction
     * before creation finished.
     */
    public InternetReceiver internetReceiver;

    public final void routeAfterLaunch() {
        // With no access token the user is not signed in, so only the login country list is
        // fetched.
        if (AppEngine.accessToken == null) {
            // turn on Crashlytics data collection and persist the setting
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
            ApiResponses.loginCountries(Splash.this);
        }
        else {
            if (AppEngine.initialActivity.contains("SetPreferences")) {
                // The token refresh is issued before the data calls that follow in both branches.
                ApiResponses.refreshAccessToken(Splash.this,AppEngine.refreshToken,null);
                ApiResponses.refreshSetPreferencesApiThenOpenSetPreferenceActivity(Splash.this);
            }
            else {
                ApiResponses.refreshAccessToken(Splash.this,AppEngine.refreshToken,null);
                // A signed-in user who is not in the preferences step gets user info, the
                // application check and preferences fetched together.
                ApiResponses.loginUserInfo(Splash.this);
                ApiResponses.canAddApplication(Splash.this);
                ApiResponses.getPreferences(Splash.this);
            }
        }
    }

    public final void openStartActivity() {
        // A null initialActivity is tested first because the equals and contains checks below
        // would throw on null.
        if (AppEngine.initialActivity == null) {
            startActivity(new Intent(Splash.this, OnBoarding.class));
            finish();
        }
        else if (AppEngine.initialActivity.equals("Login") || AppEngine.initialActivity.equals("Passcode")) {
            // Both "Login" and "Passcode" open Login; only "Passcode" also refreshes the dashboard
            // first.
            if (AppEngine.initialActivity.equals("Passcode")) {
                ApiResponses.refreshDashboardApi(this);
            }
            startActivity(new Intent(Splash.this, Login.class));
            finish();
        }
        else if (AppEngine.initialActivity.equals("Welcome")) {
            startActivity(new Intent(Splash.this, Welcome.class));
            finish();
        }
        else if (AppEngine.initialActivity.contains("SetPreferences")) {
            startActivity(new Intent(Splash.this, SetPreferences.class));
            finish();
        }
        else if (AppEngine.initialActivity.contains("SetNewPasscode")) {
            startActivity(new Intent(Splash.this, SetNewPasscode.class));
            finish();
        }
        else {
            // Any other value opens the main screen, unless the launch intent carries a "from"
            // extra, in which case Notifications opens instead.
            String fromNotification = getIntent().getStringExtra("from");
            if (fromNotification != null) {
                startActivity(new Intent(Splash.this, Notifications.class));
            }
            else {
                startActivity(new Intent(Splash.this, MainActivity.class));
            }
            finish();
        }
    }

    @Override
    public void onInternetConnected() {
        connectivityMonitor.dismiss();
    }

    @Override
    public void onInternetDisconnected() {
        connectivityMonitor.show(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is handled here; other results just reach the superclass.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                // A successful result calls resolver.a when a resolver exists, then routes as
                // usual.
                if (resolver != null)
                    resolver.a();
                routeAfterLaunch();
            }
            else {
                // Otherwise a fresh resolver is made and the same listener chain as in onCreate is
                // attached, so the check runs again.
                resolver = p8.a_2.l(this);
                k_2 task = resolver.b();
                SplashResolutionListener listener = new SplashResolutionListener(this);
                v_2 executor = kb.d_2.a;
                task.b.a(new kb.e_2(executor, listener));
                // The listener is added to task.b before task.b() is called.
                task.b();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.splash_layout, null, false);
        // A null inflated view fails here with an explicit "rootView" message instead of at the
        // cast below.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        setContentView((RelativeLayout) view);
        connectivityMonitor = new ConnectivityMonitor(3, 0);
        internetReceiver = new InternetReceiver();
        internetReceiver.listener = this;
        // Connectivity broadcasts arrive through internetReceiver.listener, which is set just
        // above, so the callbacks reach this activity.
        registerReceiver(internetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Saved details are loaded before the resolver task is started, and that task later leads
        // to routeAfterLaunch.
        AppEngine.loadSavedDetails(this);
        resolver = p8.a_2.l(this);
        k_2 task = resolver.b();
        SplashResolutionListener listener = new SplashResolutionListener(this);
        v_2 executor = kb.d_2.a;
        task.b.a(new kb.e_2(executor, listener));
        task.b();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws for a receiver that was never registered, so it is skipped
        // when internetReceiver was never created.
        if (internetReceiver != null)
            unregisterReceiver(internetReceiver);
    }
}
