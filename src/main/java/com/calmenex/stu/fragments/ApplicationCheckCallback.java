/*
 * Handles the server's answer on whether the student may add another application. A successful
 * body whose status is 2xx is cached in AppEngine.canAddApplications. It fills the staff name and
 * student ID while they still show the placeholder. When navigate is set, it then opens
 * AddNewApplication3 or the quota sheet. Error bodies are read as JSON with an "error.message"
 * field, and a token-expiry message refreshes the access token before calling
 * fragment.checkCanAddApplication again with the same navigate flag. Every onResponse path
 * dismisses the progress dialog.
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

import app.util.AppUtils;
import app.util.StringUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.ResponseBody;

/**
 * Handles the check whether the student may add a new application.
 */
public final class ApplicationCheckCallback implements Callback<ModelCanAddApplicationsResponse> {

    /**
     * Fragment whose header views are written and whose isAdded() gates all toasts and UI work, so
     * a late reply after the fragment is detached changes nothing on screen.
     */
    public final DashboardUniversitiesFragment fragment;
    /**
     * When true, a successful check goes on to open the add-application screen or the quota sheet;
     * when false it only refreshes the cache and the header fields.
     */
    public final boolean navigate;
    /**
     * Used for some toasts and for reloading saved details after a token refresh; the fragment's
     * requireActivity() is used elsewhere.
     */
    public final Activity activity;

    public ApplicationCheckCallback(Activity activity, DashboardUniversitiesFragment fragment, boolean navigate) {
        this.fragment = fragment;
        this.navigate = navigate;
        this.activity = activity;
    }

    /**
     * The progress dialog is closed before isAdded() is checked, so it goes away even when no toast
     * follows.
     */
    @Override
    public void onFailure(Call<ModelCanAddApplicationsResponse> call, Throwable t) {
        AppEngine.dismissProgressDialog();
        if (fragment.isAdded()) AppUtils.showErrorToast(activity, t);
    }

    @Override
    public void onResponse(Call<ModelCanAddApplicationsResponse> call, Response<ModelCanAddApplicationsResponse> response) {
        // A successful response that arrives after the fragment is detached skips this branch and
        // the next one, and reaches the last else, which only closes the dialog.
        if (response.isSuccessful() && fragment.isAdded()) {
            ModelCanAddApplicationsResponse checkResponse = response.body();
            // The dialog is closed before the null check, so a null body still closes it before
            // its toast.
            AppEngine.dismissProgressDialog();
            if (checkResponse == null) {
                AppEngine.showToast(fragment.requireActivity(), "error", "Null Response");
                return;
            }
            // The status checked is the one inside the body, not the HTTP code: 200 through 299
            // pass, while 300 or 199 fall to the "300 - 400" toast.
            if (checkResponse.getStatus() > 199 && checkResponse.getStatus() < 300 && fragment.isAdded()) {
                AppEngine.canAddApplications = checkResponse;
                // The header is overwritten only while it still reads "Fetching...", so later
                // checks leave already filled values alone.
                if (StringUtils.textEquals(fragment.staffNameText, "Fetching...")) {
                    fragment.staffNameText.setText(checkResponse.getData().getStaffInfo().getName());
                    fragment.studentIdText.setText(String.valueOf(checkResponse.getData().getStudentId()));
                }
                if (navigate) {
                    if (checkResponse.getData().isCanAddApplication()) {
                        Intent intent = new Intent(fragment.requireActivity(), AddNewApplication3.class);
                        fragment.startActivity(intent);
                    } else {
                        AppEngine.showQuotaExceededSheet(fragment.requireActivity());
                    }
                }
            } else {
                AppEngine.showToast(activity, "response", "300 - 400");
            }
        } else if (fragment.isAdded()) {
            AppEngine.dismissProgressDialog();
            ResponseBody responseBody = response.errorBody();
            // A null error body shows no message; the dialog is already closed above.
            if (responseBody != null) {
                try {
                    JSONObject jObjError = new JSONObject(responseBody.string());
                    JSONObject errorObj = jObjError.getJSONObject("error");
                    // The message may be a string, an object of keyed messages or an array; only
                    // the string and object forms show the server's text.
                    if (errorObj.get("message") instanceof String) {
                        String errorMessage = errorObj.getString("message");
                        AppEngine.showToast(fragment.requireActivity(), "warning", errorMessage);
                    } else if (errorObj.get("message") instanceof JSONObject) {
                        JSONObject messageObj = errorObj.getJSONObject("message");
                        // Only the first key's value is used, e.g. {"message":{"token":"Token
                        // Expired"}} gives key "token" and value "Token Expired", which leads to a
                        // refresh.
                        String key = messageObj.keys().next();
                        String errorMessage = messageObj.getString(key);
                        // "Token Expired" must match exactly, while UnexpectedValueException only
                        // has to appear somewhere in the text.
                        if (errorMessage.equals("Token Expired") || errorMessage.contains("UnexpectedValueException")) {
                            // Refresh the access token, then repeat the request.
                            ApiResponses.refreshAccessToken(fragment.requireActivity(), AppEngine.refreshToken, () -> {
                                AppEngine.loadSavedDetails(activity);
                                // The retry keeps the same navigate flag, so a check started from
                                // a navigation request still navigates once it succeeds.
                                fragment.checkCanAddApplication(activity, navigate);
                                return null;
                            });
                        } else {
                            AppEngine.showToast(activity, "response", errorMessage);
                        }
                    } else if (errorObj.get("message") instanceof JSONArray) {
                        AppEngine.showToast(fragment.requireActivity(), "response", "Error");
                    } else {
                        AppEngine.showToast(fragment.requireActivity(), "response", "Error");
                    }
                } catch (IOException | JSONException | IllegalStateException ex) {
                    AppEngine.showToast(fragment.requireActivity(), "response", ex.getMessage());
                }
            }
        } else {
            AppEngine.dismissProgressDialog();
        }
    }
}
