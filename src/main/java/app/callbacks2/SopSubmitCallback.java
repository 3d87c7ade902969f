package app.callbacks2;

import android.app.Activity;
import android.content.Intent;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.activities.Congratulations;
import com.calmenex.stu.model.BodySOP;
import com.calmenex.stu.module_forms.SOPGuidance;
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

/**
 * Callback class for handling responses related to SOP submission.
 * This callback processes the response from the API call to submit a SOP
 * and updates the UI based on the response.
 */
public final class SopSubmitCallback implements Callback<com.google.gson.JsonObject> {
    /**
     * Keeps the SOP body and file so a submission rejected for its token can be resent unchanged.
     */
    public final SOPGuidance guidance;
    public final Activity activity;
    public final BodySOP sopBody;
    public final File file;

    public SopSubmitCallback(SOPGuidance guidance, Activity activity, BodySOP sop,
                      File file) {
        this.guidance = guidance;
        this.activity = activity;
        this.sopBody = sop;
        this.file = file;
    }

    /**
     * This method is called when the API call fails.
     * It shows an error message to the user.
     *
     * @param call The Call object that represents the request.
     * @param t    The Throwable that caused the failure.
     */
    @Override
    public void onFailure(Call<com.google.gson.JsonObject> call, Throwable t) {
        // Runs even while the screen is finishing, so a failed call always closes the dialog.
        AppEngine.dismissProgressDialog();
        AppUtils.showErrorToast(activity, t);
    }

    /**
     * This method is called when a response is received.
     * It processes the response, checks the status, and updates the UI accordingly.
     *
     * @param call     The Call object that represents the request.
     * @param response The Response object that contains the API response.
     */
    @Override
    public void onResponse(Call<com.google.gson.JsonObject> call, Response<com.google.gson.JsonObject> response) {
        if (response.isSuccessful()) {
            try {
                // Retrieve the response body
                int status = new JSONObject(new Gson().toJson(response.body())).getInt("status");
                // Dismissed before the status test so success, a status failure and a parse
                // failure all close the dialog.
                AppEngine.dismissProgressDialog();
                // Check the status code of the response
                if (status <= 199 || status >= 300) {
                    // Status values 200 to 299 pass; 199, and 300 and above, land here.
                    AppEngine.showToast(activity, "response", "300 - 400");
                    return;
                }
                // Navigate to the Congratulations activity upon successful submission
                Intent intent = new Intent(activity, Congratulations.class);
                intent.putExtra("text0", "Congratulations");
                intent.putExtra("text1", "Your request has been\nsubmitted successfully.");
                intent.putExtra("text2", "");
                intent.putExtra("text3", "Go to Dashboard");
                intent.putExtra("finishCurrentActivity", "yes");
                activity.startActivity(intent);
                guidance.finish(); // Finish the current activity
            } catch (JSONException e) {
                // Handle JSON parsing error
                AppEngine.dismissProgressDialog();
                AppEngine.showToast(activity, "response", e.getMessage());
            }
        } else {
            // Handle error response
            AppEngine.dismissProgressDialog();
            ResponseBody errorBody = response.errorBody();
            // With no error body only the dismissed dialog marks the failure.
            if (errorBody != null) {
                try {
                    // The error body can be read only once and must hold an "error" object;
                    // otherwise JSONException is caught below.
                    JSONObject obj = new JSONObject(errorBody.string()).getJSONObject("error");
                    // message may be a string, an object or an array; only the first two yield
                    // specific text.
                    if (obj.get("message") instanceof String) {
                        // Display error message if it's a string
                        AppEngine.showToast(activity, "warning",
                                obj.getString("message"));
                    } else if (obj.get("message") instanceof JSONObject) {
                        JSONObject msgObject = obj.getJSONObject("message");
                        Iterator<String> iterator = msgObject.keys();
                        // Only the first key's value is used; an empty message object makes next()
                        // throw NoSuchElementException, which is not caught here.
                        String next = msgObject.getString(iterator.next());
                        // "UnexpectedValueException" is matched as a substring, so any message
                        // containing it starts a refresh.
                        if (next.equals("Token Expired") || next.contains("UnexpectedValueException")) {
                            // Handle token expiration by refreshing the access token
                            ApiResponses.refreshAccessToken(guidance, AppEngine.refreshToken, new Callable<Void>() {
                                @Override
                                public Void call() {
                                    // Runs after the refresh completes: saved details are
                                    // reloaded, then the same SOP body and file are resubmitted.
                                    AppEngine.loadSavedDetails(activity);
                                    // Retry submitting the SOP after refreshing the token
                                    SOPGuidance.submitSop(guidance, activity, sopBody, file);
                                    return null;
                                }
                            });
                        } else {
                            AppEngine.showToast(activity, "response", next);
                        }
                    } else if (obj.get("message") instanceof JSONArray) {
                        // Handle case where error message is an array
                        AppEngine.showToast(activity, "response", "Error");
                    } else {
                        AppEngine.showToast(activity, "response", "Error");
                    }
                } catch (IOException | JSONException e) {
                    // Handle IO or JSON exception
                    AppEngine.showToast(activity, "response", e.getMessage());
                }
            }
        }
    }
}
