package app.adapters;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsRecordsInfo;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the unshortlist request sent from the shortlist screen. The program it puts back into
 * the favourites on an error or a failure is fixed at construction.
 */
public final class ShortlistedUnshortlistCallback implements Callback<JsonObject> {
    public final ShortlistedProgAdapter owner;
    public final ModelDashStuRecommendedProgramsRecordsInfo program;

    public ShortlistedUnshortlistCallback(ShortlistedProgAdapter owner, ModelDashStuRecommendedProgramsRecordsInfo program) {
        this.owner = owner;
        this.program = program;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // isSuccessful(): whether the response was successful
        if (!response.isSuccessful()) {
            // favouriteProgramsList may still be null, so it is created on first use.
            if (AppEngine.favouriteProgramsList == null) {
                AppEngine.favouriteProgramsList = new ArrayList<>();
            }
            AppEngine.favouriteProgramsList.add(this.program);
            AppEngine.saveDetails(this.owner.activity);
            AppEngine.dismissProgressDialog();
        } else {
            AppEngine.dismissProgressDialog();
        }
    }

    /**
     * On a network failure the program is added to the favourites, the list is saved and the
     * progress dialog is closed.
     */
    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        if (AppEngine.favouriteProgramsList == null) {
            AppEngine.favouriteProgramsList = new ArrayList<>();
        }
        AppEngine.favouriteProgramsList.add(this.program);
        AppEngine.saveDetails(this.owner.activity);
        AppEngine.dismissProgressDialog();
    }
}
