package com.calmenex.stu.fragments;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelDashStuTopPrefCountriesData;
import com.calmenex.stu.model.ModelDashStuTopPrefCountriesResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.TopPrefCountriesAdapter;
import app.util.AppUtils;
import mn.b_2;
import mn.d_2;
import mn.p_2;
import ol.e0_2;

/**
 * Fills the dashboard's list of top preferred countries.
 */
public final class TopPrefCountriesCallback implements d_2<ModelDashStuTopPrefCountriesResponse> {

    public final DashboardUniversitiesFragment fragment;
    public final Activity activity;

    public TopPrefCountriesCallback(DashboardUniversitiesFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onFailure(b_2<ModelDashStuTopPrefCountriesResponse> call, Throwable t) {
        // This callback has no loader, so a failure only shows a toast.
        if (fragment.t()) AppUtils.showErrorToast(activity, t);
    }

    @Override
    public void onResponse(b_2<ModelDashStuTopPrefCountriesResponse> call, p_2<ModelDashStuTopPrefCountriesResponse> response) {
        if (response.b() && fragment.t()) {
            ModelDashStuTopPrefCountriesResponse prefCountriesResponse = response.b;
            if (prefCountriesResponse != null) {
                // The status must lie in 200 to 299; for example, 204 is accepted and 300 is not.
                if (prefCountriesResponse.getStatus() > 199 && prefCountriesResponse.getStatus() < 300 && fragment.t()) {
                    ModelDashStuTopPrefCountriesData prefCountriesData = prefCountriesResponse.getData();
                    // Build the list unless the cached countries already have the same size.
                    if (AppEngine.topPrefCountries == null || AppEngine.topPrefCountries.size() != prefCountriesData.getRecordInfo().size()) {
                        // The response's list is handed to the adapter as it is, without a copy.
                        fragment.topCountriesAdapter = new TopPrefCountriesAdapter(com.calmenex.stu.R(), prefCountriesData.getRecordInfo());
                        fragment.topCountriesRecycler.setLayoutManager(new LinearLayoutManager(com.calmenex.stu.R(), LinearLayoutManager.HORIZONTAL, false));
                        fragment.topCountriesRecycler.setAdapter(fragment.topCountriesAdapter);
                    }
                } else {
                    AppEngine.showToast(activity, "response", "300 - 400");
                }
            } else {
                AppEngine.showToast(com.calmenex.stu.R(), "error", "Null Response");
            }
        } else if (fragment.t()) {
            e0_2 responseBody = response.c;
            if (responseBody != null) {
                try {
                    String s = responseBody.h();
                    JSONObject jObjError = new JSONObject(s);
                    JSONObject errorObj = jObjError.getJSONObject("error");
                    if (errorObj.get("message") instanceof String) {
                        String errorMessage = errorObj.getString("message");
                        AppEngine.showToast(com.calmenex.stu.R(), "warning", errorMessage);
                    } else if (errorObj.get("message") instanceof JSONObject) {
                        JSONObject messageObj = errorObj.getJSONObject("message");
                        String key = messageObj.keys().next();
                        String errorMessage = messageObj.getString(key);
                        // Either text starts a token refresh, after which loadTopPrefCountries
                        // runs again for the same activity.
                        if (errorMessage.equals("Token Expired") || errorMessage.contains("UnexpectedValueException")) {
                            ApiResponses.refreshAccessToken(com.calmenex.stu.R(), AppEngine.refreshToken, () -> {
                                AppEngine.loadSavedDetails(activity);
                                fragment.loadTopPrefCountries(activity);
                                return null;
                            });
                        } else {
                            AppEngine.showToast(activity, "response", errorMessage);
                        }
                    } else if (errorObj.get("message") instanceof JSONArray) {
                        AppEngine.showToast(com.calmenex.stu.R(), "response", "Error");
                    } else AppEngine.showToast(com.calmenex.stu.R(), "response", "Error");
                } catch (IOException | JSONException | IllegalStateException ex) {
                    AppEngine.showToast(com.calmenex.stu.R(), "response", ex.getMessage());
                }
            }
        }
    }
}
