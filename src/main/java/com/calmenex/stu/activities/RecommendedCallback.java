/*
 * Handles the program-count reply for Filter: a successful reply whose body status is 200 to 299
 * writes the total into the record count label, and an error body is parsed and shown as a toast.
 * An expired-token message instead hands a RefreshTokenCallable to
 * ApiResponses.refreshAccessToken; when called, it reloads saved details and re-counts.
 */
package com.calmenex.stu.activities;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsMetaInfo;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.util.AppUtils;

public final class RecommendedCallback implements Callback<ModelDashStuRecommendedProgramsResponse> {
    public final Filter filter;

    public RecommendedCallback(Filter filter) {
        this.filter = filter;
    }

    @Override
    public void onResponse(Call<ModelDashStuRecommendedProgramsResponse> call, Response<ModelDashStuRecommendedProgramsResponse> response) {
        if (response.isSuccessful()) {
            ModelDashStuRecommendedProgramsResponse mResponse = response.body();
            if (mResponse == null) AppEngine.showToast(filter, "error","Null Response");
            else {
                // Only body status 200 to 299 counts; anything else shows the 300 - 400 toast.
                if (mResponse.getStatus() > 199 && mResponse.getStatus() < 300) {
                    ModelDashStuRecommendedProgramsMetaInfo data = mResponse.getData().getMetaInfo();
                    // An allRecords of 42 shows 42 Records Found.
                    filter.recordCountText.setText(data.getAllRecords() + " Records Found");
                }else AppEngine.showToast(filter, "response","300 - 400");
            }

        }else if (response.errorBody() != null) {
            try {
                JSONObject errorJson = new JSONObject(response.errorBody().string()).getJSONObject("error");
                if (errorJson.get("message") instanceof String) {
                    AppEngine.showToast(filter, "warning", errorJson.getString("message"));
                } else if (errorJson.get("message") instanceof JSONObject) {
                    JSONObject messageObj = errorJson.getJSONObject("message");
                    String key = messageObj.keys().next();
                    String message = messageObj.getString(key);

                    // Exactly Token Expired, or any message containing UnexpectedValueException,
                    // is treated as an expired token and not shown.
                    if(message.equals("Token Expired") || message.contains("UnexpectedValueException")){
                        ApiResponses.refreshAccessToken(filter, AppEngine.refreshToken, new RefreshTokenCallable(this));
                    }else {
                        AppEngine.showToast(filter, "response", message);
                    }
                } else if (errorJson.get("message") instanceof JSONArray) {
                    AppEngine.showToast(filter, "response","Error");
                }else{
                    AppEngine.showToast(filter, "response","Error");
                }
            } catch (JSONException | IOException e) {
                AppEngine.showToast(filter, "response", e.getMessage());
            }
        }
    }

    @Override
    public void onFailure(Call<ModelDashStuRecommendedProgramsResponse> call, Throwable t) {
        // Network failures toast only while the activity is not finishing.
        if (!filter.isFinishing()) AppUtils.showErrorToast(filter, t);
    }
}
