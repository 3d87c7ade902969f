/*
 * Asks for the next community feed page when a drag reaches the bottom of the list. A touch scroll
 * sets the fragment's isLoading flag, and onScrolled clears it at the bottom. While currentPage is
 * below lastPage, onScrolled then advances currentPage, shows the pagination spinner and calls
 * loadPosts two seconds later.
 */
package com.calmenex.stu.fragments;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class FollowingScrollListener extends RecyclerView.OnScrollListener {
    public final CommunityFollowingFragment fragment;

    public FollowingScrollListener(CommunityFollowingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            fragment.isLoading = true;
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        fragment.visibleItemCount = fragment.layoutManager.getChildCount();
        fragment.totalItemCount = fragment.layoutManager.getItemCount();
        int firstVisible = fragment.layoutManager.findFirstVisibleItemPosition();

        // With 3 rows laid out from position 12 and 15 items in all, 12 + 3 equals 15 and the end
        // counts as reached.
        boolean endHasBeenReached = firstVisible + fragment.visibleItemCount == fragment.totalItemCount;

        if (fragment.isLoading && endHasBeenReached) {
            fragment.isLoading = false;
            // lastPage holds the next page from the last reply, so with lastPage 3 and currentPage
            // 2, page 3 is asked for.
            if (fragment.currentPage < fragment.lastPage) {
                fragment.currentPage = fragment.currentPage + 1;
                final int page = fragment.currentPage;
                fragment.mBinding.pbPagination.setVisibility(View.VISIBLE);

                // load the next page after a short delay
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new Handler().removeCallbacks(this, null);
                        // Checked because the fragment may be detached within the two seconds.
                        if (fragment.isAdded()) {
                            fragment.loadPosts(fragment.requireActivity(), fragment.pageSize, page);
                        }
                    }
                }, 2000);
            }
        }
    }
}
