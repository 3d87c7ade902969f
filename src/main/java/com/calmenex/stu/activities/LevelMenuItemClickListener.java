/*
 * Handles a choice from the level popup. It first puts all twelve status slots back into their
 * shimmer placeholder state. It then records the chosen level on StudentStatus and requests that
 * level's status data. The selector listener that built the menu supplies both the activity and
 * the label view, and a successful response later reverses the placeholder state.
 */
package com.calmenex.stu.activities;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

final class LevelMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    private final LevelSelectorClickListener selector;

    LevelMenuItemClickListener(LevelSelectorClickListener selector) {
        this.selector = selector;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        StudentStatus s = selector.studentStatus;

        // Bars are hidden and shimmers started before the request is sent. Only a 2xx body status
        // in a successful response calls showLoading to swap them back, so after any other outcome
        // the placeholders keep running.
        s.progressBar1.setVisibility(View.GONE);
        s.progressBar2.setVisibility(View.GONE);
        s.progressBar3.setVisibility(View.GONE);
        s.progressBar4.setVisibility(View.GONE);
        s.progressBar5.setVisibility(View.GONE);
        s.progressBar6.setVisibility(View.GONE);
        s.progressBar7.setVisibility(View.GONE);
        s.progressBar8.setVisibility(View.GONE);
        s.progressBar9.setVisibility(View.GONE);
        s.progressBar10.setVisibility(View.GONE);
        s.progressBar11.setVisibility(View.GONE);
        s.progressBar12.setVisibility(View.GONE);

        s.shimmerLayout1.setVisibility(View.VISIBLE);
        s.shimmerLayout2.setVisibility(View.VISIBLE);
        s.shimmerLayout3.setVisibility(View.VISIBLE);
        s.shimmerLayout4.setVisibility(View.VISIBLE);
        s.shimmerLayout5.setVisibility(View.VISIBLE);
        s.shimmerLayout6.setVisibility(View.VISIBLE);
        s.shimmerLayout7.setVisibility(View.VISIBLE);
        s.shimmerLayout8.setVisibility(View.VISIBLE);
        s.shimmerLayout9.setVisibility(View.VISIBLE);
        s.shimmerLayout10.setVisibility(View.VISIBLE);
        s.shimmerLayout11.setVisibility(View.VISIBLE);
        s.shimmerLayout12.setVisibility(View.VISIBLE);

        s.shimmerLayout1.startShimmer();
        s.shimmerLayout2.startShimmer();
        s.shimmerLayout3.startShimmer();
        s.shimmerLayout4.startShimmer();
        s.shimmerLayout5.startShimmer();
        s.shimmerLayout6.startShimmer();
        s.shimmerLayout7.startShimmer();
        s.shimmerLayout8.startShimmer();
        s.shimmerLayout9.startShimmer();
        s.shimmerLayout10.startShimmer();
        s.shimmerLayout11.startShimmer();
        s.shimmerLayout12.startShimmer();

        // The title "All" skips the level list: levelIndex becomes -1 and the URL carries no level
        // parameter.
        if (item.getTitle().toString().equals("All")){
            selector.levelLabel.setText(item.getTitle());
            s.levelIndex = -1;
            s.dashboardUrl = "dashboard/scoutStudentStatus";
            s.loadStatus(s, "dashboard/scoutStudentStatus");
            return true;
        }else {
            // The first matching name wins, and the break ensures at most one request is sent even
            // if names repeat.
            for (int i = 0; i <= selector.studentStatus.levelNames.size() - 1; i++) {
                if (item.getTitle().toString().equals(selector.studentStatus.levelNames.get(i))) {
                    selector.levelLabel.setText(item.getTitle());
                    // The stored index is the matched position minus one, and the URL is built
                    // from that stored value. Example: a title equal to levelNames.get(3) gives
                    // levelIndex 2 and requests dashboard/scoutStudentStatus?level=2.
                    s.levelIndex = i - 1;
                    s.dashboardUrl = "dashboard/scoutStudentStatus?level=" + selector.studentStatus.levelIndex;
                    s.loadStatus(s, s.dashboardUrl);
                    break;
                }
            }
        }
        // The click is reported as handled even when no name matched. In that case no request is
        // sent and the placeholders stay shimmering.
        return true;
    }
}
