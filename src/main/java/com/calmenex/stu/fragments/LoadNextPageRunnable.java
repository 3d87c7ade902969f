/*
 * Sends the delayed next-page request that the scroll listener posts, but only while the fragment
 * is still attached. When the host activity holds pending filter data, the filter request is
 * resent and the back-to label is set. Otherwise the stored page is requested with the fragment's
 * URL and page size.
 */
package com.calmenex.stu.fragments;

import android.os.Handler;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.activities.MainActivity;

public final class LoadNextPageRunnable implements Runnable {

    public final RecommendedScrollListener scrollListener;
    /** The page advanced to when this was posted. */
    public final int page;

    public LoadNextPageRunnable(final RecommendedScrollListener scrollListener, int page) {
        this.scrollListener = scrollListener;
        this.page = page;
    }

    @Override
    public void run() {
        Handler handler = new Handler();
        handler.removeCallbacks(this, null);
        // Does nothing if the fragment was detached during the delay, because requireActivity
        // would throw.
        if (scrollListener.fragment.isAdded()) {
            if (((MainActivity) scrollListener.fragment.requireActivity()).pendingData.size() > 0) {

                if (AppEngine.searchTerm != null) {
                    String backToText = "Back To " + AppEngine.searchTerm + " Courses";
                    scrollListener.fragment.changePrefText.setText(backToText);
                }
                scrollListener.fragment.loadRecommendedByFilter(((MainActivity) scrollListener.fragment.requireActivity()).pendingData);
            } else {
                scrollListener.fragment.loadRecommendedPrograms(scrollListener.fragment.requireActivity(), scrollListener.fragment.programsUrl, scrollListener.fragment.pageSize, page);
            }
        }
    }
}
