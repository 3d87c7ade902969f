/*
 * Applies a tapped institution to whichever screen opened the institution popup. The screen is
 * picked by text in adapter.activity.toString(), which for an activity that does not override it
 * starts with the class name. The activity is then cast to Filter, GICAccount or
 * AddNewApplication3, its fields are written directly and its popupWindow is dismissed. Each
 * branch then starts the next load on that screen: programs, intakes or campuses.
 */
package app.adapters;

import android.view.View;

import com.calmenex.stu.activities.AddNewApplication3;
import com.calmenex.stu.activities.Filter;
import com.calmenex.stu.model.ModelNewApplicationInstitutionRecordInfo;
import com.calmenex.stu.module_forms.GICAccount;

public final class InstitutionClickListener implements View.OnClickListener {
    public final InstitutionAdapter adapter;
    public final ModelNewApplicationInstitutionRecordInfo institution;

    public InstitutionClickListener(InstitutionAdapter adapter, ModelNewApplicationInstitutionRecordInfo institution) {
        this.adapter = adapter;
        this.institution = institution;
    }

    /**
     * In the AddNewApplication3 branch the institution's id, name, country name and logo are
     * stored. The campus, intake, year and first course selectors are reset to "Select" and the
     * second and third course rows are hidden, because they depend on the previous institution.
     * Campuses for the new id are loaded last.
     */
    @Override
    public void onClick(View v) {
        // The order of tests matters. "Filter" is checked first, so an activity whose toString
        // contains it takes this branch even if it also contains a later name. When no name
        // matches, the tap does nothing.
        if (adapter.activity.toString().contains("Filter")) {
            // An entry named "All" removes the institution filter instead of storing an id.
            if (institution.getName().equals("All"))
                ((Filter) adapter.activity).filterParams.remove("institutionId");
            else
                ((Filter) adapter.activity).filterParams.put("institutionId", institution.getId());

            ((Filter) adapter.activity).refreshPrograms();
            ((Filter) adapter.activity).searchEditText.clearFocus();
            ((Filter) adapter.activity).instituteButton.setText(institution.getName());
            ((Filter) adapter.activity).popupWindow.dismiss();
        } else if (adapter.activity.toString().contains("GICAccount")) {

            ((GICAccount) adapter.activity).institutionSelector.setText(institution.getName());
            ((GICAccount) adapter.activity).institutionId = institution.getId();
            ((GICAccount) adapter.activity).searchField.clearFocus();
            ((GICAccount) adapter.activity).popupWindow.dismiss();
            ((GICAccount) adapter.activity).loadIntakes(institution.getId());

        } else if (adapter.activity.toString().contains("AddNewApplication3")) {

            ((AddNewApplication3) adapter.activity).institutionSelector.setText(institution.getName());
            ((AddNewApplication3) adapter.activity).institutionId = institution.getId();
            ((AddNewApplication3) adapter.activity).programmeName = institution.getLogo();
            ((AddNewApplication3) adapter.activity).institutionQuery = institution.getName();
            ((AddNewApplication3) adapter.activity).campusQuery = institution.getCountryName();
            ((AddNewApplication3) adapter.activity).searchField.clearFocus();
            ((AddNewApplication3) adapter.activity).popupWindow.dismiss();

            ((AddNewApplication3) adapter.activity).campusSelector.setText("Select");
            ((AddNewApplication3) adapter.activity).intakeSelector.setText("Select");
            ((AddNewApplication3) adapter.activity).yearSelector.setText("Select");
            ((AddNewApplication3) adapter.activity).courseSelector1.setText("Select");

            ((AddNewApplication3) adapter.activity).course2Text.setVisibility(View.GONE);
            ((AddNewApplication3) adapter.activity).course2Layout.setVisibility(View.GONE);
            ((AddNewApplication3) adapter.activity).course3Text.setVisibility(View.GONE);
            ((AddNewApplication3) adapter.activity).course3Layout.setVisibility(View.GONE);

            ((AddNewApplication3) adapter.activity).loadCampuses(institution.getId());
        }
    }
}
