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

/**
 * Handles the community manager response. It fills the manager name and mobile on the fragment and
 * shows the name.
 */
public final class CommunityManagerCallback implements mn.d_2<ModelDashScoutCMResponse> {
    public final ScoutDashboardFragment fragment;
    public final Activity activity;

    public CommunityManagerCallback(ScoutDashboardFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onResponse(mn.b_2<ModelDashScoutCMResponse> call, mn.p_2<ModelDashScoutCMResponse> response) {
        if (response.b() && fragment.t()) {
            ModelDashScoutCMResponse responseBody = response.b;
            // A successful HTTP reply with an empty body shows a toast and stops here.
            if (responseBody == null) {
                AppEngine.showToast(com.calmenex.stu.R(), "error", "Null Response");
                return;
            }
            if (responseBody.getStatus() > 199 && responseBody.getStatus() < 300 && fragment.t()) {
                ModelDashScoutCMData data = responseBody.getData();
                // Without manager info, both fields are reset to null so an earlier manager's
                // number is not kept for the call button.
                if (data.isHasManagerInfo()) {
                    data.getManagerInfo().getId();
                    fragment.managerName = data.getManagerInfo().getName();
                    fragment.managerMobile = data.getManagerInfo().getMobile();
                    data.getManagerInfo().getProfilePicture();
                } else {
                    fragment.managerName = null;
                    fragment.managerMobile = null;
                }
                fragment.managerNameText.setText(fragment.managerName);
            } else AppEngine.showToast(activity, "response", "300 - 400");
        } else if (fragment.t() && response.c != null) {
            try {
                JSONObject jObjError = new JSONObject(response.c.h()).getJSONObject("error");
                if (jObjError.get("message") instanceof String) {
                    String message = jObjError.getString("message");
                    AppEngine.showToast(com.calmenex.stu.R(), "warning", message);
                } else if (jObjError.get("message") instanceof JSONObject) {
                    JSONObject jObjMessage = jObjError.getJSONObject("message");
                    Iterator<String> keys = jObjMessage.keys();
                    String message = jObjMessage.getString(keys.next());
                    if (message.equals("Token Expired") || message.contains("UnexpectedValueException")) {
                        // After the refresh, CommunityManagerTokenRetry reloads saved details and
                        // requests the manager again.
                        ApiResponses.refreshAccessToken(com.calmenex.stu.R(), AppEngine.refreshToken, new CommunityManagerTokenRetry(this));
                    } else AppEngine.showToast(activity, "response", message);
                } else if (jObjError.get("message") instanceof JSONArray) {
                    AppEngine.showToast(com.calmenex.stu.R(), "response", "Error");
                } else {
                    AppEngine.showToast(com.calmenex.stu.R(), "response", "Error");
                }
            } catch (IOException | JSONException | IllegalStateException e) {
                AppEngine.showToast(com.calmenex.stu.R(), "response", e.getMessage());
            }
        }
    }

    @Override
    public void onFailure(mn.b_2<ModelDashScoutCMResponse> call, Throwable t) {
        if (fragment.t())
        AppUtils.showErrorToast(activity, t);
    }
}
