/*
 * Handles the reply to sending an application message (subject and body) from WriteMessage. On a
 * failed HTTP reply, the error body's error.message is toasted as a warning if it is a string. If
 * it is an object, its first value is toasted, unless that value reports an expired or rejected
 * token; then the token is refreshed and the message resent. Other shapes get a generic toast. A
 * successful body needs a status of 200 to 299; then the title and message inputs are cleared and
 * success is toasted.
 */
package com.calmenex.stu.activities;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.zebra_sync.ApiResponses;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SendMessageRetryCallback implements Callback<JsonObject> {

    public final WriteMessage messageScreen;

    public final String subject;

    public final String body;

    /**
     * subject and body are kept so a resend after a token refresh uses the same content.
     */
    public SendMessageRetryCallback(WriteMessage messageScreen, String subject, String body) {
        this.messageScreen = messageScreen;
        this.subject = subject;
        this.body = body;
    }

    @Override
    public final void onFailure(Call<JsonObject> call, Throwable t) {
        if (messageScreen.isFinishing()) return;
        AppUtils.showErrorToast(messageScreen, t);
    }

    @Override
    public final void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (!response.isSuccessful()) {
            // A failure without an error body returns with no toast.
            if (response.errorBody() != null) {
                try {
                    // Any IOException from errorBody().string() and any JSON parse error fall to the catch, which
                    // toasts the exception message.
                    JSONObject errorObject = new JSONObject(response.errorBody().string());
                    JSONObject jsonObject = errorObject.getJSONObject("error");

                    // get throws JSONException when message is absent, and the catch handles it.
                    if (jsonObject.get("message") instanceof String) {
                        AppEngine.showToast(messageScreen, "warning", jsonObject.getString("message"));
                    }
                    else if (jsonObject.get("message") instanceof JSONObject) {
                        JSONObject msgObject = jsonObject.getJSONObject("message");
                        Iterator<String> keys = msgObject.keys();
                        // Only the value of the first key the iterator yields is read. For
                        // example, {"auth":"Token Expired"} gives "Token Expired".
                        String message = msgObject.getString(keys.next());

                        if (message.equals("Token Expired") || message.contains("UnexpectedValueException")) {
                            // Once the refresh completes, the callable reloads the stored details
                            // and calls sendApplicationMessage with the kept subject and body.
                            ApiResponses.refreshAccessToken(messageScreen, AppEngine.refreshToken, new Callable<Void>() {
                                @Override
                                public Void call() {
                                    AppEngine.loadSavedDetails(messageScreen);
                                    WriteMessage.sendApplicationMessage(messageScreen, subject, body);
                                    return null;
                                }
                            });
                            // Returning here avoids a toast while the resend is pending.
                            return;
                        }
                        AppEngine.showToast(messageScreen, "response", message);
                    }
                    else if (jsonObject.get("message") instanceof JSONArray) {
                        AppEngine.showToast(messageScreen, "response", "Error");
                    }
                    else {
                        AppEngine.showToast(messageScreen, "response", "Error");
                    }
                } catch (IOException | JSONException e) {
                    AppEngine.showToast(messageScreen, "response", e.getMessage());
                }
            }
            return;
        }

        Gson gson = new Gson();
        // The body is serialised back to text so org.json can read status. A null body serialises
        // to "null", which throws a JSONException caught below.
        String jsonString = gson.toJson(response.body());
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            int status = jsonObject.getInt("status");
            // A status of 200 passes, while 300 or 199 gets the "300 - 400" toast.
            if (status <= 199 || status >= 300) {
                AppEngine.showToast(messageScreen, "response", "300 - 400");
                return;
            }

            // The inputs are cleared only after a passing status, so the text survives a rejected
            // send.
            messageScreen.titleInput.getText().clear();
            messageScreen.messageInput.getText().clear();
            AppEngine.showToast(messageScreen, "success", "Message Sent Successfully");
        } catch (JSONException e) {
            AppEngine.showToast(messageScreen, "response", e.getMessage());
        }
    }
}
