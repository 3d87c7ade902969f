/*
 * Loads the student's referral code and URL, which come back as a raw Gson JsonObject, and fills
 * the dashboard ads pager. When the body's "status" is 2xx, it reads data.referralCodeInfo.code
 * and url into AppEngine.myReferralCode and myReferralUrl. It then attaches to fragment.adsPager a
 * DashboardAdsAdapter built from a fixed drawable array. Error bodies are read for
 * "error.message", and a token-expiry message refreshes the access token and then calls
 * fragment.loadReferralCode again.
 */
package com.calmenex.stu.fragments;

import android.app.Activity;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.zebra_sync.ApiResponses;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.DashboardAdsAdapter;
import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.ResponseBody;

/**
 * Loads the student's referral code and shows the dashboard ads.
 */
public final class ReferralCodeCallback implements Callback<JsonObject> {

    /**
     * Fragment whose adsPager receives the adapter and whose isAdded() gates all UI work.
     */
    public final DashboardUniversitiesFragment fragment;
    /**
     * Used for failure toasts and for reloading saved details after a token refresh.
     */
    public final Activity activity;

    public ReferralCodeCallback(DashboardUniversitiesFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // There is no loader here, so a network failure only shows a toast, and only while the
        // fragment is attached.
        if (fragment.isAdded()) AppUtils.showErrorToast(activity, t);
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful() && fragment.isAdded()) {
            try {
                Gson gson = new Gson();
                // The JsonObject body is written back out with Gson and re-read with org.json so that its
                // fields can be read by name.
                String responseData = gson.toJson(response.body());
                JSONObject jObj = new JSONObject(responseData);
                // getInt throws JSONException if "status" is missing or not a number, and that
                // exception ends in the catch below.
                int status = jObj.getInt("status");
                // 200 through 299 pass, e.g. 200 is accepted and 300 shows the "300 - 400" toast.
                if (status > 199 && status < 300) {
                    JSONObject dataObject = jObj.getJSONObject("data");
                    // If data, referralCodeInfo, code or url is missing, a JSONException is thrown
                    // before AppEngine is touched, so the earlier stored values stay.
                    JSONObject referralInfo = dataObject.getJSONObject("referralCodeInfo");
                    String code = referralInfo.getString("code");
                    String referralUrl = referralInfo.getString("url");
                    // The code and URL are stored, replacing any cached ones, and the pager filled.
                    AppEngine.myReferralCode = code;
                    AppEngine.myReferralUrl = referralUrl;
                    // The pager's content is a fixed array of drawable resource IDs, which here
                    // has one entry.
                    int[] adImages = new int[]{
                            R.drawable.z4
                    };
                    DashboardAdsAdapter dashboardAdsAdapter = new DashboardAdsAdapter(fragment.requireActivity(), adImages);
                    fragment.adsPager.setAdapter(dashboardAdsAdapter);
                } else {
                    AppEngine.showToast(fragment.requireActivity(), "response", "300 - 400");
                }
            } catch (JSONException ex) {
                AppEngine.showToast(fragment.requireActivity(), "response", ex.getMessage());
            }
        } else if (fragment.isAdded()) {
            // Unlike the success path, the error path reads the response stream, so IOException is
            // caught as well.
            ResponseBody responseBody = response.errorBody();
            if (responseBody != null) {
                try {
                    JSONObject jObjError = new JSONObject(responseBody.string());
                    JSONObject errorObj = jObjError.getJSONObject("error");
                    if (errorObj.get("message") instanceof String) {
                        String errorMessage = errorObj.getString("message");
                        AppEngine.showToast(fragment.requireActivity(), "warning", errorMessage);
                    } else if (errorObj.get("message") instanceof JSONObject) {
                        JSONObject messageObj = errorObj.getJSONObject("message");
                        // Only the first key of the message object is read.
                        String key = messageObj.keys().next();
                        String errorMessage = messageObj.getString(key);
                        if (errorMessage.equals("Token Expired") || errorMessage.contains("UnexpectedValueException")) {
                            ApiResponses.refreshAccessToken(fragment.requireActivity(), AppEngine.refreshToken, () -> {
                                AppEngine.loadSavedDetails(activity);
                                // After the refresh the referral-code request is sent again, and
                                // its reply arrives through a new callback.
                                fragment.loadReferralCode(activity);
                                return null;
                            });
                        } else {
                            AppEngine.showToast(activity, "response", errorMessage);
                        }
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
