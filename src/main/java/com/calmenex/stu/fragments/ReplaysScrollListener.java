package com.calmenex.stu.fragments;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Uses the same paging scheme as WebinarScrollListener, here for applications. A touch scroll arms
 * isLoading and one page is requested per gesture.
 */
public class ReplaysScrollListener extends RecyclerView.r {
    public final ApplicationsActiveFragment fragment;

    public ReplaysScrollListener(ApplicationsActiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int newState, RecyclerView recyclerView) {
        if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            fragment.isLoading = true;
        }
    }

    @Override
    public void b(RecyclerView recyclerView, int dx, int dy) {
        fragment.childCount = fragment.layoutManager.y();
        fragment.totalCount = fragment.layoutManager.B();
        int first_item = fragment.layoutManager.P0();

        // Fires only when the last item sits exactly at the end, for example first item 30 plus 15
        // children equals 45 items.
        if (fragment.isLoading && (first_item + fragment.childCount) == fragment.totalCount) {
            fragment.isLoading = false;

            if (fragment.currentPage < fragment.totalPages) {
                // The delayed load reads currentPage when it runs, two seconds later.
                fragment.currentPage = fragment.currentPage + 1;

                fragment.paginationProgressBar.setVisibility(View.VISIBLE);

                // Skipped when fragment.t() no longer holds after the 2000 ms delay.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new Handler().removeCallbacks(this, null);

                        if (fragment.t()) {
                            fragment.loadApplications(fragment.R(), fragment.pageSize, fragment.currentPage);
                        }
                    }
                }, 2000);
            }
        }
    }
}
