/*
 * Handles the program list response for AddNewApplication3, replacing programs when the HTTP call
 * succeeds and the body status is 200 to 299. Error bodies are parsed for an "error" object. A
 * string message is shown. An object message signalling token expiry starts a refresh, and
 * ProgramRetry reruns loadPrograms. Other cases end in a generic or exception toast.
 */
package com.calmenex.stu.activities;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelNewApplicationProgramResponse;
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

public final class ProgramCallback implements Callback<ModelNewApplicationProgramResponse> {
    /**
     * Holds no ids because loadPrograms reads them from the activity. A retry therefore sends the
     * current field values, which differ from the first request if the fields changed in the
     * meantime.
     */
    public final AddNewApplication3 application;

    public ProgramCallback(AddNewApplication3 application) {
        this.application = application;
    }

    @Override
    public final void onResponse(
            Call<ModelNewApplicationProgramResponse> call,
            Response<ModelNewApplicationProgramResponse> response) {

        if (response.isSuccessful()) {
            ModelNewApplicationProgramResponse responseBody = response.body();

            if (responseBody == null) {
                AppEngine.showToast(application, "error", "Null Response");
                return;
            }

            // For example, HTTP 200 with body status 500 fails this test and shows a toast;
            // programs is kept.
            if (responseBody.getStatus() > 199 && responseBody.getStatus() < 300) {
                // A fresh copy each time, so earlier references keep the previous list.
                application.programs = new ArrayList(responseBody.getData().getRecordsInfo());
            } else {
                AppEngine.showToast(application, "response", "300 - 400");
            }
        } else {
            ResponseBody errorBody = response.errorBody();

            // Without an error body the failure passes silently.
            if (errorBody != null) {
                try {
                    JSONObject error = new JSONObject(errorBody.string());
                    JSONObject e = error.getJSONObject("error");

                    if (e.get("message") instanceof String) {
                        String errorMessage = e.getString("message");
                        // Displayed as a warning; programs is not touched.
                        AppEngine.showToast(application, "warning", errorMessage);
                        return;
                    } else if (e.get("message") instanceof JSONObject) {
                        JSONObject message = e.getJSONObject("message");
                        String item = message.getString(message.keys().next());

                        if (item.equals("Token Expired") || item.contains("UnexpectedValueException")) {
                            // ProgramRetry carries no parameters of its own, so the repeated
                            // request is rebuilt entirely from the activity's fields.
                            ApiResponses.refreshAccessToken(application, AppEngine.refreshToken, new ProgramRetry(this));
                        } else {
                            // You can take some action base on the message if it is something else
                            AppEngine.showToast(application, "response", item);
                        }
                    } else if (e.get("message") instanceof JSONArray) {
                        // One generic toast covers arrays and every other non-string, non-object
                        // shape.
                        AppEngine.showToast(application, "response", "Error");
                    } else {
                        AppEngine.showToast(application, "response", "Error");
                    }
                } catch (IOException | JSONException ex) {
                    // The exception's own message is shown, which may be null if the exception
                    // carries none.
                    AppEngine.showToast(application, "response", ex.getMessage());
                }
            }
        }
    }

    @Override
    public final void onFailure(Call<ModelNewApplicationProgramResponse> call, Throwable err) {
        // Skipped for a finishing activity, so no toast appears after the screen closes.
        if (!application.isFinishing()) AppUtils.showErrorToast(application, err);
    }
}
