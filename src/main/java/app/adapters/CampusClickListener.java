/*
 * Handles a tap on one campus row: it writes the choice into the AddNewApplication3 screen, closes
 * the popup and starts loading intakes for that campus.
 */
package app.adapters;

import android.view.View;

import com.calmenex.stu.activities.AddNewApplication3;
import com.calmenex.stu.model.ModelNewApplicationCampusRecordInfo;

public final class CampusClickListener implements View.OnClickListener {

    public final CampusAdapter2 adapter;
    public final ModelNewApplicationCampusRecordInfo campus;

    public CampusClickListener(CampusAdapter2 adapter, ModelNewApplicationCampusRecordInfo campus) {
        this.adapter = adapter;
        this.campus = campus;
    }

    /**
     * Intake, year and first course are reset to "Select" and the second and third course rows are
     * hidden, so no value picked under a previous campus stays on screen. loadIntakes then runs
     * with the activity's institutionId and this campus id.
     */
    @Override
    public void onClick(View view) {
        ((AddNewApplication3) adapter.activity).campusSelector.setText(campus.getName());
        ((AddNewApplication3) adapter.activity).campusId = campus.getId();
        ((AddNewApplication3) adapter.activity).searchField.clearFocus();
        ((AddNewApplication3) adapter.activity).popupWindow.dismiss();
        ((AddNewApplication3) adapter.activity).intakeSelector.setText("Select");
        ((AddNewApplication3) adapter.activity).yearSelector.setText("Select");
        ((AddNewApplication3) adapter.activity).courseSelector1.setText("Select");
        ((AddNewApplication3) adapter.activity).course2Text.setVisibility(View.GONE);
        ((AddNewApplication3) adapter.activity).course2Layout.setVisibility(View.GONE);
        ((AddNewApplication3) adapter.activity).course3Text.setVisibility(View.GONE);
        ((AddNewApplication3) adapter.activity).course3Layout.setVisibility(View.GONE);
        ((AddNewApplication3) adapter.activity).loadIntakes(((AddNewApplication3) adapter.activity).institutionId, campus.getId());
    }
}
