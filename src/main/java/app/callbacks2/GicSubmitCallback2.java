/*
 * Handles the server reply to a GIC account submission sent with two files. The two GICAccount
 * references play different roles: account decides whether a failure is handled, is finished after
 * success and starts the token refresh. secondAccount shows every toast, starts the
 * Congratulations screen and reloads saved details. A body status of 200..299 means success; an
 * error body may carry a message string, or an object whose first value can require a token
 * refresh followed by resubmitting the same body and both files.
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
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GicSubmitCallback2 implements Callback<com.google.gson.JsonObject> {
    public final GICAccount account;
    public final GICAccount secondAccount;
    public final BodyGic gicBody;
    public final File file;
    /**
     * file and backupFile are passed unchanged to submitGicWithLoa when the request is retried.
     */
    public final File backupFile;

    public GicSubmitCallback2(GICAccount account, GICAccount secondAccount, BodyGic gicBody,
                              File file, File backupFile) {
        this.account = account;
        this.secondAccount = secondAccount;
        this.gicBody = gicBody;
        this.file = file;
        this.backupFile = backupFile;
    }

    @Override
    public final void onFailure(Call<com.google.gson.JsonObject> call, Throwable th) {
        // Once account is finishing, the failure is ignored entirely, and the progress dialog is
        // not dismissed here.
        if (!account.isFinishing()) {
            AppEngine.dismissProgressDialog();
            AppUtils.showErrorToast(secondAccount, th);
        }
    }

    @Override
    public final void onResponse(Call<com.google.gson.JsonObject> call, Response<com.google.gson.JsonObject> response) {
        if (response.isSuccessful()) {
            try {
                // The body makes a round trip through Gson text into org.json just to read the
                // integer status; a body without a numeric status lands in the JSONException
                // handler.
                int statusCode = new JSONObject(new Gson().toJson(response.body())).getInt("status");
                AppEngine.dismissProgressDialog();
                // E.g. status 201 continues to the success screen, while 302 or 404 shows the
                // fixed "300 - 400" toast.
                if (statusCode <= 199 || statusCode >= 300) {
                    AppEngine.showToast(secondAccount, "response", "300 - 400");
                    return;
                }
                Intent intent = new Intent(secondAccount, Congratulations.class);
                intent.putExtra("text0", "Congratulations");
                intent.putExtra("text1", "Your request has been\nsubmitted successfully.");
                intent.putExtra("text2", "");
                intent.putExtra("text3", "Go to Dashboard");
                intent.putExtra("finishCurrentActivity", "yes");
                secondAccount.startActivity(intent);
                // The new screen is started from secondAccount, while account is the one finished.
                account.finish();
            } catch (JSONException e) {
                AppEngine.dismissProgressDialog();
                AppEngine.showToast(secondAccount, "response", e.getMessage());
            }
        } else {
            AppEngine.dismissProgressDialog();
            ResponseBody errorBody = response.errorBody();
            // A null error body ends handling silently after the dialog dismissal above.
            if (errorBody != null) {
                try {
                    JSONObject errorResponse = new JSONObject(errorBody.string()).getJSONObject("error");
                    if (errorResponse.get("message") instanceof String) {
                        AppEngine.showToast(secondAccount, "warning", errorResponse.getString("message"));
                    } else if (errorResponse.get("message") instanceof JSONObject) {
                        JSONObject errorMessage = errorResponse.getJSONObject("message");
                        Iterator<String> iterator = errorMessage.keys();
                        // Only the first key's value is checked; "Token Expired", or any text
                        // containing UnexpectedValueException, leads to a refresh, and anything
                        // else is shown as it is.
                        String string = errorMessage.getString(iterator.next());
                        if (string.equals("Token Expired") || string.contains("UnexpectedValueException")) {
                            ApiResponses.refreshAccessToken(account, AppEngine.refreshToken, new Callable<Void>() {
                                @Override
                                public Void call() {
                                    AppEngine.loadSavedDetails(secondAccount);
                                    // These locals copy the outer fields so the retry reuses the
                                    // exact files from the failed attempt.
                                    File file = GicSubmitCallback2.this.file;
                                    File backupFile = GicSubmitCallback2.this.backupFile;
                                    GICAccount.submitGicWithLoa(account, secondAccount, gicBody, file, backupFile);
                                    return null;
                                }
                            });
                        } else {
                            AppEngine.showToast(secondAccount, "response", string);
                        }
                    } else if (errorResponse.get("message") instanceof JSONArray) {
                        AppEngine.showToast(secondAccount, "response", "Error");
                    } else {
                        AppEngine.showToast(secondAccount, "response", "Error");
                    }
                } catch (IOException | JSONException e) {
                    AppEngine.showToast(secondAccount, "response", e.getMessage());
                }
            }
        }
    }
}
