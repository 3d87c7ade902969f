/*
 * Watches the feed list and, once a user drag reaches its last item, asks CommunityFeedFragment
 * for the next page after a two-second delay while the pagination spinner shows. It shares state
 * with the fragment through its public fields, and FeedLoadCallback sets the nextPage that limits
 * how far paging goes.
 */
package com.calmenex.stu.fragments;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class FeedScrollListener extends RecyclerView.OnScrollListener {
    public final CommunityFeedFragment fragment;

    public FeedScrollListener(CommunityFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.isUserScrolling = true;
        }
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        fragment.visibleItemCount = fragment.layoutManager.getChildCount();
        fragment.totalItemCount = fragment.layoutManager.getItemCount();
        int firstItemPosition = fragment.layoutManager.findFirstVisibleItemPosition();
        // The end is reached when the first visible position plus the visible count equals the
        // item count, e.g. 10 + 5 == 15.
        if (fragment.isUserScrolling && firstItemPosition + fragment.visibleItemCount == fragment.totalItemCount) {
            fragment.isUserScrolling = false;
            if (fragment.currentPage < fragment.nextPage) {
                fragment.currentPage++;
                // Copied to a final local so the delayed request uses this page even if
                // currentPage changes before it runs.
                final int page = fragment.currentPage;
                fragment.pbPagination.setVisibility(View.VISIBLE);
                Handler handler = new Handler(Looper.getMainLooper());
                // The request starts 2000 ms later, and only if fragment.isAdded() still holds then.
                handler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        new Handler().removeCallbacks(this, null);
                        if (fragment.isAdded()) {
                            fragment.fetchFeeds(fragment.requireActivity(), fragment.pageSize, page);
                        }
                    }
                }, 2000);
            }
        }
    }
}
