/*
 * Triggers paging for UpcomingWebinarFragment. A user drag sets loadingMore. When onScrolled sees
 * the last item in view, it clears the flag and, if currentPage is below totalPages, posts a
 * delayed loadWebinars for the next page.
 */
package com.calmenex.stu.fragments;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

public class WebinarScrollListener extends RecyclerView.OnScrollListener {
    public final UpcomingWebinarFragment fragment;

    public WebinarScrollListener(UpcomingWebinarFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The touch-scroll constant equals RecyclerView's dragging state, so each new drag can arm
        // one more load.
        if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            fragment.loadingMore = true;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        fragment.childCount = fragment.layoutManager.getChildCount();
        fragment.itemCount = fragment.layoutManager.getItemCount();
        int firstItemPosition = fragment.layoutManager.findFirstVisibleItemPosition();

        // For example, 15 items, first visible position 12 and 3 children give 12 + 3 = 15, so the
        // end is reached.
        if (fragment.loadingMore && (firstItemPosition + fragment.childCount) == fragment.itemCount) {
            fragment.loadingMore = false;

            // totalPages is the next-page number stored by WebinarFetchCallback. With currentPage
            // 1 and totalPages 2, page 2 is requested. If that response reports next page 2 again,
            // no further load follows.
            if (fragment.currentPage < fragment.totalPages) {
                // Incremented before the delayed request, which uses the page number taken
                // when it is posted.
                fragment.currentPage++;
                final int page = fragment.currentPage;

                fragment.paginationBar.setVisibility(View.VISIBLE);

                // Waits 2000 ms with the pagination bar shown. The load is skipped if fragment.isAdded()
                // no longer holds by then.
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
