/*
 * Triggers the next page when the user drags the list to its last item, using the paging fields on
 * AllProgramsFragment.
 */
package com.calmenex.stu.fragments;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PaginationScrollListener extends RecyclerView.OnScrollListener {

    public final AllProgramsFragment fragment;

    public PaginationScrollListener(AllProgramsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {

        if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.isLoadingMore = true;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        fragment.visibleItemCount = fragment.layoutManager.getChildCount();
        fragment.totalItemCount = fragment.layoutManager.getItemCount();

        int firstVisibleItemPosition = fragment.layoutManager.findFirstVisibleItemPosition();

        // Fires when the last item is on screen: with the first visible item at 8, 7 items visible
        // and 15 in total, 8 + 7 equals 15.
        if (fragment.isLoadingMore && (firstVisibleItemPosition + fragment.visibleItemCount) == fragment.totalItemCount) {
            fragment.isLoadingMore = false;

            // currentPage is raised before the delayed request is sent, so later scroll events
            // compare against the new page.
            if (fragment.currentPage < fragment.lastPage) {
                fragment.currentPage++;
                fragment.paginationProgressBar.setVisibility(View.VISIBLE);

                int delayInMillis = 2000;
                // The two-second delay keeps the pagination spinner visible before
                // PaginationRunnable sends the request for this page.
                new Handler(Looper.getMainLooper()).postDelayed(new PaginationRunnable(this, fragment.currentPage), delayInMillis);
            }
        }
    }
}
