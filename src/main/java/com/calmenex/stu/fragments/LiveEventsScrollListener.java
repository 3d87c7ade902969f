package com.calmenex.stu.fragments;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Paging for WebinarFragment2. It stops once currentPage reaches nextPageNumber rather than a page
 * total.
 */
public class LiveEventsScrollListener extends RecyclerView.r {
    public final WebinarFragment2 fragment;

    public LiveEventsScrollListener(WebinarFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int newState, RecyclerView recyclerView) {
        if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
            fragment.isLoading = true;
    }

    @Override
    public void b(RecyclerView recyclerView, int dx, int dy) {

        fragment.childCount = fragment.layoutManager.y();
        fragment.itemCount = fragment.layoutManager.B();
        int firstItemPosition = fragment.layoutManager.P0();

        // The flag is cleared here, so a further load needs a new touch scroll even if the end
        // stays visible.
        if (fragment.isLoading && firstItemPosition + fragment.childCount == fragment.itemCount) {
            fragment.isLoading = false;

            // For example, currentPage 2 with nextPageNumber 3 loads page 3. At 3 and 3, nothing
            // more loads.
            if (fragment.currentPage < fragment.nextPageNumber) {
                fragment.currentPage++;
                fragment.paginationProgressBar.setVisibility(View.VISIBLE);
                // The request is delayed 2000 ms and dropped if fragment.t() fails by then.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new Handler().removeCallbacks(this, null);
                        if (fragment.t()) {
                            fragment.loadWebinars(fragment.R(), fragment.pageSize, fragment.currentPage);
                        }
                    }
                }, 2000);

            }

        }

    }
}
