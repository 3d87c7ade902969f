/*
 * Shows notifications from the server in a vertical list with dividers, loading them page by page
 * with 15 records per request. onCreate registers a connectivity receiver, builds the list and
 * asks for page 1. NotificationsResponseCallback writes each response back into this activity's
 * public fields and either replaces the list or extends it. After a touch scroll reaches the last
 * item, the next page is requested after a 2000 ms delay. totalPages, set by the callback, decides
 * whether another page remains. A lost connection shows the ConnectivityMonitor notice until the
 * connection comes back.
 */
package com.calmenex.stu.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.NotificationsAdapter;
import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.receivers.InternetReceiver;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;
import connectivity.ConnectivityMonitor;

import java.util.ArrayList;
import java.util.Objects;

public class Notifications extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {

    public RecyclerView recyclerView;
    public NotificationsAdapter adapter;
    public ProgressBar
            loadingProgress,
            paginationProgress;
    public LinearLayout noDataLayout;

    public LinearLayoutManager layoutManager;
    /**
     * Set when the user starts a touch scroll and cleared when the end of the list is reached, so
     * one drag triggers at most one page request.
     */
    public boolean isLoadingMore = false;
    /**
     * currentPage is the last page requested. totalPages holds the next-page number from the last
     * response and is 0 before any response; a response for a page above it replaces the list
     * instead of extending it.
     */
    public int
            currentPage = 1,
            totalPages = 0,
            totalItemCount,
            visibleItemCount;

    /**
     * Raw lists shared with NotificationsResponseCallback: notificationList backs the adapter, and
     * newPageItems holds the page most recently appended.
     */
    public ArrayList
            notificationList,
            newPageItems;
    public final int pageSize = 15;

    public InternetReceiver internetReceiver;
    public ConnectivityMonitor connectivityMonitor;
    /**
     * True while the no-connection notice is up, so a connect event only dismisses a notice that
     * is actually showing.
     */
    public boolean noInternetShown = false;

    /**
     * Sends the API key and the current access token as a bearer header. The callback keeps page
     * and pageSize so it can tell a first load from a later page and repeat the same request after
     * a token refresh.
     */
    public final void fetchNotifications(int pageSize, int page) {
        RetrofitClientManager_Url1.getInstance().getApi()
                .dashboardNotifications(AppEngine.API_KEY, "Bearer " + AppEngine.accessToken, pageSize, page)
                .enqueue(new NotificationsResponseCallback(this, page, pageSize));
    }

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
        // When this screen is the only one in its task, back opens MainActivity instead of leaving
        // the app.
        if (this.isTaskRoot()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //InternetReceiver Registration
        connectivityMonitor = new ConnectivityMonitor(3, 0);
        // The receiver reports to onInternetConnected and onInternetDisconnected on this activity,
        // and it is unregistered in onDestroy.
        internetReceiver     = new InternetReceiver();
        internetReceiver.listener = this;
        IntentFilter filter  = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(internetReceiver, filter);

        setContentView(R.layout.activity_notifications);

        AppEngine.setLightStatusBar(this, true);

        recyclerView            = findViewById(R.id.rvNa);
        paginationProgress      = findViewById(R.id.pbNa_pagination);
        loadingProgress         = findViewById(R.id.pbNa);
        noDataLayout            = findViewById(R.id.llNa_noData);

        layoutManager           = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        androidx.recyclerview.widget.DividerItemDecoration  dividerItemDecoration  =
                new androidx.recyclerview.widget.DividerItemDecoration(recyclerView.getContext(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL);

        Drawable dividers  = AppCompatResources.getDrawable(this, R.drawable.horizontal_line);
        // Fails at once with a NullPointerException if the divider drawable cannot be loaded.
        Objects.requireNonNull(dividers);
        dividerItemDecoration.setDrawable(dividers);

        recyclerView.addItemDecoration(dividerItemDecoration);

        //Create List for the recyclerView
        notificationList   = new ArrayList();
        // Starts empty; the first page's response replaces both this list and the adapter.
        adapter            = new NotificationsAdapter(notificationList);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only a user drag arms the next load, so reaching the end of the list without
                // touching it does not fetch.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isLoadingMore = true;
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount   = layoutManager.getChildCount();
                totalItemCount     = layoutManager.getItemCount();
                int firstVisibleItemPosition    = layoutManager.findFirstVisibleItemPosition();
                // Once the user has scrolled to the end of the list, load the next page
                if (isLoadingMore && (firstVisibleItemPosition + visibleItemCount == totalItemCount)) {
                    // Cleared before the page check, so further scroll events in the same drag
                    // queue no more requests.
                    isLoadingMore   = false;
                    // Example: after page 1 the server reports next page 2, so totalPages is 2.
                    // currentPage 1 < 2 moves to 2 and page 2 is fetched. Once totalPages is no
                    // longer above currentPage, scrolling stops requesting.
                    if (currentPage < totalPages) {
                        // Advanced before the 2000 ms delayed request, which uses the page
                        // captured here.
                        currentPage++;
                        final int page = currentPage;
                        // The small bottom spinner stays visible until the callback hides it when
                        // the appended page arrives.
                        paginationProgress.setVisibility(View.VISIBLE);
                        Handler handler     = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                new Handler().removeCallbacks(this, null);
                                fetchNotifications(pageSize, page);
                            }
                        }, 2000);
                    }
                }
            }
        });

        // First request; totalPages is still 0, so its response replaces the list.
        fetchNotifications(pageSize, currentPage);

        findViewById(R.id.fabNotifications).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the receiver does not outlive the activity.
        if (internetReceiver != null) {
            unregisterReceiver(internetReceiver);
        }
    }

}
