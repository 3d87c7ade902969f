/*
 * Lets the user pick one area of interest from a three-column grid and submit it. onCreate
 * registers a connectivity receiver that shows or hides an offline notice. It then fills the grid
 * from a sorted copy of the shared AppEngine.interests list and enqueues a request whose
 * InterestsCallback receives this activity. The Done button sends interestId through
 * submitInterest only once selectedArea is set, and nothing in this class assigns either field.
 */
package com.calmenex.stu.module_set_preferences;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.receivers.InternetReceiver;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import java.util.ArrayList;

import connectivity.ConnectivityMonitor;

import app.preferences.InterestComparator;
import app.preferences.InterestAdapter;
import app.preferences.InterestSaveCallback;
import app.preferences.InterestsCallback;

public class SPInterest extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {

    public boolean offlineShown = false;
    public ConnectivityMonitor connectivityMonitor;
    public InternetReceiver internetReceiver;

    public RecyclerView recyclerView;
    public ArrayList areas;
    public int interestId;
    public String selectedArea;

    @Override
    public final void onInternetConnected() {
        // The notice is dismissed only when a disconnect showed it, so connected broadcasts while
        // already online do nothing.
        if (offlineShown) {
            offlineShown = false;
            connectivityMonitor.dismiss();
        }
    }

    @Override
    public final void onInternetDisconnected() {
        offlineShown = true;
        connectivityMonitor.show(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        connectivityMonitor = new ConnectivityMonitor(3, 0);
        internetReceiver = new InternetReceiver();
        internetReceiver.listener = this;
        // The receiver registered here is unregistered in onDestroy, so the two calls pair up over
        // the activity's lifetime.
        registerReceiver(internetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        setContentView(R.layout.activity_sp12);

        AppEngine.setLightStatusBar(this, true);

        // ArrayList's copy constructor throws on a null collection, so the shared list is created
        // empty before it is copied.
        if (AppEngine.interests == null) {
            AppEngine.interests = new ArrayList<>();
        }

        recyclerView = findViewById(R.id.rvSpInterest);
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        // Sorting a copy leaves the order of the shared AppEngine.interests list untouched.
        areas = new ArrayList<>(AppEngine.interests);
        areas.sort(new InterestComparator());
        InterestAdapter interestAdapter = new InterestAdapter(this, areas, null);
        recyclerView.setAdapter(interestAdapter);

        RetrofitClientManager_Url1.getInstance().getApi().setPrefInterests("YOUR_API_KEY")
                .enqueue(new InterestsCallback(this, this));

        findViewById(R.id.fabSpInterest_back).setOnClickListener(v -> finish());
        findViewById(R.id.tvSpInterest_done).setOnClickListener(v -> {
            // With no area chosen, the click only shows a hint and sends no request.
            if (selectedArea == null) {
                AppEngine.showToast(this, "info", "Select area of interest");
            } else {
                AppEngine.showProgressDialog(4000, this, "Updating interest...");
                submitInterest(interestId, this, this, selectedArea);
            }
        });
    }

    /**
     * Sends the chosen id with a bearer header built from AppEngine.accessToken. The result is
     * handled asynchronously by InterestSaveCallback, which gets the id, the activity and the area
     * name; onCreate passes the same activity as both activity and sPInterest.
     */
    public static void submitInterest(int id, Activity activity, SPInterest sPInterest, String interest) {
        RetrofitClientManager_Url1.getInstance().getApi().setPrefSubmitInterest(
                "YOUR_API_KEY",
                "Bearer " + AppEngine.accessToken,
                id, "no", "put"
                ).enqueue(new InterestSaveCallback(id, activity, sPInterest, interest));

    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check keeps unregisterReceiver from being called when no receiver was created.
        if (internetReceiver != null) {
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
