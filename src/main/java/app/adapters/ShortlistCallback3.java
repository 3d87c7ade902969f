package app.adapters;

import android.view.View;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsRecordsInfo;

/**
 * Handles the response to a shortlist request from RecommendedProgramsAdapter2. It undoes the
 * local add when the call does not go through.
 */
public final class ShortlistCallback3 implements retrofit2.Callback<com.google.gson.JsonObject>
{

    public final RecommendedProgramsAdapter2 owner;
    public final ModelDashStuRecommendedProgramsRecordsInfo program;
    public final RecommendedProgramsAdapter2.ProgramViewHolder holder;

    public ShortlistCallback3(final RecommendedProgramsAdapter2 owner,
                              final ModelDashStuRecommendedProgramsRecordsInfo program,
                              final RecommendedProgramsAdapter2.ProgramViewHolder holder) {

        this.owner = owner;
        this.program = program;
        this.holder = holder;

    }

    @Override
    public void onResponse(retrofit2.Call<com.google.gson.JsonObject> call, retrofit2.Response<com.google.gson.JsonObject> response)
    {
        // When response.isSuccessful() is false, the program is taken out of favourites and saved. The hearts
        // are swapped back and the parent fragment is told of the revert.
        if (!response.isSuccessful())
        {
            AppEngine.favouriteProgramsList.removeIf(new MatchPredicate(1, program));
            AppEngine.saveDetails(owner.activity);
            holder.heartButtonAlt.setVisibility(View.GONE);
            holder.heartButton.setVisibility(View.VISIBLE);
            owner.fragment.refreshParentFragment();
            AppEngine.dismissProgressDialog();
        }
        else
        {
            AppEngine.dismissProgressDialog();
        }
    }

    /**
     * A failed call reverts the same way as a false isSuccessful(), then dismisses the progress dialog.
     */
    @Override
    public void onFailure(retrofit2.Call<com.google.gson.JsonObject> call, Throwable t)
    {
        AppEngine.favouriteProgramsList.removeIf(new MatchPredicate(1, program));
        AppEngine.saveDetails(owner.activity);
        holder.heartButtonAlt.setVisibility(View.GONE);
        holder.heartButton.setVisibility(View.VISIBLE);
        owner.fragment.refreshParentFragment();
        AppEngine.dismissProgressDialog();
    }

}
