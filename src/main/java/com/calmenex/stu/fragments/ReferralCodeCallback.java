package com.calmenex.stu.fragments;

import android.app.Activity;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.zebra_sync.ApiResponses;
import com.google.gson.Gson;
import com.google.gson.q_2;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.DashboardAdsAdapter;
import app.util.AppUtils;
import mn.b_2;
import mn.d_2;
import mn.p_2;
import ol.e0_2;

/**
 * Loads the student's referral code and shows the dashboard ads.
 */
public final class ReferralCodeCallback implements d_2<q_2> {

    public final DashboardUniversitiesFragment fragment;
    public final Activity activity;

    public ReferralCodeCallback(DashboardUniversitiesFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onFailure(b_2<q_2> call, Throwable t) {
        if (fragment.t()) AppUtils.showErrorToast(activity, t);
    }

    @Override
    public void onResponse(b_2<q_2> call, p_2<q_2> response) {
        if (response.b() && fragment.t()) {
            try {
                Gson gson = new Gson();
                // The q_2 body is written back out with Gson and re-read with org.json so that its
                // fields can be read by name.
                String responseData = gson.toJson(response.b);
                JSONObject jObj = new JSONObject(responseData);
                // A missing status, data, referralCodeInfo, code or url throws JSONException,
                // which the catch below shows as a toast.
                int status = jObj.getInt("status");
                // The status must lie in 200 to 299; for example, 204 is accepted and 300 is not.
                if (status > 199 && status < 300) {
                    JSONObject dataObject = jObj.getJSONObject("data");
                    JSONObject referralInfo = dataObject.getJSONObject("referralCodeInfo");
                    String code = referralInfo.getString("code");
                    String referralUrl = referralInfo.getString("url");
                    // The code and URL are stored, and the pager filled, only when no code is
                    // cached yet or the cached one equals the new code. A different code leaves
                    // all three unchanged.
                    if (AppEngine.myReferralCode == null || AppEngine.myReferralCode.equals(code)) {
                        AppEngine.myReferralCode = code;
                        AppEngine.myReferralUrl = referralUrl;
                        // The ads pager is given this single fixed drawable.
                        int[] resouceImageInt = new int[]{
                                R.drawable.z4
                        };
                        DashboardAdsAdapter dashboardAdsAdapter = new DashboardAdsAdapter(com.calmenex.stu.R(), resouceImageInt);
                        fragment.adsPager.setAdapter(dashboardAdsAdapter);
                    }
                } else {
                    AppEngine.showToast(com.calmenex.stu.R(), "response", "300 - 400");
                }
            } catch (JSONException ex) {
                AppEngine.showToast(com.calmenex.stu.R(), "response", ex.getMessage());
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
                        // Either text starts a token refresh, after which loadReferralCode runs
                        // again for the same activity.
                        if (errorMessage.equals("Token Expired") || errorMessage.contains("UnexpectedValueException")) {
                            ApiResponses.refreshAccessToken(com.calmenex.stu.R(), AppEngine.refreshToken, () -> {
                                AppEngine.loadSavedDetails(activity);
                                fragment.loadReferralCode(activity);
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
