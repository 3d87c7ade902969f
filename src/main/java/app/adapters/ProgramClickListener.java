/*
 * Opens the details screen for one recommended program. It stores the program in the static
 * AppEngine.selectedProgram and then starts ProgramDetails from the adapter's activity. The Intent
 * carries no extras, so the program is handed over only through that field, which is set before
 * startActivity.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.activities.ProgramDetails;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsRecordsInfo;

public final class ProgramClickListener implements View.OnClickListener {
    public final ProgramRecommendationAdapter adapter;
    public final ModelDashStuRecommendedProgramsRecordsInfo program;

    public ProgramClickListener(ProgramRecommendationAdapter programRecommendationAdapter, ModelDashStuRecommendedProgramsRecordsInfo program) {
        this.adapter = programRecommendationAdapter;
        this.program = program;
    }

    @Override
    public final void onClick(View view) {
        AppEngine.selectedProgram = this.program;
        Intent intent = new Intent(this.adapter.activity, ProgramDetails.class);
        this.adapter.activity.startActivity(intent);
    }
}
