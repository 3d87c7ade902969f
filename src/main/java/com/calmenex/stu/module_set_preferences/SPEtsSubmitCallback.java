/*
 * Handles the reply to the SPEts test score submit. A successful HTTP reply is checked again
 * through its JSON status field. A 2xx status saves the test id and score strings into AppEngine,
 * persists them, returns them to the caller as the activity result and finishes SPEts. An error
 * reply is parsed for error.message and shown as a toast. For an expired or rejected token it
 * instead refreshes the access token and retries through SPEtsTokenRefreshTask. A transport
 * failure dismisses the progress dialog and shows an error toast.
 */
package com.calmenex.stu.module_set_preferences;

import android.app.Activity;
import android.content.Intent;

import app.util.AppUtils;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.BodySetPreferencesEts;
import com.calmenex.stu.zebra_sync.ApiResponses;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SPEtsSubmitCallback implements Callback<JsonObject> {
    public final SPEts spEts;
    public final BodySetPreferencesEts body;
    /**
     * Used for the token refresh and the retry. SPEts passes itself, so it is the same object as
     * spEts.
     */
    public final Activity activity;

    public SPEtsSubmitCallback(SPEts spEts, BodySetPreferencesEts body, Activity activity) {
        this.spEts = spEts;
        this.body = body;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<JsonObject> call, Throwable t) {
        AppEngine.dismissProgressDialog();
        AppUtils.showErrorToast(this.spEts, t);
    }

    @Override
    public final void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        BodySetPreferencesEts body = this.body;
        SPEts spEts = this.spEts;
        if (response.isSuccessful()) {
            try {
                // The Gson body is serialized again and parsed with org.json to read status. A
                // missing or non-numeric status throws JSONException, which the catch below
                // handles.
                JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                int status = jsonObject.getInt("status");
                // Only 200 to 299 pass, so an HTTP 200 reply whose body says 404 is treated as an
                // error.
                if (status <= 199 || status >= 300) {
                    AppEngine.dismissProgressDialog();
                    AppEngine.showToast(spEts, "response", "Error");
                    return;
                }

                // ---------------------------------------------------
                AppEngine.setPrefTestScoreId = body.getEnglishTestScore();
                // Copied, so later changes to spEts.etsWidgets do not alter the saved list.
                AppEngine.etsWidgetsList = new ArrayList<>(spEts.etsWidgets);
                AppEngine.saveDetails(spEts);
                AppEngine.showToast(spEts, "success", "Preference Saved");

                // Set the result and finish SPEts
                Intent intent = new Intent();
                // The caller receives the saved id, the score strings and the selector label as
                // shown.
                intent.putExtra("testScoreId", body.getEnglishTestScore());
                intent.putStringArrayListExtra("etsWidgetsList", new ArrayList<>(AppEngine.etsWidgetsList));
                intent.putExtra("uiText", spEts.selectorText.getText().toString());
                spEts.setResult(Activity.RESULT_OK, intent);
                spEts.finish();
            } catch (JSONException e) {
                AppEngine.dismissProgressDialog();
                AppEngine.showToast(spEts, "response", e.getMessage());
                return;
            }
            return;
        }
        AppEngine.dismissProgressDialog();
        // Reaching here means the HTTP reply was not 2xx.
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            try {
                // OkHttp lets string() read the body only once. The body must hold an error object
                // with a message, otherwise JSONException lands in the catch.
                JSONObject errorObj = new JSONObject(errorBody.string()).getJSONObject("error");
                if (errorObj.get("message") instanceof String) {
                    AppEngine.showToast(spEts, "warning", errorObj.getString("message"));
                } else if (errorObj.get("message") instanceof JSONObject) {
                    JSONObject m = errorObj.getJSONObject("message");
                    // For an object message only the value of its first key is used, so
                    // {"token":"Token Expired"} yields "Token Expired".
                    String errorMessage = m.getString(m.keys().next());
                    boolean isTokenExpired = errorMessage.equals("Token Expired");
                    Activity activity = this.activity;
                    // Both token cases refresh the token and retry the same body instead of
                    // showing a toast.
                    if (isTokenExpired || errorMessage.contains("UnexpectedValueException")) {
                        ApiResponses.refreshAccessToken(activity, AppEngine.refreshToken, new SPEtsTokenRefreshTask(this));
                    } else {
                        AppEngine.showToast(activity, "response", errorMessage);
                    }
                    return;
                } else if (errorObj.get("message") instanceof JSONArray) {
                    AppEngine.showToast(spEts, "response", "Error");
                } else {
                    AppEngine.showToast(spEts, "response", "Error");
                }
            } catch (IOException | JSONException e) {
                AppEngine.showToast(spEts, "response", e.getMessage());
            }
        }
    }
}
