/*
 * Handles the intake list request from GICAccount.loadIntakes. When the body status is 200 to 299,
 * it stores a copy of the records in the owner's intakes and sorts it by name with
 * IntakeComparator, which lets the intake popup open. Other outcomes end in a toast, and an
 * expired or rejected token triggers a refresh and then IntakeRetryTask, which asks again for the
 * same institution.
 */
package com.calmenex.stu.module_forms;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelNewApplicationIntakeResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;
import java.util.ArrayList;

import app.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IntakeCallback implements Callback<ModelNewApplicationIntakeResponse> {
    /**
     * Institution whose intakes were requested; reused unchanged on retry.
     */
    public final int institutionId;
    public final GICAccount owner;

    public IntakeCallback(GICAccount gicAccount, int i) {
        owner = gicAccount;
        institutionId = i;
    }

    public final void onFailure(Call call, Throwable t) {
        GICAccount gicAccount = owner;
        // The toast is skipped when the activity is finishing.
        if (!gicAccount.isFinishing()) {
            AppUtils.showErrorToast(gicAccount, t);
        }
    }

    public final void onResponse(Call call, Response response) {
        String errorMessage;
        GICAccount gicAccount = owner;
        if (response.isSuccessful()) {
            ModelNewApplicationIntakeResponse modelNewApplicationIntakeResponse = (ModelNewApplicationIntakeResponse) response.body();
            // A null body on a successful response shows "Null Response" and leaves intakes as it
            // was.
            if (modelNewApplicationIntakeResponse == null) {
                AppEngine.showToast(gicAccount, "error", "Null Response");
                return;
            }
            // A body status outside 200 to 299, such as 404, leaves intakes untouched and shows
            // "300 - 400".
            if (modelNewApplicationIntakeResponse.getStatus() <= 199 || modelNewApplicationIntakeResponse.getStatus() >= 300) {
                errorMessage = "300 - 400";
            } else {
                gicAccount.intakes = new ArrayList(modelNewApplicationIntakeResponse.getData().getRecordsInfo());
                // Sorted in place after copying, so the popup lists intakes alphabetically,
                // ignoring case.
                gicAccount.intakes.sort(new IntakeComparator());
                return;
            }
        } else {
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    // Expects {"error":{"message":...}}; any other shape ends in the JSONException
                    // branch below.
                    JSONObject jsonObject = new JSONObject(errorBody.string()).getJSONObject("error");
                    if (jsonObject.get("message") instanceof String) {
                        AppEngine.showToast(gicAccount, "warning", jsonObject.getString("message"));
                        return;
                    }
                    if (jsonObject.get("message") instanceof JSONObject) {
                        JSONObject messageObject = jsonObject.getJSONObject("message");
                        // For an object message, only the value of its first key is used.
                        errorMessage = messageObject.getString((String) messageObject.keys().next());
                        // "Token Expired", or any text containing UnexpectedValueException,
                        // refreshes the token and then retries.
                        if (!errorMessage.equals("Token Expired") && !errorMessage.contains("UnexpectedValueException")) {
                            AppEngine.showToast(gicAccount, "response", errorMessage);
                        } else {
                            ApiResponses.refreshAccessToken(gicAccount, AppEngine.refreshToken, new IntakeRetryTask(this));
                        }
                        return;
                    }
                    if (jsonObject.get("message") instanceof JSONArray) {
                        errorMessage = "Error";
                    } else {
                        errorMessage = "Error";
                    }
                } catch (IOException | JSONException e) {
                    String message = e.getMessage();
                    AppEngine.showToast(gicAccount, "response", message);
                    return;
                }
            } else {
                // An unsuccessful response without an error body ends with no message.
                return;
            }
        }
        AppEngine.showToast(gicAccount, "response", errorMessage);
    }
}
