/*
 * Handles the institution list response for AddNewApplication3, replacing its institutions when
 * the HTTP call succeeds and the body status is 200 to 299. Error bodies are read as JSON. A
 * string message is only shown. An object message whose first value signals token expiry starts a
 * refresh, and InstitutionRetry then repeats loadInstitutions with the same countryId. Other
 * shapes or parse failures end in a toast. Transport failures are reported unless the activity is
 * finishing.
 */
package com.calmenex.stu.activities;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelNewApplicationInstitutionData;
import com.calmenex.stu.model.ModelNewApplicationInstitutionResponse;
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

public final class InstitutionCallback implements Callback<ModelNewApplicationInstitutionResponse> {
    public final AddNewApplication3 application;
    /**
     * 0 means the unfiltered list; the value is handed back unchanged on retry.
     */
    public final int countryId;

    public InstitutionCallback(AddNewApplication3 application, int countryId) {
        this.application = application;
        this.countryId = countryId;
    }

    @Override
    public final void onResponse(
            Call<ModelNewApplicationInstitutionResponse> call,
            Response<ModelNewApplicationInstitutionResponse> response) {

        if (response.isSuccessful()) {
            ModelNewApplicationInstitutionResponse responseBody = response.body();

            if (responseBody == null) {
                AppEngine.showToast(application, "error", "Null Response");
                return;
            }

            // Body status must be within 200 to 299. For example, a body status of 300 shows a
            // toast and leaves institutions as it was.
            if (responseBody.getStatus() > 199 && responseBody.getStatus() < 300) {
                ModelNewApplicationInstitutionData data = responseBody.getData();
                // A new list each time, so a second response replaces the first rather than adding
                // to it.
                application.institutions = new ArrayList(data.getRecordsInfo());
            } else {
                AppEngine.showToast(application, "response", "300 - 400");
            }
        } else {
            ResponseBody errorBody = response.errorBody();

            // A failed HTTP call without an error body produces no message.
            if (errorBody != null) {
                try {
                    JSONObject error = new JSONObject(errorBody.string());
                    JSONObject e = error.getJSONObject("error");

                    if (e.get("message") instanceof String) {
                        // Every string message, whatever its text, is only shown; institutions is
                        // left as it was.
                        String errorMessage = e.getString("message");
                        AppEngine.showToast(application, "warning", errorMessage);
                        return;
                    } else if (e.get("message") instanceof JSONObject) {
                        JSONObject message = e.getJSONObject("message");
                        // Reads only the first key's value; the other entries are ignored.
                        String item = message.getString(message.keys().next());

                        // The same token test as the other list callbacks; the user sees no
                        // message while the refresh and retry run.
                        if (item.equals("Token Expired") || item.contains("UnexpectedValueException")) {
                            ApiResponses.refreshAccessToken(application, AppEngine.refreshToken, new InstitutionRetry(this));
                        } else {
                            // You can take some action base on the message if it is something else
                            AppEngine.showToast(application, "response", item);
                        }
                    } else if (e.get("message") instanceof JSONArray) {
                        // Arrays and the remaining shapes share one generic toast.
                        AppEngine.showToast(application, "response", "Error");
                    } else {
                        AppEngine.showToast(application, "response", "Error");
                    }
                } catch (IOException | JSONException ex) {
                    // Shows the exception text from either a body read failure or a JSON parse
                    // failure.
                    AppEngine.showToast(application, "response", ex.getMessage());
                }
            }
        }
    }

    @Override
    public final void onFailure(Call<ModelNewApplicationInstitutionResponse> call, Throwable err) {
        // isFinishing stops a toast from being shown for an activity that is closing.
        if (!application.isFinishing()) AppUtils.showErrorToast(application, err);
    }
}
