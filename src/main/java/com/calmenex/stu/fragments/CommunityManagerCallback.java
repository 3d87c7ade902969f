/*
 * Handles the reply to the community manager request sent by
 * ScoutDashboardFragment.loadCommunityManager and writes the manager's name and mobile back into
 * that fragment. A 2xx body fills or clears those two fields and then refreshes managerNameText.
 * An error body is parsed as JSON and either shown as a toast or, for an expired token, handed to
 * ApiResponses.refreshAccessToken together with a CommunityManagerTokenRetry built around this
 * callback. That retry reads the fragment and activity fields below to reload saved details and
 * send the request again. Each branch first checks fragment.isAdded(), so replies that arrive
 * after the fragment is detached show nothing.
 */
package com.calmenex.stu.fragments;

import android.app.Activity;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelDashScoutCMData;
import com.calmenex.stu.model.ModelDashScoutCMResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;

public final class CommunityManagerCallback implements retrofit2.Callback<ModelDashScoutCMResponse> {
    public final ScoutDashboardFragment fragment;
    public final Activity activity;

    public CommunityManagerCallback(ScoutDashboardFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<ModelDashScoutCMResponse> call, retrofit2.Response<ModelDashScoutCMResponse> response) {
        if (response.isSuccessful() && fragment.isAdded()) {
            ModelDashScoutCMResponse responseBody = response.body();
            if (responseBody == null) {
                AppEngine.showToast(fragment.requireActivity(), "error", "Null Response");
                return;
            }
            // The body's own status must lie in 200..299: 204 passes, while 199 or 300 goes to the
            // fixed "300 - 400" toast.
            if (responseBody.getStatus() > 199 && responseBody.getStatus() < 300 && fragment.isAdded()) {
                ModelDashScoutCMData data = responseBody.getData();
                if (data.isHasManagerInfo()) {
                    data.getManagerInfo().getId();
                    fragment.managerName = data.getManagerInfo().getName();
                    fragment.managerMobile = data.getManagerInfo().getMobile();
                    data.getManagerInfo().getProfilePicture();
                } else {
                    // Without manager info both fields become null, so the name view is cleared
                    // and the call button's listener passes null to AppEngine.dialPhone.
                    fragment.managerName = null;
                    fragment.managerMobile = null;
                }
                fragment.managerNameText.setText(fragment.managerName);
            } else AppEngine.showToast(activity, "response", "300 - 400");
        } else if (fragment.isAdded() && response.errorBody() != null) {
            try {
                // The error body must be a JSON object holding an "error" object; otherwise a
                // JSONException is raised and its message is shown as a toast.
                JSONObject jObjError = new JSONObject(response.errorBody().string()).getJSONObject("error");
                if (jObjError.get("message") instanceof String) {
                    String message = jObjError.getString("message");
                    AppEngine.showToast(fragment.requireActivity(), "warning", message);
                } else if (jObjError.get("message") instanceof JSONObject) {
                    JSONObject jObjMessage = jObjError.getJSONObject("message");
                    Iterator<String> keys = jObjMessage.keys();
                    // Only the value under the first key the iterator yields is read; for
                    // {"auth":"Token Expired"} the message is "Token Expired".
                    String message = jObjMessage.getString(keys.next());
                    if (message.equals("Token Expired") || message.contains("UnexpectedValueException")) {
                        ApiResponses.refreshAccessToken(fragment.requireActivity(), AppEngine.refreshToken, new CommunityManagerTokenRetry(this));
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
    public void onFailure(retrofit2.Call<ModelDashScoutCMResponse> call, Throwable t) {
        if (fragment.isAdded())
        AppUtils.showErrorToast(activity, t);
    }
}
