/*
 * Triggers loading of the next students page when the user has dragged the list to its last item.
 * onScrollStateChanged arms the fragment's isLoadingMore flag when a drag starts, and onScrolled
 * disarms it at the bottom. At the bottom it increments currentPage while that is below lastPage,
 * shows paginationProgress and posts a load two seconds later on the main looper.
 */
package com.calmenex.stu.fragments;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class StudentsScrollListener extends RecyclerView.OnScrollListener {
    public final StudentsFragment fragment;

    public StudentsScrollListener(StudentsFragment studentsFragment) {
        this.fragment = studentsFragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
        // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so only a user drag arms the flag.
        if (state == 1) {
            fragment.isLoadingMore = true;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        StudentsFragment studentsFragment = this.fragment;
        studentsFragment.visibleItemCount = studentsFragment.layoutManager.getChildCount();
        studentsFragment.totalItemCount = studentsFragment.layoutManager.getItemCount();
        int pastVisibleItems = studentsFragment.layoutManager.findFirstVisibleItemPosition();

        // Bottom test: first visible position plus visible child count equals the item count, e.g.
        // 10 + 5 == 15. Clearing the flag first stops later scroll events from queuing more loads
        // until the next drag.
        if (studentsFragment.isLoadingMore && (pastVisibleItems + studentsFragment.visibleItemCount) == studentsFragment.totalItemCount) {
            studentsFragment.isLoadingMore = false;
            if (studentsFragment.currentPage < studentsFragment.lastPage) {
                studentsFragment.currentPage++;
                // Captured as final so the delayed Runnable asks for this page even if currentPage
                // changes during the delay.
                final int page = studentsFragment.currentPage;
                studentsFragment.paginationProgress.setVisibility(View.VISIBLE);
                // Load the next page after a short delay
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        new Handler().removeCallbacks(this, null);
                        // Skips the load if the fragment was detached during the two-second delay.
                        if (fragment.isAdded()) {
                            StudentsFragment studentsFragment1 = StudentsScrollListener.this.fragment;
                            studentsFragment1.loadStudents(studentsFragment1.requireActivity(), StudentsScrollListener.this.fragment.pageSize, page);
                        }
                    }
                }, 2000L);
            }
        }
    }
}
