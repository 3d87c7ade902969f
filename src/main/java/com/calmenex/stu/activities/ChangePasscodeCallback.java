package com.calmenex.stu.activities;

import android.app.Activity;
import android.content.Intent;

import app.util.AppUtils;
import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.BodySetNewPasscode;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the change-passcode reply. On success it saves the new passcode and goes to Login. On an
 * expired token it refreshes and resends the same body.
 */
public final class ChangePasscodeCallback implements retrofit2.Callback<com.google.gson.JsonObject> {
    public final ChangePasscode passcodeScreen;
    public final BodySetNewPasscode passcodeBody;
    public final Activity activity;

    public ChangePasscodeCallback(Activity activity, ChangePasscode passcodeScreen,
                                  BodySetNewPasscode passcodeBody) {
        this.passcodeScreen = passcodeScreen;
        this.passcodeBody = passcodeBody;
        this.activity = activity;
    }

    @Override
    public final void onFailure(retrofit2.Call<com.google.gson.JsonObject> call, Throwable t) {
        // The dialog is dismissed and the toast is shown only while the screen is not finishing.
        if (!passcodeScreen.isFinishing()) {
            AppEngine.dismissProgressDialog();
            AppUtils.showErrorToast(activity, t);
        }
    }

    @Override
    public final void onResponse(retrofit2.Call<com.google.gson.JsonObject> call, retrofit2.Response<com.google.gson.JsonObject> response) {
        if (response.isSuccessful()) {
            try {
                String convertedObj = new com.google.gson.Gson().toJson(response.body());
                JSONObject obj = new JSONObject(convertedObj);
                // A missing or non-integer "status" throws JSONException, which is caught below.
                int statusCode = obj.getInt("status");
                // Accepts 200 to 299 inclusive: 200 and 299 pass, 300 does not.
                if (statusCode > 199 && statusCode < 300) {
                    // These values must be set before saveDetails so they are part of what it
                    // saves.
                    AppEngine.setPrefPassCode = String.valueOf(passcodeBody.getPassCode());
                    AppEngine.setPrefRememberPassCode = passcodeScreen.changeCheckBox.isChecked();
                    AppEngine.initialActivity = "Passcode";
                    AppEngine.saveDetails(activity);
                    AppEngine.dismissProgressDialog();
                    Intent intent = new Intent(passcodeScreen, Login.class);
                    // CLEAR_TOP removes any screens above an existing Login, and NEW_TASK allows
                    // the start from this context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    passcodeScreen.startActivity(intent);
                    // Finished after startActivity so this screen leaves the back stack.
                    passcodeScreen.finish();
                    AppEngine.showToast(passcodeScreen, "success", "Passcode Changed Successfully");
                } else {
                    AppEngine.dismissProgressDialog();
                    AppEngine.showToast(passcodeScreen, "response", "300 - 400");
                }
            } catch (JSONException e) {
                AppEngine.dismissProgressDialog();
                AppEngine.showToast(passcodeScreen, "response", e.getMessage());
            }
        } else {
            AppEngine.dismissProgressDialog();
            if (response.errorBody() != null) {
                try {
                    // error body json string will be your server side validation messages
                    // in json format
                    JSONObject errorObj = new JSONObject(response.errorBody().string());
                    // The error body is expected as {"error":{"message":...}}. A missing key
                    // throws JSONException and is caught below.
                    JSONObject mObj = errorObj.getJSONObject("error");
                    if (mObj.get("message") instanceof String) {
                        String msg = mObj.getString("message");
                        AppEngine.showToast(passcodeScreen, "warning", msg);
                        // Only an exact match on this text marks the old-passcode field. Any other
                        // message is shown a second time in the "response" style.
                        if (msg.equals("Old Passcode is not Correct.")) {
                            passcodeScreen.etOldPasscode.setError("Wrong Passcode");
                            passcodeScreen.etOldPasscode.requestFocus();
                        } else {
                            AppEngine.showToast(passcodeScreen, "response", msg);
                        }
                    } else if (mObj.get("message") instanceof JSONObject) {
                        JSONObject messageObj = mObj.getJSONObject("message");
                        Iterator<String> keys = messageObj.keys();
                        // Only the first key of the message object is examined.
                        String key = keys.next();
                        String error = messageObj.getString(key);
                        if (error.equals("Token Expired") || error.contains("UnexpectedValueException")) {
                            // Refresh, then resend the same body through
                            // ChangePasscode.updatePasscode.
                            ApiResponses.refreshAccessToken(passcodeScreen, AppEngine.refreshToken,
                                    () -> {
                                        AppEngine.loadSavedDetails(activity);
                                        ChangePasscode.updatePasscode(activity, passcodeScreen, passcodeBody);
                                        return null;
                                    });
                        } else {
                            AppEngine.showToast(activity, "response", error);
                        }
                    } else if (mObj.get("message") instanceof JSONArray) {
                        AppEngine.showToast(passcodeScreen, "response", "Error");
                    } else {
                        AppEngine.showToast(passcodeScreen, "response", "Error");
                    }
                } catch (IOException | JSONException e) {
                    AppEngine.showToast(passcodeScreen, "response", e.getMessage());
                }
            }
        }
    }
}
