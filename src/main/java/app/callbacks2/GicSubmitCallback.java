/*
 * Handles the reply to the GIC account submit. Two GICAccount references are held: host is the one
 * finished, checked for isFinishing and passed to the token refresh, while account supplies the
 * context for toasts and the Congratulations launch. A successful body with status 200 to 299
 * opens Congratulations and finishes host. An unsuccessful reply's error.message becomes a toast,
 * or, on token expiry, a refresh followed by submitGic with the same body and file.
 */
package app.callbacks2;

import android.content.Intent;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.activities.Congratulations;
import com.calmenex.stu.model.BodyGic;
import com.calmenex.stu.module_forms.GICAccount;
import com.calmenex.stu.zebra_sync.ApiResponses;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.Callable;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;

/**
 * Callback invoked when the GIC Account screen submits the form.
 *
 * The error branch is special: on a token-expiry response it retries the submit
 * through {@code GICAccount.submitGic}, so this class keeps a reference to the
 * host activity, the screen, the body, and the file.
 */
public final class GicSubmitCallback implements retrofit2.Callback<com.google.gson.JsonObject> {

    public final GICAccount host;
    public final GICAccount account;
    public final BodyGic body;
    /**
     * Passed back to submitGic on retry so the resubmit includes the same file.
     */
    public final File file;

    public GicSubmitCallback(GICAccount host, GICAccount account, BodyGic body, File file) {
        this.host = host;
        this.account = account;
        this.body = body;
        this.file = file;
    }

    @Override
    public void onResponse(retrofit2.Call<com.google.gson.JsonObject> call, retrofit2.Response<com.google.gson.JsonObject> response) {
        if (response.isSuccessful()) {
            try {
                Gson mGson = new Gson();
                // Gson output is reparsed by org.json; a missing status key throws JSONException
                // into the catch below.
                JSONObject jsonObj = new JSONObject(mGson.toJson(response.body()));
                int status = jsonObj.getInt("status");
                // Dismissed after the status is read, and again in the catch if reading fails.
                AppEngine.dismissProgressDialog();
                if (status > 199 && status < 300) {
                    Intent intent = new Intent(account, Congratulations.class);
                    intent.putExtra("text0", "Congratulations");
                    intent.putExtra("text1", "Your request has been\nsubmitted successfully.");
                    intent.putExtra("text2", "");
                    intent.putExtra("text3", "Go to Dashboard");
                    intent.putExtra("finishCurrentActivity", "yes");
                    account.startActivity(intent);
                    // The activity finished is host, while account started Congratulations.
                    host.finish();
                } else {
                    AppEngine.showToast(account, "response", "300 - 400");
                }
            } catch (JSONException e) {
                AppEngine.dismissProgressDialog();
                AppEngine.showToast(account, "response", e.getMessage());
            }

        } else {
            AppEngine.dismissProgressDialog();
            // Without an error body only the dialog is dismissed.
            if (response.errorBody() != null) {
                try {
                    ResponseBody errorBody = response.errorBody();
                    JSONObject object = new JSONObject(errorBody.string());
                    JSONObject errorObj = object.getJSONObject("error");
                    if (errorObj.get("message") instanceof String) {
                        AppEngine.showToast(account, "warning", errorObj.getString("message"));
                    } else if (errorObj.get("message") instanceof JSONObject) {
                        JSONObject messageObj = errorObj.getJSONObject("message");
                        Iterator<String> iterator = messageObj.keys();
                        // Only the value under the first key from the iterator is checked;
                        // {"token": "Token Expired"} gives msg "Token Expired".
                        String key = iterator.next();
                        String msg = messageObj.getString(key);
                        if (msg.equals("Token Expired") || msg.contains("UnexpectedValueException")) {
                            // The refresh runs against host; its callable reloads saved details
                            // using account and then calls submitGic with host, account, body and
                            // file.
                            ApiResponses.refreshAccessToken(host, AppEngine.refreshToken, new Callable() {
                                @Override
                                public Object call() {
                                    AppEngine.loadSavedDetails(account);
                                    GICAccount.submitGic(host, account, body, file);
                                    return null;
                                }
                            });
                        } else {
                            AppEngine.showToast(account, "response", msg);
                        }
                    } else if (errorObj.get("message") instanceof JSONArray) {
                        AppEngine.showToast(account, "response", "Error");
                    } else {
                        AppEngine.showToast(account, "response", "Error");
                    }
                } catch (IOException | JSONException e) {
                    AppEngine.showToast(account, "response", e.getMessage());
                }
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<com.google.gson.JsonObject> call, Throwable t) {
        // Both the dismissal and the toast are skipped while host is finishing.
        if (!host.isFinishing()) {
            AppEngine.dismissProgressDialog();
            AppUtils.showErrorToast(account, t);
        }
    }
}
