/*
 * Handles the dashboard summary reply for the path this callback was created with and fills the
 * four summary tiles of ScoutDashboardFragment. On a 2xx body it stops and hides the shimmer
 * placeholders, then writes students, applications, potential and earned as text. Error bodies are
 * read as JSON: a string message is shown as a toast, and an expired-token message starts
 * ApiResponses.refreshAccessToken with a SummaryTokenRetry. That retry uses the fragment, activity
 * and path fields to request the same summary again.
 */
package com.calmenex.stu.fragments;

import android.app.Activity;
import android.view.View;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelDashScoutSummaryResponse;
import com.calmenex.stu.model.ModelDashScoutSummarySummary;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;

public final class SummaryCallback implements retrofit2.Callback<ModelDashScoutSummaryResponse> {
    public final ScoutDashboardFragment fragment;
    public final Activity activity;
    /**
     * Kept so a token retry asks for the same level filter, for example
     * "dashboard/scoutSummary?level=1", instead of the unfiltered summary.
     */
    public final String path;

    public SummaryCallback(ScoutDashboardFragment fragment, Activity activity, String path) {
        this.fragment = fragment;
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onResponse(retrofit2.Call<ModelDashScoutSummaryResponse> call, retrofit2.Response<ModelDashScoutSummaryResponse> response) {
        if (response.isSuccessful() && fragment.isAdded()) {
            ModelDashScoutSummaryResponse responseBody = response.body();
            // A 2xx HTTP reply with an empty body gives a "Null Response" toast and leaves the
            // shimmers running.
            if (responseBody == null) {
                AppEngine.showToast(fragment.requireActivity(), "error", "Null Response");
                return;
            }
            // The body's own status must also be in 200..299: 299 passes, while 300 shows "300 -
            // 400" and the tiles keep shimmering.
            if (responseBody.getStatus() > 199 && responseBody.getStatus() < 300 && fragment.isAdded()) {
                // The placeholders are stopped and set to GONE before the numbers are written,
                // which takes the tiles out of the loading state set by
                // LevelMenuItemClickListener.
                fragment.studentsShimmer.stopShimmer();
                fragment.applicationsShimmer.stopShimmer();
                fragment.potentialShimmer.stopShimmer();
                fragment.earnedShimmer.stopShimmer();
                fragment.studentsShimmer.setVisibility(View.GONE);
                fragment.applicationsShimmer.setVisibility(View.GONE);
                fragment.potentialShimmer.setVisibility(View.GONE);
                fragment.earnedShimmer.setVisibility(View.GONE);
                ModelDashScoutSummarySummary summary = responseBody.getData().getSummary();
                // Each value goes through String.valueOf, so setText always receives text whatever
                // type the getter returns.
                fragment.studentsText.setText(String.valueOf(summary.getStudents()));
                fragment.applicationsText.setText(String.valueOf(summary.getApplications()));
                fragment.potentialText.setText(String.valueOf(summary.getPotential()));
                fragment.earnedText.setText(String.valueOf(summary.getEarned()));
            } else AppEngine.showToast(activity, "response", "300 - 400");
        } else if (fragment.isAdded() && response.errorBody() != null) {
            try {
                JSONObject jObjError = new JSONObject(response.errorBody().string()).getJSONObject("error");
                if (jObjError.get("message") instanceof String) {
                    String message = jObjError.getString("message");
                    AppEngine.showToast(fragment.requireActivity(), "warning", message);
                } else if (jObjError.get("message") instanceof JSONObject) {
                    JSONObject jObjMessage = jObjError.getJSONObject("message");
                    Iterator<String> keys = jObjMessage.keys();
                    // Only the first key's value decides between a token refresh and a toast.
                    String message = jObjMessage.getString(keys.next());
                    if (message.equals("Token Expired") || message.contains("UnexpectedValueException")) {
                        ApiResponses.refreshAccessToken(fragment.requireActivity(), AppEngine.refreshToken, new SummaryTokenRetry(this));
                    } else AppEngine.showToast(activity, "response", message);
                } else if (jObjError.get("message") instanceof JSONArray) {
                    AppEngine.showToast(fragment.requireActivity(), "response", "Error");
                } else {
                    AppEngine.showToast(fragment.requireActivity(), "response", "Error");
                }
            } catch (IOException | JSONException | IllegalStateException e) {
                AppEngine.showToast(activity, "response", e.getMessage());
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ModelDashScoutSummaryResponse> call, Throwable t) {
        if (fragment.isAdded())
            AppUtils.showErrorToast(activity, t);
    }
}
