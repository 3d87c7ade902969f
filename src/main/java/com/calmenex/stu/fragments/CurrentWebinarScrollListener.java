/*
 * Loads the next page of CurrentWebinarFragment's list when the user drags the list to its end.
 * The listener reads and writes the fragment's fields directly. onScrollStateChanged raises
 * isLoading, and onScrolled updates childCount and itemCount, advances currentPage and, after a
 * delay, calls the fragment's loadWebinars.
 */
package com.calmenex.stu.fragments;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Paging for CurrentWebinarFragment. It stops once currentPage reaches nextPageNumber rather than a
 * page total.
 */
public class CurrentWebinarScrollListener extends RecyclerView.OnScrollListener {
    public final CurrentWebinarFragment fragment;

    public CurrentWebinarScrollListener(CurrentWebinarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // AbsListView's touch-scroll constant has the same value as RecyclerView's dragging state,
        // so each new drag gesture arms one page load.
        if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
            fragment.isLoading = true;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        fragment.childCount = fragment.layoutManager.getChildCount();
        fragment.itemCount = fragment.layoutManager.getItemCount();
        int firstItemPosition = fragment.layoutManager.findFirstVisibleItemPosition();

        // The last item is in view when the first position plus the visible child count equals the
        // item total, for example 10 + 5 = 15. Clearing isLoading stops later scroll events of the
        // same drag from loading again.
        if (fragment.isLoading && firstItemPosition + fragment.childCount == fragment.itemCount) {
            fragment.isLoading = false;

            if (fragment.currentPage < fragment.nextPageNumber) {
                fragment.currentPage++;
                final int page = fragment.currentPage;
                fragment.paginationProgressBar.setVisibility(View.VISIBLE);
                // The request is delayed 2000 ms and dropped if fragment.isAdded() fails by then.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new Handler().removeCallbacks(this, null);
                        if (fragment.isAdded()) {
                            fragment.loadWebinars(fragment.requireActivity(), fragment.pageSize, page);
                        }
                    }
                }, 2000);

            }

        }

    }
}
