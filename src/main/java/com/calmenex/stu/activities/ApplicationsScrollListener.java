/*
 * Loads the student applications list page by page. A drag sets the screen's loading flag, and
 * each scroll event checks whether the last item is on screen. When it is and another page exists,
 * the listener advances currentPage, shows the pagination spinner and, two seconds later on the
 * main thread, asks the screen to load that page. All state lives on the StudentApplications
 * instance, and clearing the flag on trigger means one drag starts at most one load.
 */
package com.calmenex.stu.activities;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ApplicationsScrollListener extends RecyclerView.OnScrollListener {

    public final StudentApplications applications;

    public ApplicationsScrollListener(StudentApplications applications) {
        this.applications = applications;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // state 1: the user has started dragging the list
        if (newState == 1) {
            applications.loading = true;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        applications.visibleItemCount = applications.layoutManager.getChildCount();
        applications.totalItemCount = applications.layoutManager.getItemCount();
        int pastVisiblesItems = applications.layoutManager.findFirstVisibleItemPosition();

        // Example: first visible position 10 plus 5 visible children equals 15 total items, so the
        // list end is showing. Clearing loading here makes the rest of this drag's scroll events
        // do nothing until the next drag sets it again.
        if (applications.loading && pastVisiblesItems + applications.visibleItemCount == applications.totalItemCount) {
            applications.loading = false;

            if (applications.currentPage < applications.nextPage) {
                ++applications.currentPage;
                // Copied into a final local so the delayed runnable loads the page chosen now,
                // even if currentPage changes before it runs.
                final int page = applications.currentPage;
                applications.paginationProgressBar.setVisibility(View.VISIBLE);
                (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
                    public final void run() {
                        new Handler().removeCallbacks(this, null);
                        applications.loadApplications(applications, applications.pageSize, page);
                    }
                }, 2000L);
            }
        }
    }
}
