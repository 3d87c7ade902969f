/*
 * Screen listing the latest study-abroad updates, built on ConnectivityActivity by overriding its
 * setup hooks. initializeViewBinding inflates the layout, checks that every required child exists,
 * wraps the progress bar and recycler view in a binding and makes the inflated view the content.
 * makeAPICalls requests the posts through the shared Retrofit API and leaves the response to
 * LatestStudyCallback, and setListeners wires the back button.
 */
package com.calmenex.stu.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ConnectivityActivity;
import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.zebra_sync.EndpointManager;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import databinding.ActivityLatestStudyViewAllBinding;
import app.util.AppUtils;

public class LatestStudyViewAll extends ConnectivityActivity {

    public ActivityLatestStudyViewAllBinding binding;
    
	public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void bindDataToUi() {
        super.bindDataToUi();
        
    }

    @Override
    public final void initializeViewBinding() {
        super.initializeViewBinding();

        // Inflated with a null parent so the view can become the activity's root; it must be a
        // RelativeLayout because of the cast below.
        View view = getLayoutInflater().inflate(R.layout.activity_latest_study_view_all, null, false);
        // Each required child is checked in turn; the id of the first missing one is reported
        int missingId = R.id.ablAu;
        if ((AppBarLayout) AppUtils.findViewInChildren(view, R.id.ablAu) != null) {
            missingId = R.id.fabAu_back;
            if ((FloatingActionButton) AppUtils.findViewInChildren(view, R.id.fabAu_back) != null) {
                missingId = R.id.pbAu;
                ProgressBar progressBar = (ProgressBar) AppUtils.findViewInChildren(view, R.id.pbAu);
                if (progressBar != null) {
                    missingId = R.id.rl;
                    if ((RelativeLayout) AppUtils.findViewInChildren(view, R.id.rl) != null) {
                        missingId = R.id.rvAu;
                        RecyclerView recyclerView = (RecyclerView) AppUtils.findViewInChildren(view, R.id.rvAu);
                        if (recyclerView != null) {
                            // Only the progress bar and recycler view are kept in the binding; the
                            // other children are only checked for presence.
                            RelativeLayout root = (RelativeLayout) view;
                            binding = new ActivityLatestStudyViewAllBinding(root, progressBar, recyclerView);
                            setContentView(root);
                            AppEngine.setLightStatusBar(this, false);
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // A missing child fails fast with its full resource name, e.g. "com.calmenex.stu:id/pbAu".
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void makeAPICalls() {
        super.makeAPICalls();
      EndpointManager api = RetrofitClientManager_Url1.getInstance().getApi();
      String loginCountryFlag = AppEngine.loginCountryFlag;
      // The endpoint comes from the stu.news.url system property when it is set, else from the
      // built-in default; the call is enqueued, so the response arrives later at
      // LatestStudyCallback, which receives this activity in both arguments.
      api.dashboardLatestStudyAbroadUpdates(System.getProperty("stu.news.url", "https://www.study-news.example/site-api/wp/v2/posts?status=publish"), "YOUR_API_KEY").enqueue(new LatestStudyCallback(this,this));
    }

    @Override
    public final void setListeners() {
        super.setListeners();

        // findViewById finds the button only after initializeViewBinding has called
        // setContentView.
        findViewById(R.id.fabAu_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public final void setVariableValue() {
        super.setVariableValue();

    }
}
