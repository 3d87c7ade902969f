/*
 * Pages the transactions list of TransactionsFragment as the user scrolls to its end. A drag arms
 * isLoading, and reaching the last item disarms it. While currentPage is below nextPage, it then
 * increments currentPage and shows paginationProgress. Two seconds later it calls loadTransactions
 * with that page and the fragment's pageSize.
 */
package com.calmenex.stu.fragments;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

public final class TimelineScrollListener extends RecyclerView.OnScrollListener {
    public final TransactionsFragment fragment;

    public TimelineScrollListener(TransactionsFragment transactionsFragment) {
        this.fragment = transactionsFragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
        // State 1 is RecyclerView.SCROLL_STATE_DRAGGING.
        if (state == 1) {
            fragment.isLoading = true;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        TransactionsFragment transactionsFragment = this.fragment;
        // The visible child count is stored in lastVisibleItem and added to the first visible
        // position for the bottom test, e.g. 20 + 6 == 26 starts a load.
        transactionsFragment.lastVisibleItem = transactionsFragment.layoutManager.getChildCount();
        transactionsFragment.totalItemCount = transactionsFragment.layoutManager.getItemCount();
        int pastVisibleItems = transactionsFragment.layoutManager.findFirstVisibleItemPosition();

        if (transactionsFragment.isLoading && (pastVisibleItems + transactionsFragment.lastVisibleItem) == transactionsFragment.totalItemCount) {
            transactionsFragment.isLoading = false;
            if (transactionsFragment.currentPage < transactionsFragment.nextPage) {
                transactionsFragment.currentPage++;
                // Captured as final so the delayed load uses this page number.
                final int page = transactionsFragment.currentPage;
                transactionsFragment.paginationProgress.setVisibility(View.VISIBLE);
                // Load the next page after a short delay
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        new Handler().removeCallbacks(this, null);

                        TransactionsFragment transactionsFragment = fragment;
                        FragmentActivity activity = fragment.getActivity();
                        if (activity == null) {
                            // Detached before the delay ended: roll back so a later scroll asks again.
                            fragment.currentPage--;
                            return;
                        }

                        transactionsFragment.loadTransactions(activity, null, fragment.pageSize, page);
                    }
                }, 2000L);
            }
        }
    }
}
