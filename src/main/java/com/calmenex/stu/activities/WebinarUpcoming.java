/*
 * Shows a vertically scrolling, paged list of upcoming webinars. The layout is inflated by hand,
 * and each required child is verified before a binding is created; the list then gets an empty
 * backing list, an adapter and a scroll listener, and the first page is requested. Each request is
 * answered by an UpcomingWebinarCallback, which writes back into the public fields here, such as
 * webinars, adapter, nextPage and the binding's views.
 */
package com.calmenex.stu.activities;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.WebinarAdapter;
import app.base.ConnectivityActivity;
import app.util.AppUtils;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelWebinarResponse;
import com.calmenex.stu.zebra_sync.EndpointManager;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import databinding.WebinarUpcomingBinding;

import retrofit2.Call;

public class WebinarUpcoming extends ConnectivityActivity {

    public WebinarUpcomingBinding binding;
    /**
     * Items requested per page; the first load sends it together with pageNo.
     */
    public final int pageLimit = 15;
    public WebinarAdapter adapter;
    /**
     * Shared with the adapter built on it; callbacks either append to it in place or replace it
     * with a new list and a new adapter.
     */
    public ArrayList webinars;
    public ArrayList newWebinars;
    public LinearLayoutManager layoutManager;
    public static final int START_PAGE = 0;
    /**
     * The first request is for page 1 while nextPage starts at 0, so the first reply has page >
     * nextPage and replaces the list instead of appending.
     */
    public int pageNo = START_PAGE + 1;
    public int nextPage = START_PAGE;
    public boolean loading = false;
    public int visibleItemCount;
    public int totalItemCount;

    @Override
    public void initializeViewBinding() {
        super.initializeViewBinding();
        View root = getLayoutInflater().inflate(R.layout.activity_webinar_upcoming, null, false);

        // Every child below is required; the first one missing is reported by its resource name
        AppBarLayout appBar = (AppBarLayout) AppUtils.findViewInChildren(root, R.id.ablWebinar);
        FloatingActionButton back = (FloatingActionButton) AppUtils.findViewInChildren(root, R.id.back);
        LinearLayout noData = (LinearLayout) AppUtils.findViewInChildren(root, R.id.noData);
        ProgressBar pb = (ProgressBar) AppUtils.findViewInChildren(root, R.id.pb);
        ProgressBar pbPagination = (ProgressBar) AppUtils.findViewInChildren(root, R.id.pbPagination);
        RelativeLayout content = (RelativeLayout) AppUtils.findViewInChildren(root, R.id.rl);
        RecyclerView rv = (RecyclerView) AppUtils.findViewInChildren(root, R.id.rv);

        // 0 stands for nothing missing, since Android resource IDs are never 0; a layout lacking
        // rv, for example, reports R.id.rv's full name in package:type/entry form.
        int missingId = 0;
        if (appBar == null) {
            missingId = R.id.ablWebinar;
        } else if (back == null) {
            missingId = R.id.back;
        } else if (noData == null) {
            missingId = R.id.noData;
        } else if (pb == null) {
            missingId = R.id.pb;
        } else if (pbPagination == null) {
            missingId = R.id.pbPagination;
        } else if (content == null) {
            missingId = R.id.rl;
        } else if (rv == null) {
            missingId = R.id.rv;
        }
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(missingId)));
        }

        // appBar and content are only verified above; the binding holds the root, back button,
        // no-data view, both progress bars and the list.
        binding = new WebinarUpcomingBinding((RelativeLayout) root, back, noData, pb, pbPagination, rv);
        setContentView(root);

        AppEngine.setLightStatusBar(WebinarUpcoming.this, false);
    }

    @Override
    public void setVariableValue() {
        super.setVariableValue();
    }

    @Override
    public void bindDataToUi() {
        super.bindDataToUi();
        // Relies on binding.rv, so initializeViewBinding must already have set binding.
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rv.setLayoutManager(layoutManager);
        webinars = new ArrayList<>();
        adapter = new WebinarAdapter(WebinarUpcoming.this, webinars);
        binding.rv.setAdapter(adapter);
        binding.rv.addOnScrollListener(new WebinarUpcomingScrollListener(WebinarUpcoming.this));
    }

    @Override
    public void setListeners() {
        super.setListeners();
        binding.back.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void makeAPICalls() {
        super.makeAPICalls();
        loadWebinars(this, pageLimit, pageNo);
    }

    @Override
    public void testCode() {
        super.testCode();
    }

    public void loadWebinars(Activity thisActivity, int limit, int page_no) {
        EndpointManager apiInterface = RetrofitClientManager_Url1.getInstance().getApi();
        // The header takes AppEngine.accessToken at each call, so a reload after a token refresh
        // sends the new token; "upcoming" selects the webinar type.
        Call<ModelWebinarResponse> call = apiInterface.webinarByType2(
                "YOUR_API_KEY", "Bearer " + AppEngine.accessToken, limit, page_no, "upcoming");
        // The screen itself is handed to the callback so the reply can update this activity's
        // list, adapter and views.
        call.enqueue(new UpcomingWebinarCallback(page_no, limit, thisActivity, WebinarUpcoming.this));
    }
}
