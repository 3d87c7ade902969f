/*
 * Opens a popup menu for a top-preferred country, anchored to the tapped view. Picking All
 * Programs or Recommended Programs clears MainActivity's pendingData and tempData, stores the
 * country id in one of them, sets programPending, and then simulates a tap on the program menu
 * item. Any other item only clears both maps and reports the click as unhandled.
 */
package app.adapters;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.calmenex.stu.R;
import com.calmenex.stu.activities.MainActivity;
import com.calmenex.stu.model.ModelDashStuTopPrefCountriesRecordsInfo;

public final class TopPrefCountryMenuListener implements View.OnClickListener {

    public final TopPrefCountriesAdapter adapter;
    public final ModelDashStuTopPrefCountriesRecordsInfo country;

    public TopPrefCountryMenuListener(TopPrefCountriesAdapter adapter, ModelDashStuTopPrefCountriesRecordsInfo country) {
        this.adapter = adapter;
        this.country = country;
    }

    @Override
    public final void onClick(View view) {
        PopupMenu popup = new PopupMenu(adapter.activity, view);

        PopupMenu.OnMenuItemClickListener listener = new PopupMenu.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem item) {
                ((MainActivity) adapter.activity).pendingData.clear();
                ((MainActivity) adapter.activity).tempData.clear();
                // Items are matched by their displayed title text. Changing a title in the menu
                // resource therefore changes which branch runs.
                if (item.getTitle().equals("All Programs") || item.getTitle().equals("Recommended Programs")) {
                    ((MainActivity) adapter.activity).programPending = item.getTitle().equals("All Programs");
                    if (!((MainActivity) adapter.activity).programPending) {
                        ((MainActivity) adapter.activity).pendingData.put("countryId", country.getId());
                        ((MainActivity) adapter.activity).tempData.clear();
                    } else {
                        ((MainActivity) adapter.activity).tempData.put("countryId", country.getId());
                        ((MainActivity) adapter.activity).pendingData.clear();
                    }
                    // performClick runs the program item's click handling as if tapped. The maps
                    // and flag must be set before this call so that handling can read them.
                    adapter.activity.findViewById(R.id.menu_program).performClick();
                    return true;
                }
                return false;
            }
        };

        popup.setOnMenuItemClickListener(listener);
        // The listener is set and the menu is inflated before show(), so the items exist and
        // respond as soon as the popup appears.
        popup.getMenuInflater().inflate(R.menu.menu_popup_top_pref_country, popup.getMenu());
        popup.show();
    }
}
