package com.calmenex.stu.activities;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Paged loading for WebinarToday. A drag arms loading, and reaching the end of the list fetches
 * the next page after 2 seconds.
 */
public final class WebinarTodayScrollListener extends androidx.recyclerview.widget.RecyclerView.OnScrollListener {
    public final WebinarToday screen;

    public WebinarTodayScrollListener(WebinarToday screen) {
        this.screen = screen;
    }

    @Override
    public final void onScrollStateChanged(androidx.recyclerview.widget.RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // Only a user drag arms loading.
            screen.loading = true;
        }
    }

    @Override
    public final void onScrolled(androidx.recyclerview.widget.RecyclerView recyclerView, int dx, int dy) {
        screen.visibleItemCount = screen.layoutManager.getChildCount();
        screen.totalItemCount = screen.layoutManager.getItemCount();
        int firstVisibleItemPosition = screen.layoutManager.findFirstVisibleItemPosition();
        // The user dragged the list down to its end
        if (screen.loading && (firstVisibleItemPosition + screen.visibleItemCount == screen.totalItemCount)) {
            // Cleared first, so further scroll events in the same gesture schedule no second page.
            screen.loading = false;
            // Only continue while more pages remain
            if (screen.pageNo < screen.nextPage) {
                // Increase counter to one as we're moving one page ahead
                screen.pageNo++;
                final int page = screen.pageNo;
                // pageNo is already advanced, so the delayed fetch uses the new page. Example:
                // pageNo 1 and nextPage 3 fetch page 2 and then page 3, then stop.
                screen.binding.pbPagination.setVisibility(View.VISIBLE);
                // Delay fetching of next page for 2 seconds
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        new Handler().removeCallbacks(this, null);

                        // Fetch the next page
                        screen.loadWebinars(screen, screen.pageLimit, page);
                    }
                }, 2000);
            }
        }
    }
}
