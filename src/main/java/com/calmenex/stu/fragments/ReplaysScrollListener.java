/*
 * Pages ApplicationsActiveFragment's list in the same way as the webinar lists. A drag arms
 * isLoading and reaching the last item disarms it. If currentPage is below nextPageNumber, the
 * next page is then requested through loadApplications two seconds later while the pagination bar
 * shows.
 */
package com.calmenex.stu.fragments;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

public class ReplaysScrollListener extends RecyclerView.OnScrollListener {
    public final ApplicationsActiveFragment fragment;

    public ReplaysScrollListener(ApplicationsActiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only the start of a user drag arms a load, so scrolling caused by the adapter being
        // filled does not by itself request a page.
        if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            fragment.isLoading = true;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        fragment.childCount = fragment.layoutManager.getChildCount();
        fragment.totalCount = fragment.layoutManager.getItemCount();
        int first_item = fragment.layoutManager.findFirstVisibleItemPosition();

        // With, say, 15 items, first visible position 9 and 6 visible children, 9 + 6 = 15 and the
        // next page is due.
        if (fragment.isLoading && (first_item + fragment.childCount) == fragment.totalCount) {
            fragment.isLoading = false;

            if (fragment.currentPage < fragment.nextPageNumber) {
                // The delayed load, two seconds later, uses the page taken here.
                fragment.currentPage = fragment.currentPage + 1;
                final int page = fragment.currentPage;

                fragment.paginationProgressBar.setVisibility(View.VISIBLE);

                // Skipped when fragment.isAdded() no longer holds after the 2000 ms delay.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new Handler().removeCallbacks(this, null);

                        if (fragment.isAdded()) {
                            fragment.loadApplications(fragment.requireActivity(), fragment.pageSize, page);
                        }
                    }
                }, 2000);
            }
        }
    }
}
