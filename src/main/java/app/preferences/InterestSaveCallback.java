/*
 * Handles the server's reply to saving the chosen interest from SPInterest. With a successful body
 * whose status lies in 200–299, it stores the interest name and id in AppEngine, saves them and
 * shows a success toast. It then returns them as the activity result and finishes. An error body
 * is read for error.message, and a string message is shown as a warning. An object whose first
 * value reports an expired or unexpected token triggers an access-token refresh whose Callable
 * reloads saved details and calls SPInterest.submitInterest again with the same id and name. Other
 * shapes and failures end in a toast.
 */
package app.preferences;

import android.app.Activity;
import android.content.Intent;

import app.util.AppUtils;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.module_set_preferences.SPInterest;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;
import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class InterestSaveCallback implements Callback<com.google.gson.JsonObject> {

    public final SPInterest interest;
    public final String selectedName;
    public final int id;
    public final Activity activity;

    public InterestSaveCallback(int id, Activity activity, SPInterest interest, String selectedName) {
        this.interest = interest;
        this.selectedName = selectedName;
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<com.google.gson.JsonObject> call, Response<com.google.gson.JsonObject> response) {
        // These locals are what the retry Callables below capture.
        final int id = this.id;
        final String selectedName = this.selectedName;
        if (response.isSuccessful()) {
            try {
                // The Gson body is serialised and parsed again as org.json. A null body becomes
                // the text null, which throws JSONException and lands in the catch below.
                JSONObject jsonResponse = new JSONObject(new com.google.gson.Gson().toJson(response.body()));
                int status = jsonResponse.getInt("status");
                // Closing the dialog before the status check removes it on both the success path
                // and the range-error path.
                AppEngine.dismissProgressDialog();
                if (status > 199 && status < 300) {
                    AppEngine.setPrefInterest = selectedName;
                    AppEngine.setPrefInterestId = id;
                    SPInterest interest = this.interest;
                    AppEngine.saveDetails(interest);
                    AppEngine.showToast(interest, "success", "Preference Saved");

                    Intent intent = new Intent();
                    // The caller receives the selection under selectedInterest and
                    // selectedInterestId.
                    intent.putExtra("selectedInterest", selectedName);
                    intent.putExtra("selectedInterestId", id);
                    interest.setResult(Activity.RESULT_OK, intent);
                    interest.finish();
                } else {
                    AppEngine.showToast(interest, "response", "300 - 400");
                }
            } catch (JSONException e) {
                AppEngine.dismissProgressDialog();
                AppEngine.showToast(interest, "response", e.getMessage());
            }
        } else {
            AppEngine.dismissProgressDialog();
            // An unsuccessful response without an error body only closes the dialog.
            if (response.errorBody() != null) {
                try {
                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    JSONObject jsonError = jsonObject.getJSONObject("error");
                    if (jsonError.get("message") instanceof String) {
                        AppEngine.showToast(interest, "warning", jsonError.getString("message"));
                    } else if (jsonError.get("message") instanceof JSONObject) {
                        JSONObject jsonMessages = jsonError.getJSONObject("message");
                        // Only the first key's value is checked; other keys in the message object
                        // are ignored.
                        String key = jsonMessages.keys().next();
                        String message = jsonMessages.getString(key);
                        if (message.equals("Token Expired")) {
                            final Activity activity1 = activity;
                            ApiResponses.refreshAccessToken(activity1, AppEngine.refreshToken, new Callable<Void>() {
                                @Override
                                public Void call() {
                                    AppEngine.loadSavedDetails(activity1);
                                    SPInterest.submitInterest(id, activity1, interest, selectedName);
                                    return null;
                                }
                            });
                        } else if (message.contains("UnexpectedValueException")) {
                            final Activity activity1 = activity;
                            ApiResponses.refreshAccessToken(activity1, AppEngine.refreshToken, new Callable<Void>() {
                                @Override
                                public Void call() {
                                    AppEngine.loadSavedDetails(activity1);
                                    SPInterest.submitInterest(id, activity1, interest, selectedName);
                                    return null;
                                }
                            });

                        } else {
                            // This toast goes to the activity field, the others to the interest
                            // screen.
                            AppEngine.showToast(activity, "response", message);
                        }
                    } else if (jsonError.get("message") instanceof JSONArray) {
                        // An array message gets the same generic toast as any other unexpected
                        // type.
                        AppEngine.showToast(interest, "response", "Error");
                    } else {
                        AppEngine.showToast(interest, "response", "Error");
                    }
                } catch (IOException | JSONException e) {
                    AppEngine.showToast(interest, "response", e.getMessage());
                }
            }
        }
    }

    @Override
    public final void onFailure(Call<com.google.gson.JsonObject> call, Throwable t) {
        // Transport failures close the dialog and show the error whether or not the screen is
        // finishing.
        AppEngine.dismissProgressDialog();
        AppUtils.showErrorToast(interest, t);
    }
}
