/*
 * Handles the intake list response for AddNewApplication3. A successful reply with body status 200
 * to 299 replaces intakes. Error bodies go through the same three-way check on the shape of
 * "message" as the other list callbacks. On token expiry, IntakeRetry repeats loadIntakes with
 * both stored ids. Network failures are reported unless the activity is finishing.
 */
package com.calmenex.stu.activities;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelNewApplicationIntakeResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.util.AppUtils;

public final class IntakeCallback implements Callback<ModelNewApplicationIntakeResponse> {
    public final AddNewApplication3 application;
    /**
     * The request path uses only institutionId. campusId is stored too because loadIntakes also
     * writes the activity's campusId, and a retry must restore it.
     */
    public final int institutionId;
    public final int campusId;

    public IntakeCallback(AddNewApplication3 application, int institutionId, int campusId) {
        this.application = application;
        this.institutionId = institutionId;
        this.campusId = campusId;
    }

    @Override
    public final void onResponse(
            Call<ModelNewApplicationIntakeResponse> call,
            Response<ModelNewApplicationIntakeResponse> response) {

        if (response.isSuccessful()) {
            ModelNewApplicationIntakeResponse responseBody = response.body();

            if (responseBody == null) {
                AppEngine.showToast(application, "error", "Null Response");
                return;
            }

            // Body status, not the HTTP code, decides here. For example, status 201 is accepted
            // and status 299 is the highest value accepted.
            if (responseBody.getStatus() > 199 && responseBody.getStatus() < 300) {
                // Replaced wholesale with a copy of the returned records.
                application.intakes = new ArrayList(responseBody.getData().getRecordsInfo());
            } else {
                AppEngine.showToast(application, "response", "300 - 400");
            }
        } else {
            ResponseBody errorBody = response.errorBody();

            // No error body means a silent end with intakes unchanged.
            if (errorBody != null) {
                try {
                    JSONObject error = new JSONObject(errorBody.string());
                    JSONObject e = error.getJSONObject("error");

                    if (e.get("message") instanceof String) {
                        String errorMessage = e.getString("message");
                        // String messages never change intakes; they are only displayed.
                        AppEngine.showToast(application, "warning", errorMessage);
                        return;
                    } else if (e.get("message") instanceof JSONObject) {
                        JSONObject message = e.getJSONObject("message");
                        // Only the first key's value is checked, so a second entry saying the
                        // token expired is not seen.
                        String item = message.getString(message.keys().next());

                        // Expiry is recognised by the exact text or by the substring
                        // UnexpectedValueException, and answered with a refresh rather than a
                        // message.
                        if (item.equals("Token Expired") || item.contains("UnexpectedValueException")) {
                            ApiResponses.refreshAccessToken(application, AppEngine.refreshToken, new IntakeRetry(this));
                        } else {
                            // You can take some action base on the message if it is something else
                            AppEngine.showToast(application, "response", item);
                        }
                    } else if (e.get("message") instanceof JSONArray) {
                        // No detail is shown for array messages; the same holds for other shapes
                        // below.
                        AppEngine.showToast(application, "response", "Error");
                    } else {
                        AppEngine.showToast(application, "response", "Error");
                    }
                } catch (IOException | JSONException ex) {
                    // Covers both reading the body and parsing it.
                    AppEngine.showToast(application, "response", ex.getMessage());
                }
            }
        }
    }

    @Override
    public final void onFailure(Call<ModelNewApplicationIntakeResponse> call, Throwable err) {
        // Reported only while the activity is not finishing.
        if (!application.isFinishing()) AppUtils.showErrorToast(application, err);
    }
}
