package com.calmenex.stu.fragments;

import android.app.Activity;
import android.view.View;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelWebinarData;
import com.calmenex.stu.model.ModelWebinarResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.WebinarAdapter2;
import app.util.AppUtils;
import mn.b_2;
import mn.d_2;
import mn.p_2;
import ol.e0_2;

/**
 * Fills the dashboard's webinar list.
 */
public final class WebinarCallback implements d_2<ModelWebinarResponse> {

    public final DashboardUniversitiesFragment fragment;
    public final boolean navigate;
    public final Activity activity;

    public WebinarCallback(Activity activity, DashboardUniversitiesFragment fragment, boolean navigate) {
        this.fragment = fragment;
        this.navigate = navigate;
        this.activity = activity;
    }

    @Override
    public void onFailure(b_2<ModelWebinarResponse> call, Throwable t) {
        // The webinar loader and empty view are left as they are on failure.
        if (fragment.t()) AppUtils.showErrorToast(activity, t);
    }

    @Override
    public void onResponse(b_2<ModelWebinarResponse> call, p_2<ModelWebinarResponse> response) {
        if (response.b() && fragment.t()) {
            ModelWebinarResponse webinarResponse = response.b;
            if (webinarResponse != null) {
                // The status must lie in 200 to 299; for example, 204 is accepted and 300 is not.
                if (webinarResponse.getStatus() > 199 && webinarResponse.getStatus() < 300 && fragment.t()) {
                    ModelWebinarData webinarData = webinarResponse.getData();
                    // With at least one record the webinar tab is shown in the selected style
                    // (green with white text), and the other tab gets the disabled style.
                    if (webinarData.getMetaInfo().getAllRecords() > 0) {
                        fragment.webinarsTabButton.setVisibility(View.VISIBLE);
                        fragment.webinarsTabButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_green);
                        fragment.webinarsTabButton.setTextColor(w2.a_2.d_2.a(fragment.T(), R.color.white));
                        fragment.otherTabButton.setBackgroundResource(R.drawable.shape_rectangle_all_radius_btn_disable);
                        fragment.otherTabButton.setTextColor(w2.a_2.d_2.a(fragment.T(), R.color.blackAlpha2));
                        // The fragment keeps its own copy of the records, and that copy is what
                        // the adapter receives.
                        fragment.webinarsList = new ArrayList<>(webinarData.getRecordsInfo());
                        WebinarAdapter2 webinarAdapter = new WebinarAdapter2(com.calmenex.stu.R(), fragment.webinarsList);
                        fragment.webinarsListView.setAdapter(webinarAdapter);
                        fragment.webinarsLoader.setVisibility(View.GONE);
                        fragment.noWebinarsView.setVisibility(View.GONE);
                        // In this branch onWebinarsLoaded runs only when navigate is set.
                        if (navigate) DashboardUniversitiesFragment.onWebinarsLoaded(fragment, activity);
                    } else {
                        // With no records the tab is hidden and onWebinarsLoaded runs whatever
                        // navigate is. webinarsLoader and noWebinarsView are not changed here.
                        fragment.webinarsTabButton.setVisibility(View.GONE);
                        DashboardUniversitiesFragment.onWebinarsLoaded(fragment, activity);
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
                    JSONObject jObjError = new JSONObject(responseBody.h());
                    JSONObject errorObj = jObjError.getJSONObject("error");
                    if (errorObj.get("message") instanceof String) {
                        String errorMessage = errorObj.getString("message");
                        AppEngine.showToast(com.calmenex.stu.R(), "warning", errorMessage);
                    } else if (errorObj.get("message") instanceof JSONObject) {
                        JSONObject messageObj = errorObj.getJSONObject("message");
                        String key = messageObj.keys().next();
                        String errorMessage = messageObj.getString(key);
                        // Either text starts a token refresh, after which loadWebinars is repeated
                        // with the same navigate flag.
                        if (errorMessage.equals("Token Expired") || errorMessage.contains("UnexpectedValueException")) {
                            ApiResponses.refreshAccessToken(com.calmenex.stu.R(), AppEngine.refreshToken, () -> {
                                AppEngine.loadSavedDetails(activity);
                                fragment.loadWebinars(activity, navigate);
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
