/*
 * Shows a student's header details from the launching Intent and a paged list of that student's
 * active applications. onCreate installs an empty adapter, adds an ApplicationsScrollListener and
 * requests the first page through loadApplications. Each reply is applied by an
 * ApplicationsCallback, which writes this activity's public list, adapter, progress and nextPage
 * fields. An InternetReceiver shows or dismisses a ConnectivityMonitor while the screen exists.
 */
package com.calmenex.stu.activities;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ApplicationsAdapter;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.receivers.InternetReceiver;
import com.calmenex.stu.zebra_sync.EndpointManager;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import java.util.ArrayList;

import connectivity.ConnectivityMonitor;

public class StudentApplications extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {
    public static final int FIRST_PAGE_INDEX = 0;
    /**
     * Rows requested per page. The same value is passed into each ApplicationsCallback, so a
     * retried request keeps it.
     */
    public final int pageSize = 15;
    public ApplicationsAdapter adapter;
    /**
     * Holds every row shown. ApplicationsCallback replaces it on a first page and appends to it on
     * later ones.
     */
    public ArrayList applicationList;
    public InternetReceiver internetReceiver;
    public ProgressBar progressBar;
    public LinearLayout noDataLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public boolean actionModeActive = false;
    /**
     * Starts at 1 while nextPage starts at 0, so the first reply meets page > nextPage and is
     * treated as a first page.
     */
    public int currentPage = 1;
    public boolean loading = false;
    /**
     * Written from each applied reply's metadata and compared with the requested page to choose
     * between replacing and appending.
     */
    public int nextPage = 0;
    public ProgressBar paginationProgressBar;
    public ArrayList newPageList;
    public int visibleItemCount;
    public int totalItemCount;
    public ConnectivityMonitor connectivityMonitor;

    /**
     * The activity passed in is used by the callback for toasts and for the repeat after a token
     * refresh. Page and size go both into the request and into the callback.
     */
    public void loadApplications(Activity activity, int pageSize, int page) {
        EndpointManager retrofitAPI = RetrofitClientManager_Url1.getInstance().getApi();
        String loginCountryFlag = AppEngine.loginCountryFlag;
        String tenantID = "YOUR_TENANT_ID";
        String authToken = "Bearer " + AppEngine.accessToken;
        retrofitAPI.applicationsActive(tenantID, authToken, pageSize, page).enqueue(new ApplicationsCallback(page, pageSize, activity, this));
    }

    @Override
    public final void onInternetDisconnected() {
        // Here actionModeActive records that the monitor was started, and onInternetConnected stops
        // the monitor only when it is set.
        actionModeActive = true;
        connectivityMonitor.show(this);
    }

    @Override
    public final void onInternetConnected() {
        if (actionModeActive) {
            actionModeActive = false;

            connectivityMonitor.dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        connectivityMonitor = new ConnectivityMonitor(3, 0);

        internetReceiver = new InternetReceiver();
        internetReceiver.listener = this;
        registerReceiver(internetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        setContentView(R.layout.activity_student_applications);

        AppEngine.setLightStatusBar(this, true);

        progressBar = findViewById(R.id.pbSaa);
        noDataLayout = findViewById(R.id.llSaa_noData);
        recyclerView = findViewById(R.id.rvSaa);
        paginationProgressBar = findViewById(R.id.pbSaa_pagination);

        ((TextView) findViewById(R.id.tvSaa_studentId)).setText(getIntent().getStringExtra("studentId"));
        ((TextView) findViewById(R.id.tvSaa_studentName)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.tvSaa_email)).setText(getIntent().getStringExtra("email"));
        ((TextView) findViewById(R.id.tvSaa_address)).setText(getIntent().getStringExtra("address"));

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // An empty adapter is attached before the first request so the RecyclerView has one. The
        // first reply replaces it with an adapter over a new list.
        applicationList = new ArrayList<Object>();
        adapter = new ApplicationsAdapter(this, applicationList, null);
        recyclerView.setAdapter(adapter);

        // Scroll listener to load more pages
        recyclerView.addOnScrollListener(new ApplicationsScrollListener(this));

        // Runs after all view fields are set, because the callback writes to progressBar,
        // recyclerView and noDataLayout.
        loadApplications(this, pageSize, currentPage);

        findViewById(R.id.fabSaa_back).setOnClickListener(new FinishOnClickListener(this));
        findViewById(R.id.fabSaa_call).setOnClickListener(new MobileClickListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (internetReceiver != null) {
            unregisterReceiver(internetReceiver);
        }
    }
}
