/*
 * Shows current webinars as a paged list. onCreateView binds the views that CurrentWebinarCallback
 * writes to, puts an empty records list behind a WebinarAdapter, and registers
 * CurrentWebinarScrollListener, which shares the public paging fields with the callback.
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
import com.calmenex.stu.model.ModelWebinarResponse;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import java.util.ArrayList;

import retrofit2.Call;

public class CurrentWebinarFragment extends Fragment {

    public static final int DEFAULT_OFFSET = 0;
    public boolean isLoading = false;
    public final int pageSize = 15;
    public int currentPage = 1;
    /**
     * Starts at 0 so the first page counts as a fresh load in the callback; each reply then stores
     * the server's next page here.
     */
    public int nextPageNumber = 0;
    public int itemCount;
    public LinearLayoutManager layoutManager;
    /**
     * The adapter is built over this same list, so appending to it and notifying the adapter is
     * enough to show new rows.
     */
    public ArrayList records;
    public ArrayList newRecords;
    public WebinarAdapter adapter;
    public ProgressBar progressBar, paginationProgressBar;
    public RecyclerView recyclerView;

    public LinearLayout emptyStateLayout;
    public int childCount;

    public CurrentWebinarFragment() {
        // Required empty public constructor
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_webinar, container, false);

        progressBar = v.findViewById(R.id.pbFLive);
        emptyStateLayout = v.findViewById(R.id.llFLive_noData);
        recyclerView = v.findViewById(R.id.rvFLive);
        paginationProgressBar = v.findViewById(R.id.pbFLive_pagination);

        // The return value is unused; the call throws IllegalStateException if no activity is
        // attached.
        requireActivity();
        layoutManager = new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        records = new ArrayList<>();
        adapter = new WebinarAdapter(requireActivity(),records);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new CurrentWebinarScrollListener(this));

        // First load at page 1. Views are bound above because CurrentWebinarCallback updates them.
        loadWebinars(requireActivity(), pageSize, currentPage);

        return v;
    }

    public final void loadWebinars(final Activity activity, int pageSize, final int pageNumber) {
        // Requests one page of webinars of type "current", with the token read from AppEngine at
        // call time.
        Call<ModelWebinarResponse> call = RetrofitClientManager_Url1.getInstance().getApi().webinarByType("YOUR_API_KEY", "Bearer " + AppEngine.accessToken, pageSize, pageNumber, "current");

        // Page number and size go into the callback so a token-refresh retry can repeat the same
        // request.
        call.enqueue(new CurrentWebinarCallback(pageNumber, pageSize, activity, this));
    }

}
