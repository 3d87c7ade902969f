/*
 * Opens a popup on a university row offering Recommended Programs or All Programs and records the
 * chosen university in MainActivity's shared pendingData and tempData maps and its programPending
 * flag. It then performs a click on the menu_program view, so that view's own handler runs with
 * the stored state. The adapter's activity is cast to MainActivity, so this only works when that
 * screen hosts the list.
 */
package app.adapters;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.calmenex.stu.R;
import com.calmenex.stu.activities.MainActivity;
import com.calmenex.stu.model.ModelDashStuUniRecordsInfo;

public final class ProgramFilterMenuListener implements View.OnClickListener {

    public final UniversityAdapter adapter;
    public final ModelDashStuUniRecordsInfo university;

    public ProgramFilterMenuListener(UniversityAdapter adapter, ModelDashStuUniRecordsInfo university) {
        this.adapter = adapter;
        this.university = university;
    }

    @Override
    public void onClick(View view) {
        PopupMenu mainPopUpMenu = new PopupMenu(this.adapter.activity, view);
        mainPopUpMenu.getMenuInflater().inflate(R.menu.menu_popup_top_pref_country, mainPopUpMenu.getMenu());
        mainPopUpMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                ((MainActivity) ProgramFilterMenuListener.this.adapter.activity).pendingData.clear();
                ((MainActivity) ProgramFilterMenuListener.this.adapter.activity).tempData.clear();

                if (item.getTitle().equals("Recommended Programs") ||
                        item.getTitle().equals("All Programs")) {

                    // Example: All Programs sets programPending to true and puts the institution
                    // id in tempData, leaving pendingData empty. Recommended Programs sets it to
                    // false and puts the id in pendingData, leaving tempData empty.
                    boolean selected = item.getTitle().equals("All Programs");
                    ((MainActivity) adapter.activity).programPending = selected;

                    if (!selected) {
                        ((MainActivity) ProgramFilterMenuListener.this.adapter.activity).pendingData.put(
                                "institutionId",
                                ProgramFilterMenuListener.this.university.getInstitutionId());
                        ((MainActivity) ProgramFilterMenuListener.this.adapter.activity).tempData.clear();
                    } else {
                        ((MainActivity) ProgramFilterMenuListener.this.adapter.activity).tempData.put(
                                "institutionId",
                                ProgramFilterMenuListener.this.university.getInstitutionId());
                        ((MainActivity) ProgramFilterMenuListener.this.adapter.activity).pendingData.clear();
                    }

                    // This runs after the maps and flag are set, so whatever handles that view's
                    // click sees the new state.
                    ProgramFilterMenuListener.this.adapter.activity
                        .findViewById(R.id.menu_program)
                        .performClick();

                    return true;
                }
                return false;
            }
        });
        mainPopUpMenu.show();
    }
}
