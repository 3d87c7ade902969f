package com.calmenex.stu.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Receives ConnectivityManager.CONNECTIVITY_ACTION broadcasts for the screen that registered it and
 * tells that screen whether the network is there: onInternetConnected when it is (or comes back),
 * onInternetDisconnected when it is gone.
 */
public class InternetReceiver extends BroadcastReceiver {

    public ConnectivityListener2 listener;

    /**
     * A screen told when the network goes and comes back.
     */
    public interface ConnectivityListener2 {
        void onInternetConnected();

        void onInternetDisconnected();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        notify(listener, connected);
    }

    private static void notify(ConnectivityListener2 target, boolean connected) {
        if (target == null) {
            return;
        }
        if (connected) {
            target.onInternetConnected();
        } else {
            target.onInternetDisconnected();
        }
    }
}
