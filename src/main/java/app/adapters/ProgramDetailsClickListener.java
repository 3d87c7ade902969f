/*
 * Opens the details screen for one recommended program. On click it stores the program in the
 * shared AppEngine.selectedProgram field and then starts ProgramDetails from the adapter's
 * activity. No intent extras carry the program, so the shared field is the only handoff.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.activities.ProgramDetails;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsRecordsInfo;

public final class ProgramDetailsClickListener implements View.OnClickListener {
    public final ModelDashStuRecommendedProgramsRecordsInfo data;
    public final RecommendedProgramsAdapter adapter;

    public ProgramDetailsClickListener(RecommendedProgramsAdapter adapter, ModelDashStuRecommendedProgramsRecordsInfo data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {

        // Set before startActivity, so the value is already in place when the new screen is
        // created.
        AppEngine.selectedProgram = data;

        Intent intent = new Intent(adapter.activity, ProgramDetails.class);
        adapter.activity.startActivity(intent);
    }
}
