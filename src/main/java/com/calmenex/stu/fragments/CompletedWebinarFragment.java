/*
 * Shows a vertical list of completed webinars and starts the first page request when its view is
 * created. onCreateView binds the views and gives the RecyclerView an adapter over an empty list
 * plus a CompletedWebinarScrollListener. It then calls loadWebinars with pageSize and currentPage.
 * The list, adapter, nextPage and progress views are public because CompletedWebinarCallback
 * updates them directly when each reply arrives.
 */
package com.calmenex.stu.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import java.util.ArrayList;

import app.adapters.WebinarAdapter;

/**
 * Lists completed webinars page by page; CompletedWebinarCallback replaces the list on the first page
 * and adds to it on later pages.
 */
public class CompletedWebinarFragment extends Fragment {
    public ProgressBar loadingBar;
    public LinearLayout noDataLayout;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public static final int INITIAL_INDEX = 0;

    /**
     * Raw list shared with the adapter. Any replacement must be followed by binding a new adapter,
     * as the callback does.
     */
    public ArrayList webinars;
    public WebinarAdapter adapter;

    //pagination parameters
    public ArrayList newWebinars;
    public int firstVisible;

    public ProgressBar paginationBar;
    public int totalCount;
    public boolean loading = false;
    public final int pageSize = 15;
    /**
     * Starts above nextPage (1 > 0), so the first response takes the first-load branch in
     * CompletedWebinarCallback.
     */
    public int currentPage = 1;
    /**
     * Next page reported by the server, overwritten after each 2xx reply with a body.
     */
    public int nextPage = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_webinar, container, false);
        loadingBar = v.findViewById(R.id.pbFLive);
        noDataLayout = v.findViewById(R.id.llFLive_noData);
        recyclerView = v.findViewById(R.id.rvFLive);
        paginationBar = v.findViewById(R.id.pbFLive_pagination);

        requireActivity();
        layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        webinars = new ArrayList<>();
        adapter = new WebinarAdapter(requireActivity(), webinars);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new CompletedWebinarScrollListener(this));

        loadWebinars(requireActivity(), pageSize, currentPage);
        return v;
    }


    /**
     * Enqueues the request and returns at once. Each call gets its own callback holding pageIndex
     * and pageSize, which lets a token-refresh retry repeat the exact request.
     */
    public final void loadWebinars(Activity activity, int pageSize, int pageIndex) {
        RetrofitClientManager_Url1.getInstance().getApi().webinarByType("YOUR_API_KEY", "Bearer " + AppEngine.accessToken, pageSize, pageIndex, "completed").enqueue(new CompletedWebinarCallback(pageIndex,pageSize,activity,CompletedWebinarFragment.this));
    }
}
