/*
 * Drives pagination for the recommended list: a user drag arms a load, and reaching the last item
 * then schedules the next page if lastPage shows that more exist.
 */
package com.calmenex.stu.fragments;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RecommendedScrollListener extends RecyclerView.OnScrollListener {
    public final RecommendedProgramsFragment fragment;

    public RecommendedScrollListener(RecommendedProgramsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // AbsListView's SCROLL_STATE_TOUCH_SCROLL has the same value as RecyclerView's dragging
        // state, so this fires when a finger starts the scroll.
        if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            fragment.isLoadingPage = true;
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

        fragment.visibleItemCount = fragment.layoutManager.getChildCount();
        fragment.totalItemCount = fragment.layoutManager.getItemCount();
        int firstVisibleItemPosition = fragment.layoutManager.findFirstVisibleItemPosition();

        // Bottom test example: with 15 items, first visible position 10 and 5 children on screen,
        // 10 + 5 equals 15.
        if (fragment.isLoadingPage && (firstVisibleItemPosition + fragment.visibleItemCount == fragment.totalItemCount)) {
            fragment.isLoadingPage = false;
            if (fragment.currentPage < fragment.lastPage) {
                // currentPage is advanced before the delayed request, which takes the page now.
                fragment.currentPage = fragment.currentPage + 1;
                fragment.paginationProgressBar.setVisibility(View.VISIBLE);

                // delays loading
                new Handler(Looper.getMainLooper()).postDelayed(new LoadNextPageRunnable(this, fragment.currentPage), 2000);
            }
        }
    }
}
