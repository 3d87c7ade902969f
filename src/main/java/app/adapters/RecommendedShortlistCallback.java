package app.adapters;

import android.view.View;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsRecordsInfo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to the shortlist request for one program of the recommended list. The program was
 * added locally first, so an error or a failure takes it off the favourites, the heart icons and the
 * list again.
 */
public final class RecommendedShortlistCallback implements Callback<com.google.gson.JsonObject> {

    // Variable section
    public final RecommendedProgramsAdapter owner;
    public final ModelDashStuRecommendedProgramsRecordsInfo program;
    public final RecommendedProgramsAdapter.RecommendedProgramViewHolder holder;

    // RecommendedShortlistCallback Section
    public RecommendedShortlistCallback(RecommendedProgramsAdapter owner, ModelDashStuRecommendedProgramsRecordsInfo program, RecommendedProgramsAdapter.RecommendedProgramViewHolder holder) {
        this.owner = owner;
        this.program = program;
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<com.google.gson.JsonObject> call, Response<com.google.gson.JsonObject> response) {
        // Only a non-successful HTTP response takes the local removal path, which also closes the
        // progress dialog. A successful one just closes the dialog.
        if (!response.isSuccessful()) {
            AppEngine.favouriteProgramsList.removeIf(new ProgramMatchPredicate(0, program));
            AppEngine.saveDetails(owner.activity);
            holder.heartButtonAlt.setVisibility(View.GONE);
            holder.heartButton.setVisibility(View.VISIBLE);
            owner.fragment.refreshShortlistState();
            AppEngine.dismissProgressDialog();
        } else {
            AppEngine.dismissProgressDialog();
        }
    }

    @Override
    public void onFailure(Call<com.google.gson.JsonObject> call, Throwable t) {
        // The list is created when missing so removeIf has a list to run on. An empty list simply
        // removes nothing.
        if (AppEngine.favouriteProgramsList == null) {
            AppEngine.favouriteProgramsList = new ArrayList<>();
        }
        AppEngine.favouriteProgramsList.removeIf(new ProgramIdMatchPredicate(program, 0));
        // Saved straight after the change so the stored favourites match the list in memory.
        AppEngine.saveDetails(owner.activity);
        holder.heartButtonAlt.setVisibility(View.GONE);
        holder.heartButton.setVisibility(View.VISIBLE);
        owner.fragment.refreshShortlistState();
        AppEngine.dismissProgressDialog();
    }

}
