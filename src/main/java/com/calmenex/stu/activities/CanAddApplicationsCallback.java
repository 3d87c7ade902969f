/*
 * Handles the server's answer to whether the student may add another application. A successful
 * reply with a 2xx body status is cached in AppEngine.canAddApplications and then either opens
 * AddNewApplication3 or shows the quota sheet. An error body is parsed as JSON for error.message
 * and shown as a toast, except that an expired-token message refreshes the token and reruns the
 * same check. A network failure shows an error toast unless the review screen is finishing.
 */
package com.calmenex.stu.activities;

import android.app.Activity;
import android.content.Intent;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelCanAddApplicationsResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import app.util.AppUtils;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CanAddApplicationsCallback implements retrofit2.Callback<ModelCanAddApplicationsResponse> {

    public final ReviewApplication application;
    public final Activity activity;

    public CanAddApplicationsCallback(ReviewApplication application, Activity activity) {
        this.application = application;
        this.activity = activity;
    }

    @Override
    public void onFailure(retrofit2.Call<ModelCanAddApplicationsResponse> call, Throwable t) {

        // Skipped while the review screen is finishing, so no toast is raised for a screen that is
        // closing.
        if (!application.isFinishing()) {
            AppUtils.showErrorToast(activity, t);
        }
    }

    @Override
    public void onResponse(retrofit2.Call<ModelCanAddApplicationsResponse> call, retrofit2.Response<ModelCanAddApplicationsResponse> response) {

        // Success needs two checks: the HTTP response must succeed, and the body's own status must
        // fall in 200 to 299. Any other body status gets the generic 300 - 400 toast.
        if (response.isSuccessful()) {
            ModelCanAddApplicationsResponse modelCanAddApplicationsResponse = response.body();
            if (modelCanAddApplicationsResponse == null) {
                AppEngine.showToast(application, "error", "Null Response");
            } else if (modelCanAddApplicationsResponse.getStatus() > 199 && modelCanAddApplicationsResponse.getStatus() < 300) {
                // Cached globally. NewApplicationCallback reads this field to choose between
                // rerunning this check and showing the quota sheet directly.
                AppEngine.canAddApplications = modelCanAddApplicationsResponse;
                if (modelCanAddApplicationsResponse.getData().isCanAddApplication()) {
                    application.startActivity(new Intent(application, AddNewApplication3.class));
                } else {
                    AppEngine.showQuotaExceededSheet(application);
                }
            } else {
                AppEngine.showToast(activity, "response", "300 - 400");
            }
        } else {
            okhttp3.ResponseBody responseBody = response.errorBody();

            // A failed response without an error body shows nothing.
            if (responseBody != null) {
                try {
                    String string = responseBody.string();
                    JSONObject jsonObject = new JSONObject(string);
                    // If the body has no error object, getJSONObject throws JSONException, and the
                    // catch below shows Response Failed.
                    JSONObject errorObject = jsonObject.getJSONObject("error");

                    if (errorObject.get("message") instanceof String) {
                        String message = errorObject.getString("message");
                        AppEngine.showToast(application, "warning", message);

                    } else if (errorObject.get("message") instanceof JSONObject) {
                        JSONObject messageObject = errorObject.getJSONObject("message");
                        // Only the value under the first key is used. For example, {"token":"Token
                        // Expired"} yields Token Expired.
                        String message = messageObject.getString(messageObject.keys().next());

                        if (message.equals("Token Expired") || message.contains("UnexpectedValueException")) {
                            // Once the refresh finishes, the saved details are reloaded and then
                            // the same capacity check runs again with a new callback.
                            ApiResponses.refreshAccessToken(application, AppEngine.refreshToken, new Callable<Void>() {
                                public Void call() {
                                    AppEngine.loadSavedDetails(activity);
                                    ReviewApplication.checkCanAddApplication(application, activity);
                                    return null;
                                }
                            });
                        } else {
                            AppEngine.showToast(activity, "response", message);
                        }
                    } else if (errorObject.get("message") instanceof JSONArray) {
                        // An array message, and any message that is neither string nor object,
                        // both get a generic Error toast.
                        AppEngine.showToast(application, "response", "Error");
                    } else {
                        AppEngine.showToast(application, "response", "Error");
                    }
                } catch (IOException | JSONException ignore) {
                    // An unreadable body or malformed JSON shows Response Failed.
                    AppEngine.showToast(activity, "response", "Response Failed");
                }
            }
        }
    }
}
