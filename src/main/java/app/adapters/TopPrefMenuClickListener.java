/*
 * Opens a popup menu on the tapped view. When Recommended Programs or All Programs is picked, it
 * prepares MainActivity to show programs for the row's interest. Both maps are cleared first. The
 * interest id then goes under disciplineId into pendingData for Recommended or into tempData for
 * All, and programPending records which was chosen. A simulated tap on the menu_program view then
 * hands off to that screen.
 */
package app.adapters;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.calmenex.stu.R;
import com.calmenex.stu.activities.MainActivity;
import com.calmenex.stu.model.ModelSP2InterestsDataRecordInfo;

public final class TopPrefMenuClickListener implements View.OnClickListener {

    public final TopPrefAdapter owner;

    public final ModelSP2InterestsDataRecordInfo interest;

    public TopPrefMenuClickListener(
            TopPrefAdapter                          owner,
            ModelSP2InterestsDataRecordInfo         interest
    ) {

        this.owner = owner;

        this.interest = interest;

    }

    @Override
    public void onClick(final View v) {

        final PopupMenu popupMenu = new PopupMenu(this.owner.activity, v);

        popupMenu.getMenuInflater().inflate(R.menu.menu_popup_top_pref_country, popupMenu.getMenu());

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final MenuItem item) {

                ((MainActivity) owner.activity).pendingData.clear();
                ((MainActivity) owner.activity).tempData.clear();

                // Matched by exact title text from menu_popup_top_pref_country, so renaming a
                // title there stops its branch. Other items return false, though both maps have
                // already been cleared.
                if (item.getTitle().equals("Recommended Programs") || item.getTitle().equals("All Programs")) {
                    ((MainActivity) owner.activity).programPending = item.getTitle().equals(
                            "All Programs");

                    if (!((MainActivity) owner.activity).programPending) {
                        ((MainActivity) owner.activity).pendingData.put("disciplineId", interest.getId());
                        ((MainActivity) owner.activity).tempData.clear();
                    } else {
                        ((MainActivity) owner.activity).tempData.put("disciplineId", interest.getId());
                        ((MainActivity) owner.activity).pendingData.clear();
                    }

                    // The maps and flag are set before this click, so whatever handles
                    // menu_program sees them.
                    owner.activity.findViewById(R.id.menu_program).performClick();

                    return true;
                }

                return false;

            }
        });

        // Show the popup menu

        popupMenu.show();

    }
}
