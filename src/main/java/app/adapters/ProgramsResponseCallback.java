package app.adapters;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsRecordsInfo;
import com.google.gson.q_2;

import java.util.ArrayList;

import mn.b_2;
import mn.d_2;
import mn.p_2;

/**
 * Callback for a request about one program. The program it may add to the favourites is fixed at
 * construction.
 */
public final class ProgramsResponseCallback implements d_2<q_2> {
    public final ProgramListAdapter owner;
    public final ModelDashStuRecommendedProgramsRecordsInfo program;

    public ProgramsResponseCallback(ProgramListAdapter owner, ModelDashStuRecommendedProgramsRecordsInfo program) {
        this.owner = owner;
        this.program = program;
    }

    @Override
    public void onResponse(b_2<q_2> call, p_2<q_2> response) {
        // b(): whether the response was successful
        if (!response.b()) {
            // favouritePrograms may still be null, so it is created on first use.
            if (AppEngine.favouritePrograms == null) {
                AppEngine.favouritePrograms = new ArrayList<>();
            }
            AppEngine.favouritePrograms.add(this.program);
            AppEngine.saveDetails(this.owner.activity);
        } else {
            AppEngine.dismissProgressDialog();
        }
    }

    /**
     * On a network failure the program is added to the favourites, the list is saved and the
     * progress dialog is closed.
     */
    @Override
    public void onFailure(b_2<q_2> call, Throwable t) {
        if (AppEngine.favouritePrograms == null) {
            AppEngine.favouritePrograms = new ArrayList<>();
        }
        AppEngine.favouritePrograms.add(this.program);
        AppEngine.saveDetails(this.owner.activity);
        AppEngine.dismissProgressDialog();
    }
}
