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

/**
 * Handles the scout summary response for whichever path was requested, either unfiltered or
 * filtered by level.
 */
public final class SummaryCallback implements mn.d_2<ModelDashScoutSummaryResponse> {
    public final ScoutDashboardFragment fragment;
    public final Activity activity;
    /**
     * Kept so that a retry after a token refresh repeats the same level filter.
     */
    public final String path;

    public SummaryCallback(ScoutDashboardFragment fragment, Activity activity, String path) {
        this.fragment = fragment;
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onResponse(mn.b_2<ModelDashScoutSummaryResponse> call, mn.p_2<ModelDashScoutSummaryResponse> response) {
        if (response.b() && fragment.t()) {
            ModelDashScoutSummaryResponse responseBody = response.b;
            if (responseBody == null) {
                AppEngine.showToast(com.calmenex.stu.R(), "error", "Null Response");
                return;
            }
            if (responseBody.getStatus() > 199 && responseBody.getStatus() < 300 && fragment.t()) {
                // Shimmers are stopped and hidden only on success. On any error they keep running
                // over the cleared counters.
                fragment.studentsShimmer.c();
                fragment.applicationsShimmer.c();
                fragment.potentialShimmer.c();
                fragment.earnedShimmer.c();
                fragment.studentsShimmer.setVisibility(View.GONE);
                fragment.applicationsShimmer.setVisibility(View.GONE);
                fragment.potentialShimmer.setVisibility(View.GONE);
                fragment.earnedShimmer.setVisibility(View.GONE);
                // Each response overwrites all four counters, whatever level it was requested for.
                ModelDashScoutSummarySummary summary = responseBody.getData().getSummary();
                // Values are shown through String.valueOf, so they appear exactly as returned,
                // without formatting.
                fragment.studentsText.setText(String.valueOf(summary.getStudents()));
                fragment.applicationsText.setText(String.valueOf(summary.getApplications()));
                fragment.potentialText.setText(String.valueOf(summary.getPotential()));
                fragment.earnedText.setText(String.valueOf(summary.getEarned()));
            } else AppEngine.showToast(activity, "response", "300 - 400");
        } else if (fragment.t() && response.c != null) {
            try {
                // The error body is read as {"error":{"message":...}}. A string message is shown
                // as a warning. An object message's first value is checked for token expiry.
                JSONObject jObjError = new JSONObject(response.c.h()).getJSONObject("error");
                if (jObjError.get("message") instanceof String) {
                    String message = jObjError.getString("message");
                    AppEngine.showToast(com.calmenex.stu.R(), "warning", message);
                } else if (jObjError.get("message") instanceof JSONObject) {
                    JSONObject jObjMessage = jObjError.getJSONObject("message");
                    Iterator<String> keys = jObjMessage.keys();
                    String message = jObjMessage.getString(keys.next());
                    if (message.equals("Token Expired") || message.contains("UnexpectedValueException")) {
                        // After the refresh, SummaryTokenRetry repeats the request with the stored
                        // path.
                        ApiResponses.refreshAccessToken(com.calmenex.stu.R(), AppEngine.refreshToken, new SummaryTokenRetry(this));
                    } else AppEngine.showToast(activity, "response", message);
                } else if (jObjError.get("message") instanceof JSONArray) {
                    AppEngine.showToast(com.calmenex.stu.R(), "response", "Error");
                } else {
                    AppEngine.showToast(com.calmenex.stu.R(), "response", "Error");
                }
            } catch (IOException | JSONException | IllegalStateException e) {
                AppEngine.showToast(activity, "response", e.getMessage());
            }
        }
    }

    @Override
    public void onFailure(mn.b_2<ModelDashScoutSummaryResponse> call, Throwable t) {
        if (fragment.t())
            AppUtils.showErrorToast(activity, t);
    }
}
