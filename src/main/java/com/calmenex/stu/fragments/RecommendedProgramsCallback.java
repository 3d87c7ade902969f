/*
 * Fills the dashboard's horizontal strip of recommended programs from the server reply. When the
 * body status is 2xx and there is at least one record, it copies the records into
 * fragment.recommendedProgramsList. It builds a RecommendedProgramsAdapter from that list and the
 * fragment, and attaches it with a horizontal LinearLayoutManager. With no records it shows
 * noRecommendedProgramsView instead. Error bodies are read for "error.message", and a token-expiry
 * message refreshes the access token and then calls fragment.loadRecommendedPrograms again. All
 * view changes happen only while the fragment is added.
 */
package com.calmenex.stu.fragments;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsData;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.RecommendedProgramsAdapter;
import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.ResponseBody;

/**
 * Fills the dashboard's list of recommended programs.
 */
public final class RecommendedProgramsCallback implements Callback<ModelDashStuRecommendedProgramsResponse> {

    /**
     * Fragment that owns the recommended-programs list, adapter, recycler, loader and empty view
     * that this callback writes.
     */
    public final DashboardUniversitiesFragment fragment;
    /**
     * Used for toasts and for reloading saved details after a token refresh.
     */
    public final Activity activity;

    public RecommendedProgramsCallback(DashboardUniversitiesFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ModelDashStuRecommendedProgramsResponse> call, Throwable t) {
        // Every branch below that runs with isAdded() true hides recommendedProgramsLoader, whether the
        // load succeeded, came back empty or failed.
        if (fragment.isAdded()) {
            fragment.recommendedProgramsLoader.setVisibility(View.GONE);
            AppUtils.showErrorToast(activity, t);
        }
    }

    @Override
    public void onResponse(Call<ModelDashStuRecommendedProgramsResponse> call, Response<ModelDashStuRecommendedProgramsResponse> response) {
        if (response.isSuccessful() && fragment.isAdded()) {
            ModelDashStuRecommendedProgramsResponse recommendedProgramsResponse = response.body();
            if (recommendedProgramsResponse != null) {
                // The body's own status must be 200 through 299; for example, 201 passes and 302
                // goes to the "300 - 400" toast.
                if (recommendedProgramsResponse.getStatus() > 199 && recommendedProgramsResponse.getStatus() < 300 && fragment.isAdded()) {
                    ModelDashStuRecommendedProgramsData recommendedProgramsData = recommendedProgramsResponse.getData();
                    // getAllRecords() decides the branch: 0 shows the empty view, while 1 or more
                    // builds the list.
                    if (recommendedProgramsData.getMetaInfo().getAllRecords() < 1) {
                        fragment.recommendedProgramsLoader.setVisibility(View.GONE);
                        fragment.noRecommendedProgramsView.setVisibility(View.VISIBLE);
                    } else {
                        // The records are copied into a new ArrayList, so the fragment's list is
                        // its own object and not the one held by the response.
                        List recordInfo = recommendedProgramsData.getRecordsInfo();
                        fragment.recommendedProgramsList = new ArrayList<>(recordInfo);
                        // Each successful load makes a new adapter and replaces the recycler's
                        // previous one instead of updating it.
                        fragment.recommendedProgramsAdapter = new RecommendedProgramsAdapter(fragment.requireActivity(), fragment.recommendedProgramsList, fragment);
                        // The layout is horizontal and not reversed, so items read left to right.
                        fragment.recommendedProgramsRecycler.setLayoutManager(new LinearLayoutManager(fragment.requireActivity(), LinearLayoutManager.HORIZONTAL, false));
                        fragment.recommendedProgramsRecycler.setAdapter(fragment.recommendedProgramsAdapter);
                        // The loader is hidden only after the adapter is attached, so it stays up
                        // until the list is in place.
                        fragment.recommendedProgramsLoader.setVisibility(View.GONE);
                    }
                } else {
                    fragment.recommendedProgramsLoader.setVisibility(View.GONE);
                    AppEngine.showToast(activity, "response", "300 - 400");
                }
            } else {
                fragment.recommendedProgramsLoader.setVisibility(View.GONE);
                AppEngine.showToast(fragment.requireActivity(), "error", "Null Response");
            }
        } else if (fragment.isAdded()) {
            // The loader is hidden before the error body is read, so it goes away even when the
            // body is null or cannot be parsed.
            fragment.recommendedProgramsLoader.setVisibility(View.GONE);
            ResponseBody responseBody = response.errorBody();
            if (responseBody != null) {
                try {
                    String s = responseBody.string();
                    JSONObject jObjError = new JSONObject(s);
                    JSONObject errorObj = jObjError.getJSONObject("error");
                    if (errorObj.get("message") instanceof String) {
                        String errorMessage = errorObj.getString("message");
                        AppEngine.showToast(fragment.requireActivity(), "warning", errorMessage);
                    } else if (errorObj.get("message") instanceof JSONObject) {
                        JSONObject messageObj = errorObj.getJSONObject("message");
                        // Only the first key's value in the message object is checked for token
                        // expiry or shown.
                        String key = messageObj.keys().next();
                        String errorMessage = messageObj.getString(key);
                        if (errorMessage.equals("Token Expired") || errorMessage.contains("UnexpectedValueException")) {
                            ApiResponses.refreshAccessToken(fragment.requireActivity(), AppEngine.refreshToken, () -> {
                                AppEngine.loadSavedDetails(activity);
                                // After the refresh the whole load runs again, and its reply comes
                                // back through a new callback.
                                fragment.loadRecommendedPrograms(activity);
                                return null;
                            });
                        } else AppEngine.showToast(activity, "response", errorMessage);
                    } else if (errorObj.get("message") instanceof JSONArray) {
                        AppEngine.showToast(fragment.requireActivity(), "response", "Error");
                    } else AppEngine.showToast(fragment.requireActivity(), "response", "Error");
                } catch (IOException | JSONException | IllegalStateException ex) {
                    AppEngine.showToast(fragment.requireActivity(), "response", ex.getMessage());
                }
            }
        }
    }
}
