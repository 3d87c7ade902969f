/*
 * Reacts to a pick in the level popup by putting the four summary tiles back into their loading
 * state and requesting a new summary for the chosen level. "All" clears the level filter. Any
 * other title is looked up in the list that LevelSelectorClickListener read from the levelSelector
 * array, and its index sets selectedLevel and the query path saved in summaryUrl. SummaryCallback
 * later stops the shimmers and fills the tiles.
 */
package com.calmenex.stu.fragments;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import java.util.List;

public final class LevelMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final LevelSelectorClickListener listener; public final List<String> levels;

    public LevelMenuItemClickListener(LevelSelectorClickListener levelSelectorClickListener, List<String> list) {
        this.listener = levelSelectorClickListener;
        this.levels = list;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ScoutDashboardFragment fragment = listener.it;
        // Old values are blanked and the shimmers are started before the request goes out, so the
        // previous level's numbers are not left beside the new selection.
        fragment.studentsText.setText("");
        fragment.applicationsText.setText("");
        fragment.potentialText.setText("");
        fragment.earnedText.setText("");
        fragment.studentsShimmer.setVisibility(View.VISIBLE);
        fragment.applicationsShimmer.setVisibility(View.VISIBLE);
        fragment.potentialShimmer.setVisibility(View.VISIBLE);
        fragment.earnedShimmer.setVisibility(View.VISIBLE);
        fragment.studentsShimmer.startShimmer();
        fragment.applicationsShimmer.startShimmer();
        fragment.potentialShimmer.startShimmer();
        fragment.earnedShimmer.startShimmer();

        if (item.getTitle().toString().equals("All")) {
            fragment.levelSelectorText.setText(item.getTitle());
            fragment.selectedLevel = -1;
            fragment.summaryUrl = "dashboard/scoutSummary";
            fragment.loadSummary(fragment.requireActivity(), fragment.summaryUrl);
        } else {
            // When no title in the list matches, no request is sent and the tiles stay shimmering.
            for (int j = 0; j <= levels.size() - 1; j++) {
                if (item.getTitle().toString().equals(levels.get(j))) {
                    fragment.levelSelectorText.setText(item.getTitle());
                    // The level is one less than the list index: index 0 gives level -1, and index
                    // 3 gives "dashboard/scoutSummary?level=2".
                    fragment.selectedLevel = j - 1;
                    fragment.summaryUrl = "dashboard/scoutSummary?level=" + fragment.selectedLevel;
                    fragment.loadSummary(fragment.requireActivity(), fragment.summaryUrl);
                    break;
                }
            }
        }
        return true;
    }
}
