/*
 * Handles the reply to the request asking whether the user may add another application, and sends
 * the user from the active-applications fragment either to AddNewApplication3 or to the quota
 * sheet. A reply whose body status is 200 to 299 is stored in AppEngine.canAddApplications before
 * that choice is made. Other statuses and error bodies become toasts. An error message that
 * reports an expired or unparseable token starts a token refresh. After the refresh, saved details
 * are reloaded and ApplicationsActiveFragment.checkCanAddApplication runs the whole check again.
 */
package com.calmenex.stu.fragments;

import android.app.Activity;
import android.content.Intent;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.activities.AddNewApplication3;
import com.calmenex.stu.model.ModelCanAddApplicationsResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.util.AppUtils;

/**
 * Checks the application quota before opening AddNewApplication3. It opens the screen when allowed
 * and shows the quota sheet otherwise. The progress dialog is always dismissed on failure, and on
 * the response paths only when fragment.isAdded() holds.
 */
public final class CanAddApplicationCallback2 implements
        Callback<ModelCanAddApplicationsResponse> {
    public final ApplicationsActiveFragment fragment;
    public final Activity activity;

    /**
     * The fragment is used for isAdded() checks, navigation and requireActivity(). The separate
     * activity reference is used for the toasts on the error-body path and inside the refresh
     * lambda.
     */
    public CanAddApplicationCallback2(ApplicationsActiveFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<ModelCanAddApplicationsResponse> call, Throwable t) {
        AppEngine.dismissProgressDialog();
        if (fragment.isAdded()) {
            AppUtils.showErrorToast(activity, t);
        }
    }

    @Override
    public final void onResponse(Call<ModelCanAddApplicationsResponse> call, Response<ModelCanAddApplicationsResponse> response) {
        // Only an attached fragment with a successful HTTP reply returns early. A failed reply
        // falls through to the error-body block. A successful reply that arrives after detachment
        // also reaches that block, which then does nothing because isAdded() is still false.
        if (response.isSuccessful()) {
            ApplicationsActiveFragment fragment = this.fragment;
            if (fragment.isAdded()) {
                ModelCanAddApplicationsResponse canAddApplications = response.body();
                AppEngine.dismissProgressDialog();
                if (canAddApplications == null) {
                    AppEngine.showToast(fragment.requireActivity(), "error", "Null Response");
                } else {
                    // The body carries its own status, so for example an HTTP 200 reply whose body
                    // status is 403 shows the "300 - 400" toast instead of navigating.
                    if (canAddApplications.getStatus() > 199 && canAddApplications.getStatus() < 300) {
                        if (fragment.isAdded()) {
                            // The response is stored before the branch, so the cached value is set
                            // whether the screen opens or the quota sheet appears.
                            AppEngine.canAddApplications = canAddApplications;
                            if (canAddApplications.getData().isCanAddApplication()) {
                                fragment.startActivity(new Intent(fragment.requireActivity(), AddNewApplication3.class));
                            } else {
                                AppEngine.showQuotaExceededSheet(fragment.requireActivity());
                            }
                        }
                    } else {
                        AppEngine.showToast(fragment.requireActivity(), "response", "300 - 400");
                    }
                }
                return;
            }
        }

        ApplicationsActiveFragment fragment = this.fragment;
        if (fragment.isAdded()) {
            AppEngine.dismissProgressDialog();
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    // The error body is read once as text. Its "message" can be a string, an
                    // object or an array, and each shape is handled differently. A missing "error"
                    // or "message" key throws JSONException, which is caught below.
                    JSONObject error = new JSONObject(errorBody.string()).getJSONObject("error");
                    if (error.get("message") instanceof String) {
                        AppEngine.showToast(activity, "warning", error.getString("message"));
                    } else if (error.get("message") instanceof JSONObject) {
                        JSONObject message = error.getJSONObject("message");
                        // Only the value of the message object's first key is used. For example,
                        // {token: "Token Expired"} yields "Token Expired".
                        String errorMsg = message.getString(message.keys().next());
                        if (errorMsg.equals("Token Expired") || errorMsg.contains("UnexpectedValueException")) {
                            // The lambda re-runs the quota check with a fresh callback once the
                            // refresh completes. It returns null because it has no result to
                            // report.
                            ApiResponses.refreshAccessToken(fragment.requireActivity(), AppEngine.refreshToken,
                                    () -> {
                                        AppEngine.loadSavedDetails(activity);
                                        ApplicationsActiveFragment.checkCanAddApplication(this.fragment, activity);
                                        return null;
                                    });
                        } else {
                            AppEngine.showToast(activity, "response", errorMsg);
                        }
                    } else if (error.get("message") instanceof JSONArray) {
                        AppEngine.showToast(activity, "response", "Error");
                    } else {
                        AppEngine.showToast(activity, "response", "Error");
                    }
                } catch (IOException | JSONException | IllegalStateException e) {
                    // Read and parse failures show the exception's own message as a toast.
                    AppEngine.showToast(fragment.requireActivity(), "response", e.getMessage());
                }
            }

        }
    }
}
