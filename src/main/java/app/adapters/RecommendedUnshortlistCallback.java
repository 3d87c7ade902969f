/*
 * Rolls back a local unshortlist of one recommended program when the server request does not
 * succeed. Both error paths do the same steps in the same order: restore the shared list, call
 * AppEngine.saveDetails, show the alternate heart icon, have the fragment refresh its shortlist
 * state, then close the progress dialog.
 */
package app.adapters;

import android.view.View;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsRecordsInfo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to the unshortlist request for one program of the recommended list. The program
 * was removed locally first, so an error or a failure puts it back into the favourites, the heart
 * icons and the list.
 */
public final class RecommendedUnshortlistCallback implements Callback<com.google.gson.JsonObject> {

    // Variable section
    public final RecommendedProgramsAdapter owner;
    public final ModelDashStuRecommendedProgramsRecordsInfo program;
    public final RecommendedProgramsAdapter.RecommendedProgramViewHolder holder;

    // RecommendedUnshortlistCallback Section
    public RecommendedUnshortlistCallback(RecommendedProgramsAdapter owner, ModelDashStuRecommendedProgramsRecordsInfo program, RecommendedProgramsAdapter.RecommendedProgramViewHolder holder) {
        this.owner = owner;
        this.program = program;
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<com.google.gson.JsonObject> call, Response<com.google.gson.JsonObject> response) {
        // isSuccessful is false for HTTP codes outside 200 to 299, such as 404 or 500. A
        // successful reply only closes the dialog, because the local removal already matches the
        // server.
        if (!response.isSuccessful()) {
            // The shared list may be null, so it is created empty before the program is added
            // back.
            if (AppEngine.favouriteProgramsList == null) {
                AppEngine.favouriteProgramsList = new ArrayList<>();
            }
            // add appends without checking whether an entry with the same program id is already
            // there.
            AppEngine.favouriteProgramsList.add(program);
            AppEngine.saveDetails(owner.activity);
            holder.heartButton.setVisibility(View.GONE);
            holder.heartButtonAlt.setVisibility(View.VISIBLE);
            owner.fragment.refreshShortlistState();
            AppEngine.dismissProgressDialog();
        } else {
            AppEngine.dismissProgressDialog();
        }
    }

    /**
     * onFailure runs when no HTTP response arrived, for example on a network error, and rolls back
     * the same way as an error response.
     */
    @Override
    public void onFailure(Call<com.google.gson.JsonObject> call, Throwable t) {
        if (AppEngine.favouriteProgramsList == null) {
            AppEngine.favouriteProgramsList = new ArrayList<>();
        }
        AppEngine.favouriteProgramsList.add(program);
        AppEngine.saveDetails(owner.activity);
        holder.heartButton.setVisibility(View.GONE);
        holder.heartButtonAlt.setVisibility(View.VISIBLE);
        owner.fragment.refreshShortlistState();
        AppEngine.dismissProgressDialog();
    }

}
