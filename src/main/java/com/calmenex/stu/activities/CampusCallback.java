/*
 * Handles the campus list response for AddNewApplication3. A successful reply whose body status is
 * 200 to 299 replaces the activity's campuses. An error body is parsed as JSON with an "error"
 * object whose "message" may be a string, an object or something else. The exact message "No
 * Campus Found." resets the campus selector and empties the list. Token expiry starts a refresh
 * whose CampusRetry reloads saved details and repeats loadCampuses for the same institutionId.
 */
package com.calmenex.stu.activities;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelNewApplicationCampusResponse;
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

public final class CampusCallback implements Callback<ModelNewApplicationCampusResponse> {
    public final AddNewApplication3 application;
    /**
     * Kept only so CampusRetry can repeat the request for the same institution.
     */
    public final int institutionId;

    public CampusCallback(AddNewApplication3 application, int institutionId) {
        this.application = application;
        this.institutionId = institutionId;
    }

    @Override
    public final void onResponse(Call<ModelNewApplicationCampusResponse> call, Response<ModelNewApplicationCampusResponse> response) {
        if (response.isSuccessful()) {
            ModelNewApplicationCampusResponse responseBody = response.body();

            if (responseBody == null) {
                AppEngine.showToast(application, "error", "Null Response");
                return;
            }

            // The body's own status is checked apart from the HTTP code. HTTP 200 with a body
            // status of 404, for example, leaves campuses unchanged and shows a toast.
            if (responseBody.getStatus() > 199 && responseBody.getStatus() < 300) {
                application.campuses = new ArrayList(responseBody.getData().getRecordsInfo());
            } else {
                AppEngine.showToast(application, "response", "300 - 400");
            }
        } else {
            ResponseBody errorBody = response.errorBody();

            // With no error body, nothing is shown and campuses is unchanged.
            if (errorBody != null) {
                try {
                    JSONObject error = new JSONObject(errorBody.string());
                    // A missing "error" key throws JSONException, which the catch below turns into
                    // a toast.
                    JSONObject e = error.getJSONObject("error");

                    if (e.get("message") instanceof String) {
                        String errorMessage = e.getString("message");
                        AppEngine.showToast(application, "warning", errorMessage);
                        // Exact match, trailing period included. Any other string message only
                        // shows a toast and keeps the old list.
                        if (errorMessage.equals("No Campus Found.")) {
                            application.campusSelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);
                            application.campusSelector.setText("No Campus Found");
                            application.campuses = new ArrayList();
                        }
                        return;
                    } else if (e.get("message") instanceof JSONObject) {
                        JSONObject message = e.getJSONObject("message");
                        // Only the first key's value is examined. An empty message object makes
                        // next() throw NoSuchElementException, which this catch does not cover.
                        String item = message.getString(message.keys().next());

                        // On "Token Expired" or any text containing UnexpectedValueException, a
                        // refresh is started instead of showing the message.
                        if (item.equals("Token Expired") || item.contains("UnexpectedValueException")) {
                            ApiResponses.refreshAccessToken(application, AppEngine.refreshToken, new CampusRetry(this));
                        } else {
                            // You can take some action base on the message if it is something else
                            AppEngine.showToast(application, "response", item);
                        }
                    } else if (e.get("message") instanceof JSONArray) {
                        // Array messages get the same generic toast as numbers, booleans or null
                        // below.
                        AppEngine.showToast(application, "response", "Error");
                    } else {
                        AppEngine.showToast(application, "response", "Error");
                    }
                } catch (IOException | JSONException ex) {
                    // IOException comes from reading the body; JSONException comes from parsing it
                    // or from a missing key.
                    AppEngine.showToast(application, "response", ex.getMessage());
                }
            }
        }
    }

    @Override
    public final void onFailure(Call<ModelNewApplicationCampusResponse> call, Throwable err) {
        // Transport failures only; the toast is skipped once the activity is finishing.
        if (!application.isFinishing()) AppUtils.showErrorToast(application, err);
    }
}
