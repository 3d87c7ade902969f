/*
 * Handles the outcome of BasicInformation's profile-picture upload. A successful HTTP response
 * whose body status falls in 200–299 shows a success toast and reloads user info; any other body
 * status gets a generic toast. Error bodies are parsed as JSON with an error.message value that
 * may be a string or an object. If the object's first message reads Token Expired or mentions
 * UnexpectedValueException, the access token is refreshed with a RetryUploadCallable that resends
 * the upload.
 */
package com.calmenex.stu.activities;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelUploadProfilePictureResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.util.AppUtils;

public final class ProfilePictureUploadCallback implements Callback<ModelUploadProfilePictureResponse> {
    public final BasicInformation information;
    public ProfilePictureUploadCallback(BasicInformation information){
        this.information=information;
    }
    @Override
    public final void onResponse(Call<ModelUploadProfilePictureResponse> call, Response<ModelUploadProfilePictureResponse> response) {
        if (response.isSuccessful()) {
            ModelUploadProfilePictureResponse profilePictureResponse = response.body();
            if (profilePictureResponse==null){
                AppEngine.showToast(information, "error", "Null Response");
                return;
            }
            // For example, 200 passes because 199 < 200 < 300, while 300 falls to the else branch.
            if (profilePictureResponse.getStatus() > 199 && profilePictureResponse.getStatus() < 300) {
                AppEngine.showToast(information, "success", "Profile Updated Successfully");
                ApiResponses.loginUserInfo(information);
            } else {
                AppEngine.showToast(information, "response", "300 - 400");
            }
        } else {
            ResponseBody responseBody = response.errorBody();
            // When there is no error body, nothing is shown.
            if (responseBody != null) {
                try {
                    JSONObject errorObject = new JSONObject(responseBody.string());
                    JSONObject errorObj = errorObject.getJSONObject("error");
                    if (errorObj.get("message") instanceof String) {
                        AppEngine.showToast(information, "warning", errorObj.getString("message"));
                    } else if (errorObj.get("message") instanceof JSONObject) {
                        JSONObject messagesObj = errorObj.getJSONObject("message");
                        // Only the value under the first key from keys() is used; any other keys
                        // are ignored.
                        String message = messagesObj.getString(messagesObj.keys().next());
                        if (message.equals("Token Expired") || message.contains("UnexpectedValueException")) {
                            ApiResponses.refreshAccessToken(information, AppEngine.refreshToken, new RetryUploadCallable(this));
                        } else {
                            AppEngine.showToast(information, "response", message);
                        }
                    } else if (errorObj.get("message") instanceof JSONArray) {
                        AppEngine.showToast(information, "response", "Error");
                    } else
                        AppEngine.showToast(information, "response", "Error");
                } catch (JSONException | IOException e) {
                    AppEngine.showToast(information, "response", "300 - 400");
                }
            }
        }
    }

    @Override
    public final void onFailure(Call<ModelUploadProfilePictureResponse> call, Throwable t) {
        // Nothing is shown once the activity is finishing, since it is being torn down.
        if (information.isFinishing()) {
            return;
        }
        AppEngine.dismissProgressDialog();
        AppUtils.showErrorToast(information, t);
    }
}
