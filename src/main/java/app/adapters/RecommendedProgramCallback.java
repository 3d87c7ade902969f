package app.adapters;

import android.view.View;
import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsRecordsInfo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the result of a request made for one recommended program card.
 */
public final class RecommendedProgramCallback implements Callback<com.google.gson.JsonObject> {
    public final RecommendedProgramsAdapter2 adapter;
    public final RecommendedProgramsAdapter2.ProgramViewHolder holder;
    public final ModelDashStuRecommendedProgramsRecordsInfo program;

    public RecommendedProgramCallback(RecommendedProgramsAdapter2 recommendedProgramsAdapter2,
                                      ModelDashStuRecommendedProgramsRecordsInfo modelDashStuRecommendedProgramsRecordsInfo,
                                      RecommendedProgramsAdapter2.ProgramViewHolder programViewHolder) {
        this.adapter = recommendedProgramsAdapter2;
        this.program = modelDashStuRecommendedProgramsRecordsInfo;
        this.holder = programViewHolder;
    }

    /**
     * Even on a network failure, the program is added to the local favourites, saved, and the
     * heart switches to its alternate state. There is no duplicate check, so repeated calls add
     * the program again.
     */
    @Override
    public final void onFailure(Call<com.google.gson.JsonObject> call, Throwable th) {
        if (AppEngine.favouriteProgramsList == null) {
            AppEngine.favouriteProgramsList = new ArrayList<>();
        }
        AppEngine.favouriteProgramsList.add(this.program);
        AppEngine.saveDetails(this.adapter.activity);
        this.holder.heartButton.setVisibility(View.GONE);
        this.holder.heartButtonAlt.setVisibility(View.VISIBLE);
        this.adapter.fragment.refreshParentFragment();
        AppEngine.dismissProgressDialog();
    }

    @Override
    public final void onResponse(Call<com.google.gson.JsonObject> call, Response<com.google.gson.JsonObject> response) {
        // An HTTP error takes the same local path as a failure, closing the progress dialog. A
        // success only closes the dialog.
        if (!response.isSuccessful()) {
            if (AppEngine.favouriteProgramsList == null) {
                AppEngine.favouriteProgramsList = new ArrayList<>();
            }
            AppEngine.favouriteProgramsList.add(this.program);
            AppEngine.saveDetails(this.adapter.activity);
            this.holder.heartButton.setVisibility(View.GONE);
            this.holder.heartButtonAlt.setVisibility(View.VISIBLE);
            this.adapter.fragment.refreshParentFragment();
            AppEngine.dismissProgressDialog();
            return;
        }
        AppEngine.dismissProgressDialog();
    }
}
