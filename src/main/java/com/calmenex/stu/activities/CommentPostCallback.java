package com.calmenex.stu.activities;

import app.util.AppUtils;
import com.calmenex.stu.AppEngine;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to a comment post for the AddComment screen. The position and label are kept
 * only so the same post can be repeated after a token refresh.
 */
public final class CommentPostCallback implements retrofit2.Callback<com.google.gson.JsonObject> {
    public final AddComment comment;
    public final int position;
    public final String label;

    public CommentPostCallback(AddComment activity, int position, String label) {
        this.comment = activity;
        this.position = position;
        this.label = label;
    }

    @Override
    public final void onFailure(retrofit2.Call<com.google.gson.JsonObject> call, Throwable t) {
        AppEngine.dismissProgressDialog();
        // A finishing activity gets no toast.
        if (!comment.isFinishing()) {
            AppUtils.showErrorToast(comment, t);
        }
    }

    @Override
    public final void onResponse(retrofit2.Call<com.google.gson.JsonObject> call, retrofit2.Response<com.google.gson.JsonObject> response) {
        if (response.isSuccessful()) {
            try {
                String convertedObj = new com.google.gson.Gson().toJson(response.body());
                JSONObject obj = new JSONObject(convertedObj);
                // A missing or non-integer "status" throws JSONException. The catch below handles
                // it and also dismisses the progress dialog.
                int statusCode = obj.getInt("status");
                // Dismissed before the status check so the dialog closes on both the success and
                // the failure path.
                AppEngine.dismissProgressDialog();
                // Accepts 200 to 299 inclusive: 200 and 299 pass, 300 does not.
                if (statusCode > 199 && statusCode < 300) {
                    comment.finish();
                    AppEngine.showToast(comment, "success", "Comment Posted Successfully");
                } else {
                    AppEngine.showToast(comment, "response", "300 - 400");
                }
            } catch (JSONException e) {
                AppEngine.dismissProgressDialog();
                AppEngine.showToast(comment, "response", e.getMessage());
            }
        } else {
            AppEngine.dismissProgressDialog();
            if (response.errorBody() != null) {
                try {
                    // error body json string will be your server side validation messages
                    // in json format
                    JSONObject errorObj = new JSONObject(response.errorBody().string());
                    // The error body is expected as {"error":{"message":...}}, where the message
                    // is a string, an object or an array. A missing "error" or "message" throws
                    // JSONException and is caught below.
                    JSONObject mObj = errorObj.getJSONObject("error");
                    if (mObj.get("message") instanceof String) {
                        String msg = mObj.getString("message");
                        AppEngine.showToast(comment, "warning", msg);
                    } else if (mObj.get("message") instanceof JSONObject) {
                        JSONObject messageObj = mObj.getJSONObject("message");
                        Iterator<String> keys = messageObj.keys();
                        // Only the first key of the message object is examined.
                        String key = keys.next();
                        String error = messageObj.getString(key);
                        if (error.equals("Token Expired") || error.contains("UnexpectedValueException")) {
                            // Refresh, then repeat the same post with the original label and
                            // position.
                            ApiResponses.refreshAccessToken(comment, AppEngine.refreshToken,
                                    () -> {
                                        AppEngine.loadSavedDetails(comment);
                                        comment.postComment(label, position);
                                        return null;
                                    });
                        } else {
                            AppEngine.showToast(comment, "warning", error);
                        }
                    } else if (mObj.get("message") instanceof JSONArray) {
                        AppEngine.showToast(comment, "response", "Error");
                    } else {
                        AppEngine.showToast(comment, "response", "Error");
                    }
                } catch (IOException | JSONException e) {
                    AppEngine.showToast(comment, "response", e.getMessage());
                }
            }
        }
    }
}
