/*
 * Handles the reply to a shortlist request for a recommended program. A successful response only
 * dismisses the progress dialog. An unsuccessful response and a network failure take the same
 * steps in the same order. Each adds the program back to AppEngine.favouriteProgramsList, saves
 * details, swaps the row's heart icons, tells the fragment to notify its host activity, and
 * dismisses the dialog.
 */
package app.adapters;

import android.view.View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsRecordsInfo;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public final class ShortlistCallback2 implements Callback<JsonObject> {
    private final ProgramRecommendationAdapter adapter;
    private final ModelDashStuRecommendedProgramsRecordsInfo program;
    private final ProgramRecommendationAdapter.ProgramViewHolder holder;

    public ShortlistCallback2(ProgramRecommendationAdapter adapter, ModelDashStuRecommendedProgramsRecordsInfo program, ProgramRecommendationAdapter.ProgramViewHolder holder) {
        this.adapter = adapter;
        this.program = program;
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful()) {
            AppEngine.dismissProgressDialog();
            return;
        }

        // The request failed: put the program back into the shortlist.
        if (AppEngine.favouriteProgramsList == null) {
            AppEngine.favouriteProgramsList = new ArrayList<>();
        }
        AppEngine.favouriteProgramsList.add(program);
        AppEngine.saveDetails(adapter.activity);
        // Hiding heartButton and showing heartButtonAlt puts the row's icons back in line with the
        // re-added entry.
        holder.heartButton.setVisibility(View.GONE);
        holder.heartButtonAlt.setVisibility(View.VISIBLE);
        adapter.fragment.notifyHostActivity();
        AppEngine.dismissProgressDialog();
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        if (AppEngine.favouriteProgramsList == null) {
            AppEngine.favouriteProgramsList = new ArrayList<>();
        }
        AppEngine.favouriteProgramsList.add(program);
        AppEngine.saveDetails(adapter.activity);
        holder.heartButton.setVisibility(View.GONE);
        holder.heartButtonAlt.setVisibility(View.VISIBLE);
        adapter.fragment.notifyHostActivity();
        AppEngine.dismissProgressDialog();
    }
}
