/*
 * Shows the student's shortlisted programs in a RecyclerView and lets the user enter a selection
 * mode to compare them. onCreate finds the views and registers an InternetReceiver that shows or
 * dismisses a ConnectivityMonitor. It then calls loadShortlistedPrograms, whose FetchCallback
 * fills the list from AppEngine.favouriteProgramsList. Tapping the selection bar starts a support
 * action mode; actionModeActive marks that mode, and each start or end of it calls
 * notifyDataSetChanged so the rows are bound again. The options menu can clear the whole
 * shortlist, and onRestart re-applies the list state when the screen returns.
 */
package com.calmenex.stu.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ShortlistedProgAdapter;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.receivers.InternetReceiver;
import com.calmenex.stu.zebra_sync.EndpointManager;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import java.util.ArrayList;

import connectivity.ConnectivityMonitor;

public class ShortlistedProg extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {
    public Toolbar toolbar;
    public LinearLayout selectionContainer;
    public boolean actionModeActive = false;
    public ActionMode actionMode;
    /**
     * Number of selected rows shown in the action mode title. This class only reads it, in
     * updateSelectionUi.
     */
    public int selectedCount;
    public InternetReceiver internetReceiver;
    public RecyclerView recyclerView;
    public LinearLayout noDataLayout;
    public TextView compareButton;
    public TextView noDataText;
    public ShortlistedProgAdapter adapter;
    public ProgressBar progressBar;
    public ConnectivityMonitor connectivityMonitor;
    /**
     * True only between a lost connection and the next available one, so onInternetConnected stops
     * the monitor once per loss and never without a prior start.
     */
    public boolean waitingForInternet = false;

    /**
     * Sends the shortlist request with a bearer header built from AppEngine.accessToken at call
     * time. Calling it again after loadSavedDetails therefore uses whatever token AppEngine holds
     * then, and the reply is handled by FetchCallback.
     */
    public final void loadShortlistedPrograms() {
        EndpointManager apiInterface = RetrofitClientManager_Url1.getInstance().getApi();
        String loginCountryFlag = AppEngine.loginCountryFlag;
        String tenantID = "YOUR_TENANT_ID";
        String authToken = "Bearer " + AppEngine.accessToken;

        apiInterface.shortlistedPrograms(tenantID, authToken).enqueue(new FetchCallback(this));
    }

    /**
     * Shared callback for every action mode started from the selection bar. It styles the bar and
     * the compare button when the mode is created and restores them when it is destroyed.
     */
    public final ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_action_mode_shortlisted_prog, menu);
            updateSelectionUi(mode);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed after creation.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // The download item only closes the action mode, which runs onDestroyActionMode below.
            // Other items are not handled.
            if (item.getItemId() == R.id.menu_download) {
                mode.finish();
                return true;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            selectionContainer.setBackgroundResource(R.drawable.gradient);
            compareButton.setVisibility(View.GONE);
            actionModeActive = false;
            actionMode = null;
            // Rows are bound again after actionModeActive is cleared, so they are drawn with the
            // flag false.
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * The mode parameter exists because onCreateActionMode runs inside startSupportActionMode,
     * before its result is assigned to actionMode. A caller passing null needs actionMode to be
     * set already.
     */
    public final void updateSelectionUi(ActionMode mode) {
        if (mode == null) {
            actionMode.setTitle(selectedCount + " Items Selected");
        } else {
            mode.setTitle(selectedCount + " Items Selected");
        }

        selectionContainer.setBackgroundResource(R.color.hint);

        // With nothing selected the compare button stays visible but gets the disabled background
        // and text colour. Its click listener is the same either way.
        if (selectedCount == 0) {
            compareButton.setVisibility(View.VISIBLE);
            compareButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_disable);
            compareButton.setTextColor(ContextCompat.getColor(this, R.color.disabledTextColor));
        } else {
            compareButton.setVisibility(View.VISIBLE);
            compareButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_dark);
            compareButton.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the receiver is registered, since a connectivity callback may use it as
        // soon as registration happens.
        connectivityMonitor = new ConnectivityMonitor(3, 0);

        internetReceiver = new InternetReceiver();
        internetReceiver.listener = this;
        // Registered here and unregistered in onDestroy, so the listener lasts for the whole life
        // of the activity.
        registerReceiver(internetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        setContentView(R.layout.activity_shortlisted_prog);
        AppEngine.setLightStatusBar(this, true);

        RelativeLayout relativeLayout = findViewById(R.id.rlSpBase);
        toolbar = findViewById(R.id.toolbarSp);
        selectionContainer = findViewById(R.id.lll);
        recyclerView = findViewById(R.id.rvSp);
        progressBar = findViewById(R.id.pbSp);
        noDataLayout = findViewById(R.id.llSp_noData);
        noDataText = findViewById(R.id.tvSp_noData);
        compareButton = findViewById(R.id.tvViewComparison);

        getDelegate().setSupportActionBar(toolbar);
        toolbar.setOverflowIcon(AppCompatResources.getDrawable(this, R.drawable.ic_menu));

        // Called after every view field is assigned, because FetchCallback writes to progressBar,
        // noDataLayout, selectionContainer and recyclerView.
        loadShortlistedPrograms();

        findViewById(R.id.fabShortlistedBack).setOnClickListener(v -> onBackPressed());

        noDataText.setOnClickListener(v -> {
            // Sets a shared AppEngine flag and then closes this screen.
            AppEngine.exploreProgramsRequested = true;
            finish();
        });

        selectionContainer.setOnClickListener(v -> {
            // A second tap while a mode is open is ignored.
            if (actionMode != null) return;
            // The flag is set before the mode starts, so rows bound again by notifyDataSetChanged
            // are bound while actionModeActive is true.
            actionModeActive = true;
            actionMode = getDelegate().startSupportActionMode(actionModeCallback);
            adapter.notifyDataSetChanged();
        });

        compareButton.setOnClickListener(v -> {
            Intent intent = new Intent(ShortlistedProg.this, ViewComparison.class);
            startActivity(intent);
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (internetReceiver != null) {
            unregisterReceiver(internetReceiver);
        }
    }

    @Override
    public final void onInternetDisconnected() {
        waitingForInternet = true;
        connectivityMonitor.show(this);
    }

    @Override
    public final void onInternetConnected() {
        if (waitingForInternet) {
            waitingForInternet = false;
            connectivityMonitor.dismiss();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_shortlisted_prog, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_program) {
            // Only a non-null empty list shows the nothing-to-clear toast. A null list falls
            // through and is replaced in the same way as a full one.
            if (AppEngine.favouriteProgramsList != null && AppEngine.favouriteProgramsList.size() < 1) {
                AppEngine.showToast(this, "info", "No shortlisted program to clear");
                return false;
            }
            // Clearing replaces the shared list with a new empty one, saves it and swaps in a new
            // adapter over it. The selection bar is then hidden and the no-data view shown.
            AppEngine.favouriteProgramsList = new ArrayList<>();
            AppEngine.saveDetails(ShortlistedProg.this);
            adapter = new ShortlistedProgAdapter(this, this, AppEngine.favouriteProgramsList);
            recyclerView.setAdapter(adapter);
            selectionContainer.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            // Asks the framework to rebuild the options menu, which calls onCreateOptionsMenu
            // again.
            invalidateOptionsMenu();
        }
        // Every item other than menu_program is reported as handled without any action.
        return true;
    }

    @Override
    public final void onRestart() {
        super.onRestart();

        // Attaches the current adapter again and hides the loader. It then shows either the
        // selection bar or the no-data view, chosen from the shared global list rather than from
        // the adapter.
        recyclerView.setAdapter(adapter);
        progressBar.setVisibility(View.GONE);

        if (AppEngine.favouriteProgramsList == null || AppEngine.favouriteProgramsList.size() == 0) {
            selectionContainer.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            selectionContainer.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }
    }
}
