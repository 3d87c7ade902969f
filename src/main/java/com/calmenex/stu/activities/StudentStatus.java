/*
 * Shows twelve student status slots, each made of a count label, a progress bar and a shimmer
 * placeholder, and keeps them in step with server data. On creation it wires the views, the back
 * button, the level selector and a connectivity receiver. It then either renders the list cached
 * in AppEngine.scoutSsInfos or requests it through loadStatus. The level listeners and
 * StatusResponseCallback read and write its public fields directly: levelIndex, dashboardUrl and
 * levelNames describe the selected level, and showLoading moves the slots from shimmer to bars
 * once values arrive. A loss of connectivity shows a ConnectivityMonitor, and the next restore
 * dismisses it.
 */
package com.calmenex.stu.activities;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelDashScoutSSInfo;
import com.calmenex.stu.model.ModelDashScoutSSResponse;
import com.calmenex.stu.receivers.InternetReceiver;
import com.calmenex.stu.zebra_sync.EndpointManager;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import connectivity.ConnectivityMonitor;
import retrofit2.Call;

/**
 * Receives connectivity callbacks from the InternetReceiver registered in onCreate.
 */
public class StudentStatus extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {
    /**
     * Slot n is made of countTextN, progressBarN and shimmerLayoutN, and is filled from
     * statusInfoList entry n-1.
     */
    public TextView countText1,countText2,countText3,countText4,countText5,
            countText6,countText7,countText8,countText9,countText10,countText11,countText12;
    public ProgressBar progressBar1, progressBar2, progressBar3, progressBar4, progressBar5,
            progressBar6, progressBar7, progressBar8, progressBar9, progressBar10,
            progressBar11, progressBar12;
    public ShimmerFrameLayout shimmerLayout1, shimmerLayout2, shimmerLayout3, shimmerLayout4, shimmerLayout5,
            shimmerLayout6, shimmerLayout7, shimmerLayout8, shimmerLayout9, shimmerLayout10,
            shimmerLayout11, shimmerLayout12;
    /**
     * Created in onCreate; it is shown on each loss and dismissed on the following restore.
     */
    public ConnectivityMonitor connectivityMonitor;
    /**
     * Tracks whether the monitor was started, so repeated restore reports stop it only once.
     */
    public boolean isConnected = false;
    public InternetReceiver internetReceiver;
    /**
     * A new list built from AppEngine.scoutSsInfos each time values are rendered; the items inside
     * are the same objects as in the cache.
     */
    public ArrayList<ModelDashScoutSSInfo> statusInfoList;
    public static final int DEFAULT_LEVEL_INDEX = 0;
    /**
     * -1 means all levels. Otherwise LevelMenuItemClickListener stores the matched position minus
     * one, and that same value goes into the level query parameter.
     */
    public int levelIndex = -1;
    /**
     * Endpoint for the current selection. onCreate requests it when nothing is cached, and the
     * level menu rewrites it before each request.
     */
    public String dashboardUrl = "dashboard/scoutStudentStatus";
    /**
     * Built with Arrays.asList, so it is fixed-size. Its order sets both the order of the menu
     * items and the positions used for levelIndex.
     */
    public List<String> levelNames;

    @Override
    public void onInternetDisconnected() {
        // Set on every loss so that the next restore knows there is a monitor to dismiss.
        isConnected = true;
        // Runs on every loss report. Only the restore path checks the flag.
        connectivityMonitor.show(this);
    }

    @Override
    public void onInternetConnected() {
        // A restore report with no loss before it does nothing, because the flag is still false.
        if (isConnected) {
            isConnected = false;
            connectivityMonitor.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectivityMonitor = new ConnectivityMonitor(3, 0);
        internetReceiver = new InternetReceiver();
        // The listener is set before registering, so every broadcast this receiver gets has this
        // activity to report to.
        internetReceiver.listener = this;
        // This registration is undone in onDestroy.
        registerReceiver(internetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // The findViewById lookups below need this layout in place.
        setContentView(R.layout.activity_student_status);

        countText1 = findViewById(R.id.tvSsU_1);
        progressBar1 = findViewById(R.id.pbSsU_1);
        shimmerLayout1 = findViewById(R.id.shimmerSsU_1);

        countText2 = findViewById(R.id.tvSsU_2);
        progressBar2 = findViewById(R.id.pbSsU_2);
        shimmerLayout2 = findViewById(R.id.shimmerSsU_2);

        countText3 = findViewById(R.id.tvSsU_3);
        progressBar3 = findViewById(R.id.pbSsU_3);
        shimmerLayout3 = findViewById(R.id.shimmerSsU_3);

        countText4 = findViewById(R.id.tvSsU_4);
        progressBar4 = findViewById(R.id.pbSsU_4);
        shimmerLayout4 = findViewById(R.id.shimmerSsU_4);

        countText5 = findViewById(R.id.tvSsU_5);
        progressBar5 = findViewById(R.id.pbSsU_5);
        shimmerLayout5 = findViewById(R.id.shimmerSsU_5);

        countText6 = findViewById(R.id.tvSsU_6);
        progressBar6 = findViewById(R.id.pbSsU_6);
        shimmerLayout6 = findViewById(R.id.shimmerSsU_6);

        countText7 = findViewById(R.id.tvSsU_7);
        progressBar7 = findViewById(R.id.pbSsU_7);
        shimmerLayout7 = findViewById(R.id.shimmerSsU_7);

        countText8 = findViewById(R.id.tvSsU_8);
        progressBar8 = findViewById(R.id.pbSsU_8);
        shimmerLayout8 = findViewById(R.id.shimmerSsU_8);

        countText9 = findViewById(R.id.tvSsU_9);
        progressBar9 = findViewById(R.id.pbSsU_9);
        shimmerLayout9 = findViewById(R.id.shimmerSsU_9);

        countText10 = findViewById(R.id.tvSsU_10);
        progressBar10 = findViewById(R.id.pbSsU_10);
        shimmerLayout10 = findViewById(R.id.shimmerSsU_10);

        countText11 = findViewById(R.id.tvSsU_11);
        progressBar11 = findViewById(R.id.pbSsU_11);
        shimmerLayout11 = findViewById(R.id.shimmerSsU_11);

        countText12 = findViewById(R.id.tvSsU_12);
        progressBar12 = findViewById(R.id.pbSsU_12);
        shimmerLayout12 = findViewById(R.id.shimmerSsU_12);

        // The back button runs the same path as the system back action.
        findViewById(R.id.fabBackSs).setOnClickListener(v -> onBackPressed());

        // Level names come from a string array resource, and the level menu appends them in this
        // order.
        levelNames = Arrays.asList(getResources().getStringArray(R.array.levelSelector));

        TextView levelLabel = findViewById(R.id.tvSsU_levelSelector);
        ImageView levelArrow = findViewById(R.id.ivSsU_levelSelector);
        // The selector listener gets the label and the arrow so that its menu listeners can update
        // them.
        levelLabel.setOnClickListener(new LevelSelectorClickListener(this, levelLabel, levelArrow));

        // With no cached list, a request is sent for dashboardUrl, which still holds the
        // all-levels endpoint at this point. Otherwise the cached list is shown at once without a
        // request.
        if (AppEngine.scoutSsInfos == null) {
            loadStatus(this, dashboardUrl);
        } else {
            // Uses the same rendering as StatusResponseCallback's success path: placeholders off,
            // then entry i into slot i+1. The cache must therefore hold at least twelve entries.
            showLoading();
            statusInfoList = new ArrayList<>(AppEngine.scoutSsInfos);

            double count1 = statusInfoList.get(0).getStatusCount();
            countText1.setText(String.valueOf((int) count1));
            progressBar1.setProgress(statusInfoList.get(0).getStatusPercentage());

            double count2 = statusInfoList.get(1).getStatusCount();
            countText2.setText(String.valueOf((int) count2));
            progressBar2.setProgress(statusInfoList.get(1).getStatusPercentage());

            double count3 = statusInfoList.get(2).getStatusCount();
            countText3.setText(String.valueOf((int) count3));
            progressBar3.setProgress(statusInfoList.get(2).getStatusPercentage());

            double count4 = statusInfoList.get(3).getStatusCount();
            countText4.setText(String.valueOf((int) count4));
            progressBar4.setProgress(statusInfoList.get(3).getStatusPercentage());

            double count5 = statusInfoList.get(4).getStatusCount();
            countText5.setText(String.valueOf((int) count5));
            progressBar5.setProgress(statusInfoList.get(4).getStatusPercentage());

            double count6 = statusInfoList.get(5).getStatusCount();
            countText6.setText(String.valueOf((int) count6));
            progressBar6.setProgress(statusInfoList.get(5).getStatusPercentage());

            double count7 = statusInfoList.get(6).getStatusCount();
            countText7.setText(String.valueOf((int) count7));
            progressBar7.setProgress(statusInfoList.get(6).getStatusPercentage());

            double count8 = statusInfoList.get(7).getStatusCount();
            countText8.setText(String.valueOf((int) count8));
            progressBar8.setProgress(statusInfoList.get(7).getStatusPercentage());

            double count9 = statusInfoList.get(8).getStatusCount();
            countText9.setText(String.valueOf((int) count9));
            progressBar9.setProgress(statusInfoList.get(8).getStatusPercentage());

            double count10 = statusInfoList.get(9).getStatusCount();
            countText10.setText(String.valueOf((int) count10));
            progressBar10.setProgress(statusInfoList.get(9).getStatusPercentage());

            double count11 = statusInfoList.get(10).getStatusCount();
            countText11.setText(String.valueOf((int) count11));
            progressBar11.setProgress(statusInfoList.get(10).getStatusPercentage());

            double count12 = statusInfoList.get(11).getStatusCount();
            countText12.setText(String.valueOf((int) count12));
            progressBar12.setProgress(statusInfoList.get(11).getStatusPercentage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        if (internetReceiver != null) {
            unregisterReceiver(internetReceiver);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Sends the status request asynchronously through the shared Retrofit client. The bearer token
     * is read from AppEngine.accessToken at call time, so a retry after a token refresh uses the
     * reloaded value. The activity argument is passed on separately for toasts and saving, while
     * this activity's views receive the results.
     */
    public final void loadStatus(Activity activity, String endpointUrl){
        EndpointManager endpointManager = RetrofitClientManager_Url1.getInstance().getApi();
        Call<ModelDashScoutSSResponse> call = endpointManager.dashboardScoutStudentStatus(endpointUrl,
                "YOUR_API_KEY", "Bearer " + AppEngine.accessToken);
        call.enqueue(new StatusResponseCallback(this, activity, endpointUrl));
    }

    /**
     * Leaves the placeholder state: every shimmer is stopped and hidden, and every bar is shown.
     * It reverses the first half of LevelMenuItemClickListener.onMenuItemClick, and callers write
     * the bar values right after it.
     */
    public final void showLoading() {
        shimmerLayout1.stopShimmer();
        shimmerLayout2.stopShimmer();
        shimmerLayout3.stopShimmer();
        shimmerLayout4.stopShimmer();
        shimmerLayout5.stopShimmer();
        shimmerLayout6.stopShimmer();
        shimmerLayout7.stopShimmer();
        shimmerLayout8.stopShimmer();
        shimmerLayout9.stopShimmer();
        shimmerLayout10.stopShimmer();
        shimmerLayout11.stopShimmer();
        shimmerLayout12.stopShimmer();

        // Hide the shimmer layouts
        shimmerLayout1.setVisibility(View.GONE);
        shimmerLayout2.setVisibility(View.GONE);
        shimmerLayout3.setVisibility(View.GONE);
        shimmerLayout4.setVisibility(View.GONE);
        shimmerLayout5.setVisibility(View.GONE);
        shimmerLayout6.setVisibility(View.GONE);
        shimmerLayout7.setVisibility(View.GONE);
        shimmerLayout8.setVisibility(View.GONE);
        shimmerLayout9.setVisibility(View.GONE);
        shimmerLayout10.setVisibility(View.GONE);
        shimmerLayout11.setVisibility(View.GONE);
        shimmerLayout12.setVisibility(View.GONE);

        // Bars become visible here; their progress values are set by the caller afterwards.
        progressBar1.setVisibility(View.VISIBLE);
        progressBar2.setVisibility(View.VISIBLE);
        progressBar3.setVisibility(View.VISIBLE);
        progressBar4.setVisibility(View.VISIBLE);
        progressBar5.setVisibility(View.VISIBLE);
        progressBar6.setVisibility(View.VISIBLE);
        progressBar7.setVisibility(View.VISIBLE);
        progressBar8.setVisibility(View.VISIBLE);
        progressBar9.setVisibility(View.VISIBLE);
        progressBar10.setVisibility(View.VISIBLE);
        progressBar11.setVisibility(View.VISIBLE);
        progressBar12.setVisibility(View.VISIBLE);
    }
}
