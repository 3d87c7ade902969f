package com.calmenex.stu.fragments;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pages in webinars. A touch scroll arms loadingMore and reaching the end clears it, so one
 * gesture requests at most one page.
 */
public class WebinarScrollListener extends RecyclerView.r {
    public final WebinarFragment fragment;

    public WebinarScrollListener(WebinarFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void a(int newState, RecyclerView recyclerView) {
        if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            fragment.loadingMore = true;
        }
    }

    @Override
    public void b(RecyclerView recyclerView, int dx, int dy) {
        fragment.childCount = fragment.layoutManager.y();
        fragment.itemCount = fragment.layoutManager.B();
        int firstItemPosition = fragment.layoutManager.P0();

        // This is an exact equality. With first item 10, 5 children and 15 items, the end is
        // reached and a load starts.
        if (fragment.loadingMore && (firstItemPosition + fragment.childCount) == fragment.itemCount) {
            fragment.loadingMore = false;

            if (fragment.currentPage < fragment.totalPages) {
                // Incremented before the delayed request, which reads currentPage when it runs,
                // not when it is posted.
                fragment.currentPage++;

                fragment.paginationBar.setVisibility(View.VISIBLE);

                // Waits 2000 ms with the pagination bar shown. The load is skipped if fragment.t()
                // no longer holds by then.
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
