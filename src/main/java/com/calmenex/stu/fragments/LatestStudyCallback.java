/*
 * Fills the dashboard's latest-study list from a reply whose body is a bare JSON list, and turns
 * error replies into toasts. A 2xx reply with a body becomes a LatestStudyAdapter set on the
 * fragment's latestStudyRecycler with a horizontal layout. An error body is read as JSON holding
 * an "error" object whose "message" may be text, an object or an array. An object message holding
 * "Token Expired" or an UnexpectedValueException text starts ApiResponses.refreshAccessToken,
 * whose Callable reloads saved details and re-sends the request once with a fresh callback.
 */
package com.calmenex.stu.fragments;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.LatestStudyAdapter;
import app.util.AppUtils;
import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelDashLatestStudyResponseList;
import com.calmenex.stu.zebra_sync.ApiResponses;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LatestStudyCallback implements Callback<List<ModelDashLatestStudyResponseList>> {
    /**
     * Fragment that owns latestStudyAdapter and latestStudyRecycler; its isAdded() gates every UI
     * step.
     */
    public final DashboardUniversitiesFragment home;
    public final Activity activity;
    /**
     * Stays false on callbacks made by outside callers; only the instance built inside the refresh
     * Callable has it set.
     */
    private boolean retried;

    public LatestStudyCallback(DashboardUniversitiesFragment dashboardUniversitiesFragment, Activity activity) {
        this.home = dashboardUniversitiesFragment;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<List<ModelDashLatestStudyResponseList>> call, Throwable t) {
        DashboardUniversitiesFragment dashboardUniversitiesFragment = this.home;
        if (dashboardUniversitiesFragment.isAdded()) {
            AppUtils.showErrorToast(this.activity, t);
        }
    }

    @Override
    public final void onResponse(Call<List<ModelDashLatestStudyResponseList>> call, Response<List<ModelDashLatestStudyResponseList>> response) {
        DashboardUniversitiesFragment dashboardUniversitiesFragment = this.home;
        if (response.isSuccessful() && dashboardUniversitiesFragment.isAdded()) {
            List<ModelDashLatestStudyResponseList> studyResponseList = response.body();
            // There is no status field to check here because the body is the list itself, so an
            // empty list still installs an adapter with no rows.
            if (studyResponseList == null) {
                AppEngine.showToast(dashboardUniversitiesFragment.requireActivity(), "error", "Null Response");
                return;
            }
            FragmentActivity activity = dashboardUniversitiesFragment.requireActivity();
            dashboardUniversitiesFragment.latestStudyAdapter = new LatestStudyAdapter(activity, studyResponseList);
            dashboardUniversitiesFragment.requireActivity();
            // Orientation 0 is horizontal, matching the interests list.
            dashboardUniversitiesFragment.latestStudyRecycler.setLayoutManager(new LinearLayoutManager(dashboardUniversitiesFragment.latestStudyRecycler.getContext(), 0, false));
            dashboardUniversitiesFragment.latestStudyRecycler.setAdapter(dashboardUniversitiesFragment.latestStudyAdapter);
        } else if (dashboardUniversitiesFragment.isAdded()) {
            ResponseBody responseBody = response.errorBody();
            // With no error body there is nothing to parse, and the reply is dropped without a
            // toast.
            if (responseBody == null) {
                return;
            }
            try {
                // string() consumes the body, so it is read once and kept in a local.
                String responseString = responseBody.string();
                // A body that is not a JSON object, or that lacks "error", throws JSONException
                // and ends in the catch below with the exception's message as the toast.
                JSONObject jSONObject = new JSONObject(responseString).getJSONObject("error");
                if (jSONObject.get("message") instanceof String) {
                    String string = jSONObject.getString("message");
                    AppEngine.showToast(dashboardUniversitiesFragment.requireActivity(), "warning", string);
                } else if (jSONObject.get("message") instanceof JSONObject) {
                    JSONObject data = jSONObject.getJSONObject("message");
                    // Only the first key's value is used; with {"token":"Token Expired"} the
                    // message is "Token Expired".
                    String message = data.getString((String) data.keys().next());

                    // These two texts start a token refresh and a retry. The retry uses a new
                    // LatestStudyCallback marked as retried, so a second rejection shows the
                    // message instead of refreshing again.
                    if (!this.retried && (message.equals("Token Expired") || message.contains("UnexpectedValueException"))) {
                        // The Callable runs once the refresh finishes. It reloads saved details
                        // into AppEngine before building the new request, so the retry is sent
                        // after that reload.
                        ApiResponses.refreshAccessToken(this.home.requireActivity(), AppEngine.refreshToken, new java.util.concurrent.Callable<Object>() {
                            @Override
                            public final Object call() {
                                Activity activity = LatestStudyCallback.this.activity;
                                AppEngine.loadSavedDetails(activity);
                                DashboardUniversitiesFragment home = LatestStudyCallback.this.home;
                                LatestStudyCallback retry = new LatestStudyCallback(home, LatestStudyCallback.this.activity);
                                retry.retried = true;
                                // The re-sent request reads its address from the stu.news.url
                                // system property, falling back to a fixed default.
                                RetrofitClientManager_Url1.getInstance().getApi().dashboardLatestStudyAbroadUpdates(
                                        System.getProperty("stu.news.url", "https://www.portal.example/portal-api/wp/v2/posts?status=publish"),
                                        "YOUR_API_KEY").enqueue(retry);
                                return null;
                            }
                        });
                        return;
                    }
                    AppEngine.showToast(this.activity, "response", message);
                } else if (jSONObject.get("message") instanceof JSONArray) {
                    // An array message and any other value type both end in the same generic
                    // "Error" toast.
                    AppEngine.showToast(dashboardUniversitiesFragment.requireActivity(), "response", "Error");
                } else {
                    AppEngine.showToast(dashboardUniversitiesFragment.requireActivity(), "response", "Error");
                }
            } catch (IOException | JSONException | IllegalStateException e) {
                // Failures while reading or parsing the body show the exception's own message.
                AppEngine.showToast(dashboardUniversitiesFragment.requireActivity(), "response", e.getMessage());
            }
        }
    }
}
