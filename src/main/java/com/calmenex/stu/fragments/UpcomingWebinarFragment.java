/*
 * Shows the upcoming webinars in a RecyclerView and loads them page by page. onCreateView builds
 * the list over an empty webinars list and requests page 1. WebinarScrollListener asks for later
 * pages. WebinarFetchCallback fills webinars, swaps the adapter and stores the next page number in
 * totalPages, which both classes read.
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

import app.adapters.WebinarAdapter;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class UpcomingWebinarFragment extends Fragment {


    /**
     * webinars backs the adapter; moreWebinars holds only the most recently appended page.
     */
    public ArrayList webinars, moreWebinars;
    public WebinarAdapter adapter;

    public LinearLayoutManager layoutManager;

    public RecyclerView recyclerView;

    public boolean loadingMore = false;
    public int childCount, itemCount;

    public final int pageSize = 15;
    public int currentPage = 1;
    /**
     * Starts at 0 so the first response, for page 1, counts as a first load; afterwards it holds
     * the next-page value from the last response.
     */
    public int totalPages = 0;
    public static final int DEFAULT_INDEX = 0;
    public LinearLayout noDataLayout;

    public ProgressBar loadingBar, paginationBar;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        final View view = inflater.inflate(R.layout.frag_webinar, container, false);

        loadingBar = view.findViewById(R.id.pbFLive);
        noDataLayout = view.findViewById(R.id.llFLive_noData);

        recyclerView = view.findViewById(R.id.rvFLive);

        paginationBar = view.findViewById(R.id.pbFLive_pagination);

        requireActivity();
        // Orientation 1 is LinearLayoutManager.VERTICAL, without reversed layout.
        layoutManager = new LinearLayoutManager(requireActivity(), 1, false);

        recyclerView.setLayoutManager(layoutManager);

        webinars = new ArrayList();
        adapter = new WebinarAdapter(requireActivity(), webinars);

        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new WebinarScrollListener(this));

        // Requests page 1 with 15 items per page; later pages come only from the scroll listener.
        loadWebinars(requireActivity(), pageSize, currentPage);

        return view;
    }

    // Requests one page of upcoming webinars
    public void loadWebinars(final Activity activity, int size, int page) {

        // The page and size travel into the callback, so a retry after a token refresh can request
        // the same page again.
        RetrofitClientManager_Url1.getInstance().getApi().webinarByType("ORGANIZATION_ID_PLACEHOLDER", "Bearer " + AppEngine.accessToken, size, page, "upcoming").enqueue(new WebinarFetchCallback(page, size, activity, this));
    }
}
