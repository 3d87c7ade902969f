/*
 * Screen that lists offers fetched from the API. onCreate registers a connectivity receiver,
 * installs an empty OffersAdapter and queues the first request, whose OffersResponseCallback hides
 * the progress bar and may swap in a filled adapter. Connectivity events show or dismiss a
 * ConnectivityMonitor, with listeningForConnectivity tracking whether it was shown. The receiver
 * registered in onCreate is unregistered in onDestroy.
 */
package com.calmenex.stu.activities;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelOffersResponse;
import com.calmenex.stu.receivers.InternetReceiver;
import com.calmenex.stu.zebra_sync.EndpointManager;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import java.util.ArrayList;

import connectivity.ConnectivityMonitor;

import app.adapters.OffersAdapter;

import retrofit2.Call;

public class ViewAllOffers extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {
    // ===== VIEWS =====
    public ConnectivityMonitor connectivityMonitor;
    /**
     * Public so OffersResponseCallback can set a new adapter on it and hide the progress bar
     * below.
     */
    public RecyclerView offersRecyclerView;
    public ProgressBar progressBar;
    // ===== VIEWS =====

    // ===== OBJECTS =====
    public InternetReceiver internetReceiver;
    /**
     * True only between a disconnect event and the next connect event.
     */
    public boolean listeningForConnectivity = false;
    @Override
    public final void onInternetConnected() {
        // The flag keeps unregister() from running on a monitor that was never registered, for
        // example when a connect arrives before any disconnect.
        if (listeningForConnectivity) {
            listeningForConnectivity = false;
            connectivityMonitor.dismiss();
        }
    }

    @Override
    public final void onInternetDisconnected() {
        // Runs on every disconnect event. Only the flag is kept, not a count of registrations.
        listeningForConnectivity = true;
        connectivityMonitor.show(this);
    }
    // ===== OBJECTS =====

    // ===== CONST =====
    public static final int DEFAULT_FLAG = 0x0;
    // ===== CONST =====

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectivityMonitor = new ConnectivityMonitor(3, 0);

        // Internet Receiver Check
        internetReceiver = new InternetReceiver();
        internetReceiver.listener = this;
        // Registered before the layout is set; onDestroy unregisters it, so the two calls must
        // stay paired.
        registerReceiver(internetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Content View
        setContentView(R.layout.activity_view_all_offers);

        // Initialize Views
        progressBar = findViewById(R.id.pbViewAllOffers);
        offersRecyclerView = findViewById(R.id.rvOffers);
        offersRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // An adapter is set right away so the list has one before the network reply arrives.
        OffersAdapter offersAdapter = new OffersAdapter(new ArrayList<>()); // Start with empty list
        offersRecyclerView.setAdapter(offersAdapter);

        // Fetch the data from the API
        loadOffers(ViewAllOffers.this);

        // OnClick Listeners
        findViewById(R.id.fabOffersBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    // ===== NETWORKS RR =====
    public final void loadOffers (Activity activity) {
        EndpointManager api = RetrofitClientManager_Url1.getInstance().getApi();
        // The token is read on every call, so a call made after AppEngine.accessToken changes,
        // such as the retry, sends the new value.
        String authorization = "Bearer " + AppEngine.accessToken;
        String clientId = "YOUR_API_KEY";
        Call<ModelOffersResponse> call = api. getAllOffers(clientId, authorization);
        // Each call creates a fresh callback; the activity argument is kept for its toasts and for
        // a later retry.
        call.enqueue(new OffersResponseCallback(ViewAllOffers.this, activity));
    }
    // ===== NETWORKS RR =====

    // ===== DESTROYS =====
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver from onCreate, guarded for the case where it was never created.
        if (internetReceiver != null)
            unregisterReceiver(internetReceiver);
    }
    // ===== DESTROYS =====
}
