/*
 * Handles the reply to the profile picture upload started by MyProfile.uploadProfilePicture. A
 * successful HTTP reply is judged again by the status inside its body, and when that status is 2xx
 * the user info is reloaded. An error reply is parsed as JSON. An expired-token message triggers a
 * token refresh whose TokenRefreshCallable repeats the upload; other errors become toasts.
 */
package com.calmenex.stu.activities;

import android.app.Activity;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelUploadProfilePictureResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UploadResponseCallback implements retrofit2.Callback<ModelUploadProfilePictureResponse> {
    public final MyProfile profile;

    public UploadResponseCallback(MyProfile profile) {
        this.profile = profile;
    }

    @Override
    public final void onFailure(retrofit2.Call<ModelUploadProfilePictureResponse> call, Throwable ex) {
        Activity activity = profile;
        // Network failures are reported only while the profile screen is still open.
        if (!activity.isFinishing()) {
            AppEngine.dismissProgressDialog();
            app.util.AppUtils.showErrorToast(activity, ex);
        }
    }

    @Override
    public final void onResponse(retrofit2.Call<ModelUploadProfilePictureResponse> call, retrofit2.Response<ModelUploadProfilePictureResponse> response) {
        MyProfile profile = this.profile;
        // The progress dialog is dismissed only for a live screen, but the toasts below run either
        // way.
        if (!profile.isFinishing()) {
            AppEngine.dismissProgressDialog();
        }
        if (response.isSuccessful()) {
            ModelUploadProfilePictureResponse modelUploadProfilePictureResponse = response.body();
            if (modelUploadProfilePictureResponse == null) {
                AppEngine.showToast(profile, "error", "Null Response");
            } else if (modelUploadProfilePictureResponse.getStatus() > 199 && modelUploadProfilePictureResponse.getStatus() < 300) {
                AppEngine.showToast(profile, "success", "Profile Updated Successfully");
                ApiResponses.loginUserInfo(profile);
            } else {
                AppEngine.showToast(profile, "response", "300 - 400");
            }
        } else {
            okhttp3.ResponseBody responseBody = response.errorBody();
            // With no error body, nothing is shown.
            if (responseBody != null) {
                try {
                    // Expects a body of the form {error:{message:...}}. An OkHttp error body can
                    // be read only once, so its string is parsed in a single call.
                    JSONObject jObjError = new JSONObject(responseBody.string()).getJSONObject("error");
                    if (jObjError.get("message") instanceof String) {
                        AppEngine.showToast(profile, "warning", jObjError.getString("message"));
                    } else if (jObjError.get("message") instanceof JSONObject) {
                        JSONObject messageJsonObj = jObjError.getJSONObject("message");
                        // Uses the value of the first key: a message of {token: Token Expired}
                        // yields Token Expired and starts a refresh.
                        String message = messageJsonObj.getString((String) messageJsonObj.keys().next());
                        if (message.equals("Token Expired") || message.contains("UnexpectedValueException")) {
                            ApiResponses.refreshAccessToken(profile, AppEngine.refreshToken, new TokenRefreshCallable(this));
                        } else {
                            AppEngine.showToast(profile, "response", message);
                        }
                    } else if (jObjError.get("message") instanceof JSONArray) {
                        AppEngine.showToast(profile, "response", "Error");
                    } else {
                        AppEngine.showToast(profile, "response", "Error");
                    }
                } catch (IOException | JSONException e) {
                    // Malformed JSON or a failed body read shows the exception's message.
                    AppEngine.showToast(profile, "response", e.getMessage());
                }
            }
        }
    }
}
