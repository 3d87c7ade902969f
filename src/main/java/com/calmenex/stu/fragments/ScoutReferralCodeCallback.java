/*
 * Handles the reply to the referral code request from ScoutDashboardFragment.loadReferralCode. A
 * successful reply is re-read as an org.json object, and its code and url are stored in AppEngine
 * before the refer-and-earn pager gets its one-image banner. Error bodies are parsed as in the
 * other dashboard callbacks: a plain message is shown as a toast, and a token-expiry message
 * starts ApiResponses.refreshAccessToken with a ReferralTokenRetry, which later re-sends the
 * request through this callback's fragment and activity. Nothing is shown once the fragment is no
 * longer added.
 */
package com.calmenex.stu.fragments;

import android.app.Activity;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.zebra_sync.ApiResponses;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.DashboardAdsAdapter;
import app.util.AppUtils;

public final class ScoutReferralCodeCallback implements retrofit2.Callback<com.google.gson.JsonObject> {
    public final ScoutDashboardFragment fragment;
    public final Activity activity;

    public ScoutReferralCodeCallback(ScoutDashboardFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<com.google.gson.JsonObject> call, retrofit2.Response<com.google.gson.JsonObject> response) {
        if (response.isSuccessful() && fragment.isAdded()) {
            try {
                // The Gson JsonObject is serialized to text and parsed again so the org.json
                // getters can be used; a missing status, data, referralCodeInfo, code or url
                // throws a JSONException, which the catch below shows as a toast.
                JSONObject resBody = new JSONObject(new Gson().toJson(response.body()));
                int status = resBody.getInt("status");
                // A status in 200..299 counts as success: 201 reads the code, while 404 shows the
                // fixed "300 - 400" toast.
                if (status > 199 && status < 300) {
                    JSONObject data = resBody.getJSONObject("data");
                    JSONObject referralCodeInfo = data.getJSONObject("referralCodeInfo");
                    String referralCode = referralCodeInfo.getString("code");
                    String referralUrl = referralCodeInfo.getString("url");
                    // AppEngine is written only when no code is held yet or when the returned code
                    // equals the stored one; a different returned code leaves AppEngine and the
                    // banner unchanged.
                    if (AppEngine.myReferralCode == null || AppEngine.myReferralCode.equals(referralCode)) {
                        AppEngine.myReferralCode = referralCode;
                        AppEngine.myReferralUrl = referralUrl;
                        int[] images = new int[]{
                                R.drawable.z4
                        };
                        DashboardAdsAdapter adsAdapter = new DashboardAdsAdapter(fragment.requireActivity(), images);
                        fragment.referEarnPager.setAdapter(adsAdapter);
                    }
                } else AppEngine.showToast(activity, "response", "300 - 400");
            } catch (JSONException e) {
                AppEngine.showToast(activity, "response", e.getMessage());
            }
        } else if (fragment.isAdded() && response.errorBody() != null) {
            try {
                // The error body must hold an "error" object; otherwise a JSONException is caught
                // and its message is shown as a toast.
                JSONObject jObjError = new JSONObject(response.errorBody().string()).getJSONObject("error");
                if (jObjError.get("message") instanceof String) {
                    String message = jObjError.getString("message");
                    AppEngine.showToast(fragment.requireActivity(), "warning", message);
                } else if (jObjError.get("message") instanceof JSONObject) {
                    JSONObject jObjMessage = jObjError.getJSONObject("message");
                    Iterator<String> keys = jObjMessage.keys();
                    // Only the first key's value is checked against the token-expiry texts.
                    String message = jObjMessage.getString(keys.next());
                    if (message.equals("Token Expired") || message.contains("UnexpectedValueException")) {
                        ApiResponses.refreshAccessToken(fragment.requireActivity(), AppEngine.refreshToken, new ReferralTokenRetry(this));
                    } else AppEngine.showToast(activity, "response", message);
                } else if (jObjError.get("message") instanceof JSONArray) {
                    AppEngine.showToast(fragment.requireActivity(), "response", "Error");
                } else {
                    AppEngine.showToast(fragment.requireActivity(), "response", "Error");
                }
            } catch (IOException | JSONException | IllegalStateException e) {
                AppEngine.showToast(fragment.requireActivity(), "response", e.getMessage());
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<com.google.gson.JsonObject> call, Throwable t) {
        // Failures are reported only while isAdded() returns true.
        if (fragment.isAdded())
            AppUtils.showErrorToast(activity, t);
    }
}
