/*
 * Handles a tap on a program row in the AddNewApplication3 popup. adapter.selectionMode 1, 2 or 3
 * chooses which of the screen's three course selectors to fill. Each mode rejects the program if
 * its ID equals the ID held for either of the other two selectors: it shows an "Already Selected"
 * toast and returns, leaving the popup open. Otherwise it sets that selector's text, adds the
 * program to courseIds and records the ID in that mode's field. Every path that does not return
 * early clears search focus and dismisses the popup, including a mode outside 1 to 3.
 */
package app.adapters;

import android.view.View;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.activities.AddNewApplication3;
import com.calmenex.stu.model.ModelNewApplicationProgramRecordInfo;

public final class ProgramSelectListener implements View.OnClickListener {
    public final ModelNewApplicationProgramRecordInfo data;
    public final ProgramSelectAdapter adapter;

    public ProgramSelectListener(ProgramSelectAdapter adapter, ModelNewApplicationProgramRecordInfo data) {
        this.data = data;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        if(this.adapter.selectionMode == 1){
            // Example: if the second selector holds ID 7 and a mode 1 tap picks ID 7, the toast
            // shows and nothing changes.
            if (this.data.getId() == ((AddNewApplication3)this.adapter.activity).selectedYearId) {
                AppEngine.showToast(this.adapter.activity, "info", "Already Selected");
                return;
            }
            if (this.data.getId() == ((AddNewApplication3)this.adapter.activity).selectedCourseId){
                AppEngine.showToast(this.adapter.activity, "info", "Already Selected");
                return;
            }
            ((AddNewApplication3)this.adapter.activity).courseSelector1.setText(this.data.getName());
            ((AddNewApplication3)this.adapter.activity).courseIds.add(0, this.data);
            ((AddNewApplication3)this.adapter.activity).programId = this.data.getId();

        }else if(this.adapter.selectionMode == 2){
            // Mode 2 checks against the first and third selectors' IDs and stores its own choice
            // in selectedYearId.
            if(this.data.getId() == ((AddNewApplication3)this.adapter.activity).programId){
                AppEngine.showToast(this.adapter.activity, "info", "Already Selected");
                return;
            }
            if(this.data.getId() == ((AddNewApplication3)this.adapter.activity).selectedCourseId){
                AppEngine.showToast(this.adapter.activity, "info", "Already Selected");
                return;
            }
            ((AddNewApplication3)this.adapter.activity).courseSelector2.setText(this.data.getName());
            ((AddNewApplication3)this.adapter.activity).courseIds.add(this.data);
            ((AddNewApplication3)this.adapter.activity).selectedYearId = this.data.getId();
        }else if(adapter.selectionMode == 3){
            // Mode 3 checks against the first and second selectors' IDs and stores its own choice
            // in selectedCourseId.
            if(this.data.getId() == ((AddNewApplication3)this.adapter.activity).programId){
                AppEngine.showToast(this.adapter.activity, "info", "Already Selected");
                return;

            }
            if(data.getId() == ((AddNewApplication3)adapter.activity).selectedYearId){
                AppEngine.showToast(this.adapter.activity, "info", "Already Selected");
                return;

            }
            ((AddNewApplication3)this.adapter.activity).courseSelector3.setText(this.data.getName());
            ((AddNewApplication3)this.adapter.activity).courseIds.add(this.data);
            ((AddNewApplication3)this.adapter.activity).selectedCourseId = this.data.getId();
        }
        ((AddNewApplication3)this.adapter.activity).searchField.clearFocus();
        ((AddNewApplication3)this.adapter.activity).popupWindow.dismiss();
    }
}
