/*
 * Delayed page request posted by PaginationScrollListener. If the fragment is still added, it asks
 * AllProgramsFragment for the given page through either the filter endpoint or the plain endpoint,
 * whichever the current tempData selects.
 */
package com.calmenex.stu.fragments;

import android.os.Handler;

import com.calmenex.stu.activities.MainActivity;

public final class PaginationRunnable implements Runnable {

    public final PaginationScrollListener listener;
    /** The page advanced to when this was posted. */
    public final int page;

    public PaginationRunnable(PaginationScrollListener listener, int page) {
        this.listener = listener;
        this.page = page;
    }

    @Override
    public final void run() {
        // Removes any other queued post of this same runnable from the current thread's looper;
        // this run has already left the queue.
        new Handler().removeCallbacks(this, null);

        // Nothing is requested unless fragment.isAdded() holds.
        if (listener.fragment.isAdded()) {

            if (((MainActivity) listener.fragment.requireActivity()).tempData.size() > 0) {

                ((MainActivity) listener.fragment.requireActivity()).tempData.put("page", page);
                listener.fragment.loadProgramsByFilter(((MainActivity) listener.fragment.requireActivity()).tempData);

            } else {

                listener.fragment.loadPrograms(listener.fragment.requireActivity(), listener.fragment.programsPath, listener.fragment.pageSize, page);

            }
        }
    }
}
