/*
 * Turns a Retrofit error body into a toast, or into a token refresh followed by a retry. The body
 * must be JSON with an "error" object whose "message" is a string, an object or something else. A
 * string is shown as a warning. For an object, only its first value is used: a token-expiry value
 * starts ApiResponses.refreshAccessToken with the caller's retry, and any other value is shown.
 * Arrays and other types show a generic "Error".
 */
package com.calmenex.stu.zebra_sync;

import android.app.Activity;

import com.calmenex.stu.AppEngine;

import java.io.IOException;
import java.util.concurrent.Callable;

import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ErrorResponse {
    public static void handle(Activity activity, Response<?> response, Callable<?> retry) {
        try {
            if (response.errorBody() != null) {
                // The error body can be read only once, so later code can no longer read
                // response.errorBody().
                JSONObject jsonObjectError = new JSONObject(response.errorBody().string());
                JSONObject jsonObject = jsonObjectError.getJSONObject("error");

                Object messageObj = jsonObject.get("message");

                if (messageObj instanceof String) {
                    AppEngine.showToast(activity, "warning", jsonObject.getString("message"));

                } else if (messageObj instanceof JSONObject) {
                    JSONObject messageObject = jsonObject.getJSONObject("message");
                    // For {"message":{"auth":"Token Expired"}} the key is "auth", the value is
                    // "Token Expired", and the refresh branch runs.
                    String key = messageObject.keys().next();
                    String value = messageObject.getString(key);

                    if (value.equals("Token Expired") || value.contains("UnexpectedValueException")) {
                        // The retry Callable is passed on, so the failed request can run again
                        // after the refresh.
                        ApiResponses.refreshAccessToken(activity, AppEngine.refreshToken, retry);

                    } else {
                        AppEngine.showToast(activity, "response", value);
                    }

                } else if (messageObj instanceof JSONArray) {
                    AppEngine.showToast(activity, "response", "Error");

                } else {
                    AppEngine.showToast(activity, "response", "Error");
                }
            }

        } catch (IOException | JSONException e) {
            // Unreadable or non-JSON bodies, or a missing "error" or "message" key, show the
            // exception text.
            AppEngine.showToast(activity, "response", e.getMessage());
        }
    }
}
