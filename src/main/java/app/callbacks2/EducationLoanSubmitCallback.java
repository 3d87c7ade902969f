/*
 * Handles the reply to the education loan submit. A successful HTTP body is turned into JSON text
 * with Gson and read with org.json. A status of 200 to 299 starts Congratulations with fixed texts
 * and finishes the loan form, while any other status shows a toast. On an unsuccessful reply the
 * error body's error.message decides the outcome: a string becomes a warning toast, and an
 * object's first value either triggers a token refresh that resubmits the same body through
 * submitLoan, or is shown as a toast.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Intent;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.activities.Congratulations;
import com.calmenex.stu.model.BodyEducationLoan;
import com.calmenex.stu.module_forms.EducationLoan;
import com.calmenex.stu.zebra_sync.ApiResponses;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.Callable;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;

/**
 * Callback invoked when the Education Loan screen submits the form.
 *
 * The error branch is special: on a token-expiry response it retries the submit
 * through {@code EducationLoan.submitLoan}, so this class keeps a reference to
 * the screen plus the body that was being submitted.
 */
public final class EducationLoanSubmitCallback implements retrofit2.Callback<com.google.gson.JsonObject> {

    public final EducationLoan loan;
    public final Activity activity;
    /**
     * Held so the retry after a token refresh sends the original form data.
     */
    public final BodyEducationLoan body;

    public EducationLoanSubmitCallback(EducationLoan loan, Activity activity, BodyEducationLoan body) {
        this.loan = loan;
        this.activity = activity;
        this.body = body;
    }

    @Override
    public void onResponse(retrofit2.Call<com.google.gson.JsonObject> call, retrofit2.Response<com.google.gson.JsonObject> response) {
        if (response.isSuccessful()) {
            try {
                Gson mGson = new Gson();
                JSONObject jsonObj = new JSONObject(mGson.toJson(response.body()));
                int status = jsonObj.getInt("status");
                // The dialog closes once the status is read; when parsing throws, the catch closes
                // it instead.
                AppEngine.dismissProgressDialog();
                if (status > 199 && status < 300) {
                    Intent intent = new Intent(activity, Congratulations.class);
                    intent.putExtra("text0", "Congratulations");
                    intent.putExtra("text1", "Your request has been\nsubmitted successfully.");
                    intent.putExtra("text2", "");
                    intent.putExtra("text3", "Go to Dashboard");
                    intent.putExtra("finishCurrentActivity", "yes");
                    activity.startActivity(intent);
                    // Finished after startActivity so back navigation skips the submitted form.
                    loan.finish();
                } else {
                    AppEngine.showToast(activity, "response", "300 - 400");
                }
            } catch (JSONException e) {
                AppEngine.dismissProgressDialog();
                AppEngine.showToast(activity, "response", e.getMessage());
            }

        } else {
            AppEngine.dismissProgressDialog();
            // An unsuccessful reply without an error body only closes the dialog.
            if (response.errorBody() != null) {
                try {
                    ResponseBody errorBody = response.errorBody();
                    JSONObject object = new JSONObject(errorBody.string());
                    JSONObject errorObj = object.getJSONObject("error");
                    if (errorObj.get("message") instanceof String) {
                        AppEngine.showToast(activity, "warning", errorObj.getString("message"));
                    } else if (errorObj.get("message") instanceof JSONObject) {
                        JSONObject messageObj = errorObj.getJSONObject("message");
                        Iterator<String> iterator = messageObj.keys();
                        // Only the iterator's first key is read: {"auth": "Token Expired"} gives
                        // msg "Token Expired" and starts the refresh.
                        String key = iterator.next();
                        String msg = messageObj.getString(key);
                        // Token expiry is recognised by exact text or by the
                        // UnexpectedValueException substring; other messages are just shown.
                        if (msg.equals("Token Expired") || msg.contains("UnexpectedValueException")) {
                            ApiResponses.refreshAccessToken(loan, AppEngine.refreshToken, new Callable() {
                                @Override
                                public Object call() {
                                    // Runs after the refresh; it reloads saved details and then
                                    // resubmits the stored body.
                                    AppEngine.loadSavedDetails(activity);
                                    EducationLoan.submitLoan(loan, activity, body);
                                    return null;
                                }
                            });
                        } else {
                            AppEngine.showToast(activity, "response", msg);
                        }
                    } else if (errorObj.get("message") instanceof JSONArray) {
                        AppEngine.showToast(activity, "response", "Error");
                    } else {
                        AppEngine.showToast(activity, "response", "Error");
                    }
                } catch (IOException | JSONException e) {
                    AppEngine.showToast(activity, "response", e.getMessage());
                }
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<com.google.gson.JsonObject> call, Throwable t) {
        // Runs regardless of whether the loan form is finishing.
        AppEngine.dismissProgressDialog();
        AppUtils.showErrorToast(activity, t);
    }
}
