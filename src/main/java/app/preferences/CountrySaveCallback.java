/*
 * Handles the server's reply to saving the chosen country preference from SPCountry. A successful
 * body with status 200–299 stores the name and id in AppEngine and saves them. It then returns
 * them to the caller as the activity result, finishes the activity and requests recommended
 * programs. An error body is parsed for error.message. If that message is an object whose first
 * value reports an expired or unexpected token, it refreshes the access token with a Callable that
 * reloads saved details and resubmits the same id and name through SPCountry.submitCountry. Other
 * cases show a toast.
 */
package app.preferences;

import android.app.Activity;
import android.content.Intent;

import app.util.AppUtils;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.module_set_preferences.SPCountry;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;
import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CountrySaveCallback implements Callback<com.google.gson.JsonObject> {

    public final SPCountry country;
    public final String selectedName;
    public final int id;
    public final Activity activity;

    public CountrySaveCallback(int id, Activity activity, SPCountry country, String selectedName) {
        this.country = country;
        this.selectedName = selectedName;
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<com.google.gson.JsonObject> call, Response<com.google.gson.JsonObject> response) {
        final int id = this.id;
        final String selectedName = this.selectedName;
        if (response.isSuccessful()) {
            try {
                // The Gson body is serialised and parsed again as org.json. A null body becomes
                // the text null, which JSONObject rejects, so that case ends in the JSONException
                // branch.
                JSONObject jsonResponse = new JSONObject(new com.google.gson.Gson().toJson(response.body()));
                int status = jsonResponse.getInt("status");
                // The progress dialog is closed before the status test, so it goes away on both
                // outcomes.
                AppEngine.dismissProgressDialog();
                if (status > 199 && status < 300) {
                    AppEngine.setPrefCountry = selectedName;
                    AppEngine.setPrefCountryId = id;
                    // The SPCountry screen, not the activity field, receives the saved details,
                    // the result and the finish call.
                    final Activity activity = country;
                    AppEngine.saveDetails(activity);
                    AppEngine.showToast(activity, "success", "Preference Saved");

                    Intent intent = new Intent();
                    // The caller reads the result from the extras selectedCountry and
                    // selectedCountryId.
                    intent.putExtra("selectedCountry", selectedName);
                    intent.putExtra("selectedCountryId", id);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                    ApiResponses.dashboardStudentRecommendedPrograms(activity);
                } else {
                    AppEngine.showToast(country, "response", "300 - 400");
                }
            } catch (JSONException e) {
                AppEngine.dismissProgressDialog();
                AppEngine.showToast(country, "response", e.getMessage());
            }
        } else {
            AppEngine.dismissProgressDialog();
            // With no error body, nothing beyond closing the dialog is shown.
            if (response.errorBody() != null) {
                try {
                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    JSONObject jsonError = jsonObject.getJSONObject("error");
                    if (jsonError.get("message") instanceof String) {
                        AppEngine.showToast(country, "warning", jsonError.getString("message"));
                    } else if (jsonError.get("message") instanceof JSONObject) {
                        JSONObject jsonMessages = jsonError.getJSONObject("message");
                        // Only the value under the first key the iterator returns is examined; any
                        // further keys are ignored.
                        String key = jsonMessages.keys().next();
                        String message = jsonMessages.getString(key);
                        if (message.equals("Token Expired")) {
                            final Activity activity1 = activity;
                            ApiResponses.refreshAccessToken(activity1, AppEngine.refreshToken, new Callable<Void>() {
                                @Override
                                public Void call() {
                                    AppEngine.loadSavedDetails(activity1);
                                    SPCountry.submitCountry(id, activity1, country, selectedName);
                                    return null;
                                }
                            });
                        } else if (message.contains("UnexpectedValueException")) {
                            final Activity activity1 = activity;
                            ApiResponses.refreshAccessToken(activity1, AppEngine.refreshToken, new Callable<Void>() {
                                @Override
                                public Void call() {
                                    AppEngine.loadSavedDetails(activity1);
                                    SPCountry.submitCountry(id, activity1, country, selectedName);
                                    return null;
                                }
                            });

                        } else {
                            // Unlike the other toasts, this one is shown on the activity field.
                            AppEngine.showToast(activity, "response", message);
                        }
                    } else if (jsonError.get("message") instanceof JSONArray) {
                        AppEngine.showToast(country, "response", "Error");
                    } else {
                        AppEngine.showToast(country, "response", "Error");
                    }
                } catch (IOException | JSONException e) {
                    AppEngine.showToast(country, "response", e.getMessage());
                }
            }
        }
    }

    @Override
    public final void onFailure(Call<com.google.gson.JsonObject> call, Throwable t) {
        // The dialog is dismissed and the error shown without checking whether the screen is
        // finishing.
        AppEngine.dismissProgressDialog();
        AppUtils.showErrorToast(country, t);
    }
}
