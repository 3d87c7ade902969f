/*
 * Handles the reply to the dashboard universities request and fills the fragment's horizontal
 * university list. A successful body with a 2xx status binds a new UniversityAdapter unless
 * AppEngine.dashUniversities already holds the same number of entries. Error bodies are parsed as
 * JSON, and a plain message is shown as a toast. A keyed message reading Token Expired, or
 * mentioning UnexpectedValueException, triggers a token refresh. The refresh then reloads saved
 * details and sends the same request again with a new instance of this callback. Transport
 * failures go to AppUtils.showErrorToast.
 */
package com.calmenex.stu.fragments;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.UniversityAdapter;
import app.util.AppUtils;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelDashStuUniRecordsInfo;
import com.calmenex.stu.model.ModelDashStuUniResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the dashboard universities response. Views are touched only while fragment.isAdded() is true,
 * and that check is repeated before each UI step.
 */
public final class DashboardUniversitiesCallback implements Callback<ModelDashStuUniResponse> {
    public final DashboardUniversitiesFragment fragment;
    /**
     * Context used where the code does not go through fragment.requireActivity(), including inside
     * the refresh Callable and onFailure.
     */
    public final Activity activity;

    public DashboardUniversitiesCallback(DashboardUniversitiesFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ModelDashStuUniResponse> call, Response<ModelDashStuUniResponse> response) {
        if (response.isSuccessful() && fragment.isAdded()) {
            ModelDashStuUniResponse modelApplicationUniversities = response.body();
            if (modelApplicationUniversities == null) {
                AppEngine.showToast(fragment.requireActivity(), "error", "Null Response");
                return;
            }

            // This checks the status field inside the body, not the HTTP code; it passes only for
            // 200 through 299.
            if (modelApplicationUniversities.getStatus()>199 && modelApplicationUniversities.getStatus()<300
                    && fragment.isAdded()) {
                List<ModelDashStuUniRecordsInfo> allUniversities =  modelApplicationUniversities.getData().getRecordsInfo();
                // Only the sizes are compared. If the cache holds 4 entries and the reply holds 4,
                // the existing adapter stays even if the entries differ; a reply with 5 entries
                // rebuilds it.
                if (AppEngine.dashUniversities == null || AppEngine.dashUniversities.size() != allUniversities.size()) {
                    fragment.adapter = new UniversityAdapter(fragment.requireActivity(), allUniversities);
                    fragment.recyclerView.setLayoutManager(
                            new LinearLayoutManager(fragment.requireActivity(), LinearLayoutManager.HORIZONTAL, false));
                    fragment.recyclerView.setAdapter(fragment.adapter);
                }
            } else {
                // Any body status outside 200 to 299 lands here, whatever its actual range.
                AppEngine.showToast(fragment.requireActivity(), "response", "300 - 400");
            }
        } else if(fragment.isAdded()) {
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    // string() consumes the error body, so it is read once and the text is reused
                    // for parsing.
                    String error = errorBody.string();
                    JSONObject errorJson = new JSONObject(error);

                    JSONObject errorObject = errorJson.getJSONObject("error");
                    // The server's message may be a string, an object keyed by field, or an array;
                    // each shape is handled separately.
                    if(errorObject.get("message") instanceof String) {
                        String errorString = errorObject.getString("message");
                        AppEngine.showToast(fragment.requireActivity(), "warning", errorString);
                    } else if (errorObject.get("message") instanceof JSONObject) {
                        JSONObject messageObject = errorObject.getJSONObject("message");
                        Iterator<String> keys = messageObject.keys();
                        // Only the first key the iterator yields is read, so other entries in the
                        // message object are not shown.
                        String firstKey = keys.next();
                        String errorString = messageObject.getString(firstKey);

                        if (errorString.equals("Token Expired") || errorString.contains("UnexpectedValueException")) {
                            // The Callable is handed to ApiResponses.refreshAccessToken. When it
                            // runs, it reloads saved details before repeating the request, so the
                            // retry uses whatever they restore.
                            ApiResponses.refreshAccessToken(fragment.requireActivity(), AppEngine.refreshToken, new Callable() {
                                @Override
                                public Object call() {
                                    AppEngine.loadSavedDetails(activity);
                                    RetrofitClientManager_Url1.getInstance().getApi()
                                            .dashboardStudentUniversities("YOUR_APP_KEY")
                                            .enqueue(new DashboardUniversitiesCallback(fragment, activity));
                                    return null;
                                }
                            });
                        } else {
                            AppEngine.showToast(activity, "response", errorString);
                        }
                    } else if (errorObject.get("message") instanceof JSONArray) {
                        AppEngine.showToast(fragment.requireActivity(), "response", "Error");
                    } else {
                        AppEngine.showToast(fragment.requireActivity(), "response", "Error");
                    }
                } catch (IOException | JSONException | IllegalStateException e) {
                    AppEngine.showToast(fragment.requireActivity(), "response", e.getMessage());
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ModelDashStuUniResponse> call, Throwable t) {
        // After the fragment is detached, failures are dropped silently.
        if (fragment.isAdded()) {
            AppUtils.showErrorToast(activity, t);
        }
    }
}
