/*
 * Asks its webinar fragment for the next page when a drag reaches the bottom of the list. A touch
 * scroll sets the fragment's loading flag, and onScrolled clears it at the bottom. If currentPage
 * is below nextPage, onScrolled then advances currentPage, shows the pagination bar and calls
 * loadWebinars two seconds later.
 */
package com.calmenex.stu.fragments;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class CompletedWebinarScrollListener extends RecyclerView.OnScrollListener {
    public final CompletedWebinarFragment fragment;

    public CompletedWebinarScrollListener(CompletedWebinarFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            fragment.loading = true;
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        fragment.firstVisible = fragment.layoutManager.getChildCount();
        fragment.totalCount = fragment.layoutManager.getItemCount();
        int firstVisiblePosition = fragment.layoutManager.findFirstVisibleItemPosition();

        // The fragment's firstVisible field holds the child count here. With position 10 first, 5
        // children laid out and 15 items, 10 + 5 equals 15 and the end is reached.
        boolean endHasBeenReached = firstVisiblePosition + fragment.firstVisible == fragment.totalCount;

        if (fragment.loading && endHasBeenReached) {
            fragment.loading = false;
            if (fragment.currentPage < fragment.nextPage) {
                fragment.currentPage = fragment.currentPage + 1;
                // Captured so the delayed load asks for this page even if currentPage moves on
                // before it runs.
                final int page = fragment.currentPage;
                fragment.paginationBar.setVisibility(View.VISIBLE);

                // load the next page after a short delay
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new Handler().removeCallbacks(this, null);
                        // The fragment may be detached during the delay, and requireActivity would
                        // then throw IllegalStateException.
                        if (fragment.isAdded()) {
                            fragment.loadWebinars(fragment.requireActivity(), fragment.pageSize, page);
                        }
                    }
                }, 2000);
            }
        }
    }
}
