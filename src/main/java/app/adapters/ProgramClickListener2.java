/*
 * Opens ProgramDetails for a tapped recommended program.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.activities.ProgramDetails;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsRecordsInfo;

public final class ProgramClickListener2 implements View.OnClickListener {

    public final RecommendedProgramsAdapter2 adapter;
    public final ModelDashStuRecommendedProgramsRecordsInfo program;

    public ProgramClickListener2(RecommendedProgramsAdapter2 adapter, ModelDashStuRecommendedProgramsRecordsInfo program) {
        this.adapter = adapter;
        this.program = program;
    }

    @Override
    public void onClick(View view) {
        // The intent carries no extras. The chosen program is handed over only through the static
        // AppEngine.selectedProgram, which is set before the activity starts and overwritten by
        // each tap.
        AppEngine.selectedProgram = this.program;
        Intent programDetails = new Intent(adapter.activity, ProgramDetails.class);
        adapter.activity.startActivity(programDetails);
    }
}
