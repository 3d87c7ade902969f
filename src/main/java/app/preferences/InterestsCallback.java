/*
 * Receives the interest list for the SPInterest screen. On a successful body with status 200–299,
 * it replaces AppEngine.interests with a copy of the records, drops the first record and saves
 * details. It then attaches a new InterestAdapter over that shared list to the screen's
 * RecyclerView. Other replies show a toast, and a transport failure shows its error only while the
 * screen is not finishing.
 */
package app.preferences;

import android.app.Activity;

import app.util.AppUtils;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelSP2InterestsData;
import com.calmenex.stu.model.ModelSP2InterestsResponse;
import com.calmenex.stu.module_set_preferences.SPInterest;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class InterestsCallback implements Callback<ModelSP2InterestsResponse> {

    public final SPInterest interest;
    public final Activity activity;

    public InterestsCallback(SPInterest interest, Activity activity) {
        this.interest = interest;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<ModelSP2InterestsResponse> call, Response<ModelSP2InterestsResponse> response) {
        if (response.isSuccessful()) {
            ModelSP2InterestsResponse jsonResponse = response.body();
            if (jsonResponse == null) {
                AppEngine.showToast(interest, "error", "Null Response");
                return;
            }
            if (jsonResponse.getStatus() > 199 && jsonResponse.getStatus() < 300) {
                ModelSP2InterestsData responseData = jsonResponse.getData();
                AppEngine.interests = new ArrayList<>(responseData.getRecordInfoList());
                // The emptiness check avoids an exception when the server sends no records. The
                // copy keeps the response's own list unchanged.
                if (!AppEngine.interests.isEmpty()) AppEngine.interests.remove(0);
                AppEngine.saveDetails(activity);
                // The adapter is built over AppEngine.interests itself rather than over another
                // copy.
                InterestAdapter interestAdapter = new InterestAdapter(interest, AppEngine.interests, null);
                interest.recyclerView.setAdapter(interestAdapter);
            } else {
                AppEngine.showToast(interest, "response", "300 - 400");
            }
        } else {
            AppEngine.showToast(interest, "response", "Response Failed");
        }
    }

    @Override
    public final void onFailure(Call<ModelSP2InterestsResponse> call, Throwable t) {
        if (!interest.isFinishing()) {
            AppUtils.showErrorToast(interest, t);
        }
    }
}
