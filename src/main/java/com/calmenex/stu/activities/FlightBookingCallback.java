/*
 * Handles the response to a flight-booking submission. A 2xx status in the body opens the
 * Congratulations screen and finishes FlightBooking. An HTTP error whose message signals an
 * expired or invalid token triggers a token refresh and resubmits the same request. Every path
 * that reaches a result dismisses the progress dialog before any toast or navigation.
 */
package com.calmenex.stu.activities;

import android.app.Activity;
import android.content.Intent;

import app.util.AppUtils;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.BodyFlightBooking;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FlightBookingCallback implements retrofit2.Callback<com.google.gson.JsonObject> {
    public final FlightBooking booking;
    public final Activity activity;
    /**
     * Kept so the retry after a token refresh sends exactly the same booking.
     */
    public final BodyFlightBooking requestBody;

    public FlightBookingCallback(FlightBooking booking, Activity activity, BodyFlightBooking requestBody) {
        this.booking = booking;
        this.activity = activity;
        this.requestBody = requestBody;
    }

    @Override
    public final void onResponse(retrofit2.Call<com.google.gson.JsonObject> call, retrofit2.Response<com.google.gson.JsonObject> response) {
        final okhttp3.ResponseBody errorBody;
        if (response.isSuccessful()) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            JSONObject jsonObject;
            try {
                // The Gson body is serialised again and read with org.json. A missing or
                // non-integer "status" throws JSONException, which is handled below with a toast.
                jsonObject = new JSONObject(gson.toJson(response.body()));
                int status = jsonObject.getInt("status");
                AppEngine.dismissProgressDialog();
                if (status > 199 && status < 300) {
                    Intent intent = new Intent(activity, Congratulations.class);
                    intent.putExtra("text0", "Congratulations");
                    intent.putExtra("text1", "Your request has been\nsubmitted successfully.");
                    intent.putExtra("text2", "");
                    intent.putExtra("text3", "Go to Dashboard");
                    intent.putExtra("finishCurrentActivity", "yes");
                    activity.startActivity(intent);
                    // FlightBooking is finished right after starting Congratulations, so back
                    // navigation does not return to the submitted form.
                    booking.finish();
                } else {
                    AppEngine.showToast(activity, "response", "300 - 400");
                }
            } catch (JSONException e) {
                AppEngine.dismissProgressDialog();
                AppEngine.showToast(activity, "response", e.getMessage());
            }
        } else {
            AppEngine.dismissProgressDialog();
            errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    JSONObject jsonObject = new JSONObject(errorBody.string());
                    JSONObject jsonError = jsonObject.getJSONObject("error");
                    if (jsonError.get("message") instanceof String) {
                        AppEngine.showToast(activity, "warning", jsonError.getString("message"));
                    } else if (jsonError.get("message") instanceof JSONObject) {
                        JSONObject jsonObject1 = jsonError.getJSONObject("message");
                        String message = jsonObject1.getString(jsonObject1.keys().next());
                        // Only the first value inside an object-shaped message is examined. "Token
                        // Expired", or any text containing "UnexpectedValueException", starts a
                        // refresh whose callback reloads saved details and calls
                        // FlightBooking.submitBooking again with requestBody. Other messages are
                        // shown as toasts.
                        if (message.equals("Token Expired") || message.contains("UnexpectedValueException")) {
                            ApiResponses.refreshAccessToken(booking, AppEngine.refreshToken, () -> {
                                AppEngine.loadSavedDetails(activity);
                                FlightBooking.submitBooking(booking, activity, requestBody);
                                return null;
                            });
                        }  else {
                            AppEngine.showToast(activity, "response", message);
                        }
                    } else if (jsonError.get("message") instanceof JSONArray) {
                        AppEngine.showToast(activity, "response", "Error");
                    } else {
                        AppEngine.showToast(activity, "response", "Error");
                    }
                } catch (IOException | JSONException e) {
                    // An unreadable body, or one without an "error" object, shows the exception
                    // message instead.
                    AppEngine.showToast(activity, "response", e.getMessage());
                }
            }
        }
    }

    @Override
    public final void onFailure(retrofit2.Call<com.google.gson.JsonObject> call, Throwable t) {
        // Network failures also dismiss the dialog before showing the error.
        AppEngine.dismissProgressDialog();
        AppUtils.showErrorToast(activity, t);
    }
}
