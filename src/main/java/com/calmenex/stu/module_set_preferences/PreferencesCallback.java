/*
 * Handles the reply to the preferences request sent by SetPreferences2.fetchPreferences. A 2xx
 * body is mapped by Gson onto ModelGetPreferencesResponse, and its records are copied into static
 * AppEngine fields. Those fields then set the text of the screen's four rows. A row left empty
 * shows "Select"; for country, interest and qualification it also starts a load of that row's
 * option list. A failed reply is read from its error body, and an expired token starts a token
 * refresh whose RefreshCallable reloads saved details and sends the request again through this
 * same flow.
 */
package com.calmenex.stu.module_set_preferences;

import android.app.Activity;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelGetPreferencesData;
import com.calmenex.stu.model.ModelGetPreferencesRecordInfo;
import com.calmenex.stu.model.ModelGetPreferencesResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;

public final class PreferencesCallback implements Callback<JsonObject> {
    /**
     * The screen whose rows are updated; it is also the Activity used for toasts and for the token
     * refresh.
     */
    public final SetPreferences2 screen;
    public PreferencesCallback(SetPreferences2 screen) {
        this.screen = screen;
    }

    @Override
    public final void onFailure(Call<JsonObject> call, Throwable t) {
        // A network failure shows a toast only while the screen is not finishing, so a closing
        // activity raises no toast.
        Activity activity = this.screen;
        if (!activity.isFinishing()) {
            AppUtils.showErrorToast(activity, t);
        }
    }

    @Override
    public final void onResponse(Call<JsonObject> response, Response<JsonObject> response2) {
        ResponseBody errorBody;
        String message;
        String detailsString;
        boolean isSuccess = response2.isSuccessful();
        JsonObject jsonObject = null;
        SetPreferences2 preferences = this.screen;

        if (isSuccess) {
            JsonObject bodyJson = (JsonObject) response2.body();
            if (bodyJson != null) {
                jsonObject = bodyJson;
                Gson gson = new Gson();
                // The raw body is passed through AppUtils.parseJsonString and serialised again
                // before Gson maps it onto the response model.
                detailsString = AppUtils.parseJsonString(jsonObject.toString()).toString();
                Object data = (Object) gson.fromJson(detailsString, ModelGetPreferencesResponse.class);
                ModelGetPreferencesResponse preferencesResponse = (ModelGetPreferencesResponse) data;
                // Only a status field from 200 to 299 updates state. For example, 200 passes,
                // while 199 or 300 leaves every AppEngine field and row untouched; the method
                // still returns below without reading the error body.
                if (199 < preferencesResponse.getStatus() && preferencesResponse.getStatus() < 300) {
                    ModelGetPreferencesData prefData = preferencesResponse.getData();
                    if (prefData.isHasPreferencesInfo()) {
                        // Records are read by position: index 0 is country, 1 is interest, 2 is
                        // qualification and 4 is test score. A record without a value clears its
                        // field to null or zero, so an earlier choice is not shown.
                        if (((ModelGetPreferencesRecordInfo) prefData.getPreferencesInfo().get(0)).isHasPreferenceValue()) {
                            AppEngine.setPrefCountry = ((ModelGetPreferencesRecordInfo) prefData.getPreferencesInfo().get(0)).getPreferenceValue().getName();
                        } else {
                            AppEngine.setPrefCountry = null;
                        }
                        if (((ModelGetPreferencesRecordInfo) prefData.getPreferencesInfo().get(1)).isHasPreferenceValue()) {
                            AppEngine.setPrefInterest = ((ModelGetPreferencesRecordInfo) prefData.getPreferencesInfo().get(1)).getPreferenceValue().getName();
                        } else {
                            AppEngine.setPrefInterest = null;
                        }
                        if (((ModelGetPreferencesRecordInfo) prefData.getPreferencesInfo().get(2)).isHasPreferenceValue()) {
                            AppEngine.setPrefQualification1 = ((ModelGetPreferencesRecordInfo) prefData.getPreferencesInfo().get(2)).getPreferenceValue().getName();
                            AppEngine.setPrefQualification1Marks = ((ModelGetPreferencesRecordInfo) prefData.getPreferencesInfo().get(2)).getPreferenceValue().getValue();
                        } else {
                            AppEngine.setPrefQualification1 = null;
                            AppEngine.setPrefQualification1Marks = 0.0f;
                        }
                        if (((ModelGetPreferencesRecordInfo) prefData.getPreferencesInfo().get(4)).isHasPreferenceValue()) {
                            AppEngine.setPrefTestScoreId = ((ModelGetPreferencesRecordInfo) prefData.getPreferencesInfo().get(4)).getPreferenceValue().getId();
                            AppEngine.etsDetails = ((ModelGetPreferencesRecordInfo) prefData.getPreferencesInfo().get(4)).getPreferenceValue().getEtsDetails();
                        } else {
                            AppEngine.setPrefTestScoreId = 0;
                            AppEngine.etsDetails = null;
                        }
                    } else {
                        // With no preferences info at all, every field is reset, so all four rows
                        // fall back to "Select".
                        AppEngine.setPrefCountry = null;
                        AppEngine.setPrefInterest = null;
                        AppEngine.setPrefQualification1 = null;
                        AppEngine.setPrefQualification1Marks = 0.0f;
                        AppEngine.setPrefTestScoreId = 0;
                        AppEngine.etsDetails = null;
                    }

                    // Rows are filled from the AppEngine fields rather than from the parsed
                    // records, so they also reflect the resets made above.
                    if (AppEngine.setPrefCountry == null) {
                        preferences.countryText.setText("Select");
                        ApiResponses.setPrefCountries(preferences);
                    } else {
                        preferences.countryText.setText(AppEngine.setPrefCountry);
                    }

                    if (AppEngine.setPrefInterest == null) {
                        preferences.interestText.setText("Select");
                        ApiResponses.setPrefInterests(preferences);
                    } else {
                        preferences.interestText.setText(AppEngine.setPrefInterest);
                    }

                    if (AppEngine.setPrefQualification1 == null) {
                        preferences.qualificationText.setText("Select");
                        ApiResponses.setPrefEducation(preferences); // preload
                    } else {
                        // Whole marks drop the decimal part. For example, 85.0f casts to 85 and
                        // equals it, giving "85%", while 85.5f differs from 85 and stays "85.5%".
                        float score = AppEngine.setPrefQualification1Marks;
                        int scoreInt = (int) score;
                        String scoreStr = score == scoreInt ? String.valueOf(scoreInt) : String.valueOf(score);
                        preferences.qualificationText.setText(AppEngine.setPrefQualification1 + " - " + scoreStr + "%");
                    }

                    if (AppEngine.setPrefTestScoreId == 0) {
                        preferences.etsText.setText("Select");
                    } else {
                        // Test score ids start at 1 and map to index id - 1 in AppEngine.etsData,
                        // so id 3 shows the name at index 2; id 0 means nothing is chosen.
                        preferences.etsText.setText(AppEngine.etsData.get(AppEngine.setPrefTestScoreId - 1).getEtsName());
                    }
                }
                // A successful reply with a body ends here; only a non-2xx reply or a missing body
                // goes on to the error body.
                return;
            }
        }

        errorBody = (ResponseBody) response2.errorBody();
        if (errorBody != null) {
            try {
                message = errorBody.string();
                // The error body is expected to be an object holding "error", whose "message" may
                // be a string, an object or an array. A missing key or non-JSON text raises
                // JSONException, which is caught below.
                JSONObject errorJson = new JSONObject(message).getJSONObject("error");
                if (errorJson.get("message") instanceof String) {
                    AppEngine.showToast(preferences, "warning", errorJson.getString("message"));
                } else if (errorJson.get("message") instanceof JSONObject) {
                    JSONObject messageObj = errorJson.getJSONObject("message");
                    // Only the first key of the message object is read; its value decides between
                    // refreshing the token and showing the value.
                    String key = (String) messageObj.keys().next();
                    String value = messageObj.getString(key);
                    if (value.equals("Token Expired") || value.contains("UnexpectedValueException")) {
                        // RefreshCallable reloads saved details and calls fetchPreferences again,
                        // so a new PreferencesCallback handles the repeated request.
                        ApiResponses.refreshAccessToken(preferences, AppEngine.refreshToken, new RefreshCallable(this));
                    } else {
                        AppEngine.showToast(preferences, "response", value);
                    }
                } else if (errorJson.get("message") instanceof JSONArray) {
                    // An array message, like any other unexpected type, gets a generic "Error"
                    // toast.
                    AppEngine.showToast(preferences, "response", "Error");
                } else {
                    AppEngine.showToast(preferences, "response", "Error");
                }
            } catch (IOException e) {
                // A failure to read the body (IOException) or to parse it (JSONException) shows
                // the exception's own message.
                String err = e.getMessage();
                AppEngine.showToast(preferences, "response", err);
            } catch (JSONException ee) {
                String err = ee.getMessage();
                AppEngine.showToast(preferences, "response", err);
            }
        }
    }
}
