package com.calmenex.stu.fragments;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads the next page of active applications when a drag reaches the end of the list.
 */
public final class ApplicationsScrollListener extends RecyclerView.OnScrollListener {

    public final ApplicationsActiveFragment fragment;

    public ApplicationsScrollListener(ApplicationsActiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // the user has started dragging the list
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.isLoading = true;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int visibleItemCount = fragment.layoutManager.getChildCount();
        int totalItemCount = fragment.layoutManager.getItemCount();
        int pastVisibleItems = fragment.layoutManager.findFirstVisibleItemPosition();

        if (fragment.isLoading && pastVisibleItems + visibleItemCount == totalItemCount) {
            // Cleared first, so further scroll events from the same drag do not queue a second
            // load.
            fragment.isLoading = false;

            // Nothing more is loaded once currentPage reaches the next page the server reported.
            if (fragment.currentPage < fragment.nextPageNumber) {
                ++fragment.currentPage;
                final int page = fragment.currentPage;
                fragment.paginationProgressBar.setVisibility(View.VISIBLE);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (fragment.isAdded()) {
                        fragment.loadApplications(fragment.requireActivity(), fragment.pageSize, page);
                    }
                }, 2000L);
            }
        }
    }
}
