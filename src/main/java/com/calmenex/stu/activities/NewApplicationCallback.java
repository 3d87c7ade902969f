/*
 * Handles the server's answer to submitting a new application. It keeps the request body so the
 * submission can be resent. Every path except a failure on a finishing screen first dismisses the
 * progress dialog. A 2xx body status opens Congratulations. Error bodies are parsed for
 * error.message: an expired token triggers a refresh and resubmission, the three-application limit
 * leads to the quota sheet or a capacity check, and any other text is shown as a toast.
 */
package com.calmenex.stu.activities;

import android.app.Activity;
import android.content.Intent;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.BodyNewApplicationAdded;
import com.calmenex.stu.model.ModelNewApplicationAddedResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import app.util.AppUtils;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NewApplicationCallback implements retrofit2.Callback<ModelNewApplicationAddedResponse> {

    public final ReviewApplication application;
    public final Activity activity;
    /**
     * The same body object is reused when a token refresh triggers resubmission.
     */
    public final BodyNewApplicationAdded body;

    public NewApplicationCallback(ReviewApplication application, Activity activity, BodyNewApplicationAdded body) {
        this.application = application;
        this.activity = activity;
        this.body = body;
    }

    @Override
    public void onFailure(retrofit2.Call<ModelNewApplicationAddedResponse> call, Throwable t) {

        if (!application.isFinishing()) {
            AppEngine.dismissProgressDialog();
            AppUtils.showErrorToast(activity, t);
        }
    }

    @Override
    public void onResponse(retrofit2.Call<ModelNewApplicationAddedResponse> call, retrofit2.Response<ModelNewApplicationAddedResponse> response) {

        if (response.isSuccessful()) {
            ModelNewApplicationAddedResponse modelNewApplicationAddedResponse = response.body();
            if (modelNewApplicationAddedResponse == null) {
                AppEngine.dismissProgressDialog();
                AppEngine.showToast(application, "error", "Null Response");
            } else if (modelNewApplicationAddedResponse.getStatus() > 199 && modelNewApplicationAddedResponse.getStatus() < 300) {
                AppEngine.dismissProgressDialog();
                // Extras text0 to text3 carry the strings Congratulations receives, and text2 is
                // an empty string.
                Intent intent = new Intent(activity, Congratulations.class);
                intent.putExtra("text0", "Application Submitted");
                intent.putExtra("text1", "Our Client Executive will\nconnect you soon.");
                intent.putExtra("text2", "");
                intent.putExtra("text3", "Ok");
                activity.startActivity(intent);
            } else {
                AppEngine.dismissProgressDialog();
                AppEngine.showToast(activity, "response", "300 - 400");
            }
        } else {
            // The dialog is dismissed before parsing, so it closes even when the error body is
            // missing or unreadable.
            AppEngine.dismissProgressDialog();
            okhttp3.ResponseBody responseBody = response.errorBody();

            if (responseBody != null) {
                try {
                    String string = responseBody.string();
                    JSONObject jsonObject = new JSONObject(string);
                    JSONObject errorObject = jsonObject.getJSONObject("error");

                    if (errorObject.get("message") instanceof String) {
                        String message = errorObject.getString("message");
                        AppEngine.showToast(application, "warning", message);

                    } else if (errorObject.get("message") instanceof JSONObject) {
                        JSONObject messageObject = errorObject.getJSONObject("message");
                        String message = messageObject.getString(messageObject.keys().next());

                        if (message.equals("Token Expired") || message.contains("UnexpectedValueException")) {
                            // Once the refresh finishes, the saved details are reloaded and the
                            // same body is submitted again through submitApplication.
                            ApiResponses.refreshAccessToken(application, AppEngine.refreshToken, new Callable<Void>() {
                                public Void call() {
                                    AppEngine.loadSavedDetails(activity);
                                    ReviewApplication.submitApplication(application, activity, body);
                                    return null;
                                }
                            });

                        } else if (message.contains("Student already registered more than or equal to 3 Applications.")) {
                            // This branch matches the server text by substring. With no cached
                            // capacity response, the check runs, and CanAddApplicationsCallback
                            // then shows the quota sheet if adding is not allowed. With a cached
                            // response, the sheet is shown directly.
                            if (AppEngine.canAddApplications == null) {
                                ReviewApplication.checkCanAddApplication(application, activity);
                            } else {
                                AppEngine.showQuotaExceededSheet(activity);
                            }
                        } else {
                            AppEngine.showToast(activity, "response", message);
                        }
                    } else if (errorObject.get("message") instanceof JSONArray) {
                        AppEngine.showToast(application, "response", "Error");
                    } else {
                        AppEngine.showToast(application, "response", "Error");
                    }
                } catch (IOException | JSONException e) {
                    // Unlike the capacity-check callback, this shows the exception's own message
                    // instead of a fixed text.
                    String message = e.getMessage();
                    AppEngine.showToast(activity, "response", message);
                }
            }
        }
    }
}
