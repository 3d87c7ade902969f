/*
 * Loads further pages of archived applications as the user scrolls the fragment's list to its end.
 * A drag sets the fragment's isLoading flag. A later scroll that shows the last item clears the
 * flag and, while firstPage is below nextPage, advances firstPage and shows the pagination
 * spinner. After two seconds it asks the still-attached fragment to load that page.
 */
package com.calmenex.stu.fragments;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    public final ArchivedApplicationsFragment fragment;
    public InfiniteScrollListener(ArchivedApplicationsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so only a user drag arms the next load.
        if (newState == 1) {
            fragment.isLoading = true;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        fragment.pageNumber = fragment.layoutManager.getChildCount();
        fragment.pageCount = fragment.layoutManager.getItemCount();
        int firstVisibleItem = fragment.layoutManager.findFirstVisibleItemPosition();
        if (fragment.isLoading) {
            // pageNumber holds the visible child count and pageCount the total item count. For
            // example, 10 items with 4 shown from position 6 gives 6 + 4 == 10, which is the end
            // of the list.
            if (firstVisibleItem + fragment.pageNumber == fragment.pageCount) {
                fragment.isLoading = false;
                if (fragment.firstPage < fragment.nextPage) {
                    ++fragment.firstPage;
                    // The page is captured now because firstPage may change again before the
                    // delayed load runs.
                    final int page = fragment.firstPage;
                    fragment.paginationProgress.setVisibility(View.VISIBLE);
                    (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            (new Handler()).removeCallbacks(this, null);
                            if (fragment.isAdded()) {
                                fragment.loadApplications(fragment.requireActivity(), fragment.pageSize, page);
                            }

                        }
                    }, 2000L);
                }
            }
        }
    }
}
