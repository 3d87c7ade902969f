/*
 * Wraps the app's REST calls in static methods that return at once. Each method builds a Retrofit
 * call from the shared API in RetrofitClientManager_Url1 and enqueues it. The callback copies the
 * reply into AppEngine's static fields, usually persists them with AppEngine.saveDetails, and
 * often opens or refreshes a screen. A reply is treated as good only when the HTTP call succeeds
 * and the body's own status field is between 200 and 299. Failed replies are read from the error
 * body's error.message. For authenticated calls, an expired-token message runs refreshAccessToken
 * with a callback that reloads saved details and sends the same request again. The follow-up
 * screen is chosen from the calling activity's toString text, so callers must pass the activity
 * that should react.
 */
package com.calmenex.stu.zebra_sync;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.Splash;
import com.calmenex.stu.activities.Congratulations;
import com.calmenex.stu.activities.Filter;
import com.calmenex.stu.activities.Login;
import com.calmenex.stu.activities.MainActivity;
import com.calmenex.stu.activities.MyProfile;
import com.calmenex.stu.activities.Otp;
import com.calmenex.stu.activities.SetNewPasscode;
import com.calmenex.stu.activities.Welcome;
import com.calmenex.stu.model.BodyLoginPhoneNumber;
import com.calmenex.stu.model.BodyLoginVerifyPasscode;
import com.calmenex.stu.model.BodyOtpVerifyOtp;
import com.calmenex.stu.model.BodyOtpVerifyViaOtp;
import com.calmenex.stu.model.BodyRegisterDevice;
import com.calmenex.stu.model.BodySetNewPasscode;
import com.calmenex.stu.model.BodySetPreferencesAll;
import com.calmenex.stu.model.BodyWelcome;
import com.calmenex.stu.model.ModelCanAddApplicationsResponse;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsData;
import com.calmenex.stu.model.ModelDashStuRecommendedProgramsResponse;
import com.calmenex.stu.model.ModelDashStuTopPrefCountriesData;
import com.calmenex.stu.model.ModelDashStuTopPrefCountriesRecordsInfo;
import com.calmenex.stu.model.ModelDashStuTopPrefCountriesResponse;
import com.calmenex.stu.model.ModelDashStuUniRecordsInfo;
import com.calmenex.stu.model.ModelDashStuUniResponse;
import com.calmenex.stu.model.ModelGetPreferencesData;
import com.calmenex.stu.model.ModelGetPreferencesResponse;
import com.calmenex.stu.model.ModelLoginCountriesData;
import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;
import com.calmenex.stu.model.ModelLoginCountriesResponse;
import com.calmenex.stu.model.ModelSP1CollegeCountriesData;
import com.calmenex.stu.model.ModelSP1CollegeCountriesResponse;
import com.calmenex.stu.model.ModelSP2InterestsData;
import com.calmenex.stu.model.ModelSP2InterestsDataRecordInfo;
import com.calmenex.stu.model.ModelSP2InterestsResponse;
import com.calmenex.stu.model.ModelSP3EducationData;
import com.calmenex.stu.model.ModelSP3EducationResponse;
import com.calmenex.stu.model.ModelSP5ETSData;
import com.calmenex.stu.model.ModelSP5ETSResponse;
import com.calmenex.stu.model.ModelUserInfoResponse;
import com.calmenex.stu.module_set_preferences.SetPreferences;
import com.calmenex.stu.module_set_preferences.SetPreferences2;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;

public class ApiResponses {

    /**
     * Base for the inventory state and city URLs. It is read once, when the class loads, from the
     * system property "stu.inventory.url", with a built-in default otherwise. The inventory paths
     * are appended directly after it, so any value set here must end with a slash.
     */
    private static final String BASE_URL_INVENTORY = System.getProperty("stu.inventory.url", "https://api.studyportal.example/");

    /**
     * Enqueues the four preference lookups together without chaining them, so their replies can
     * arrive in any order. Only the success path of setPrefEtsDropDown opens or refreshes the
     * preferences screen. That screen can therefore appear before the country, interest or
     * education lists have been stored in AppEngine.
     */
    public static void refreshSetPreferencesApiThenOpenSetPreferenceActivity(Activity activity) {
        setPrefCountries(activity);
        setPrefInterests(activity);
        setPrefEducation(activity);
        setPrefEtsDropDown(activity);
    }

    /**
     * Starts five independent dashboard requests; each one stores its own AppEngine field when it
     * succeeds. None of them navigates, and only the interests call touches the Filter screen, so
     * a dashboard must redraw from AppEngine to show the new values. Recommended programs, top
     * countries and referral code send the bearer token and can refresh it. Universities and
     * interests are fetched with the API key alone.
     */
    public static void refreshDashboardApi(Activity activity) {
        dashboardStudentRecommendedPrograms(activity);
        dashboardStudentTopPreferredCountries(activity);
        setPrefInterests(activity);
        dashboardReferralCode(activity);
        dashboardStudentUniversities(activity);
    }

    /**
     * Fetches the login country list with the API key only, so it works before any session exists.
     * It stores the list and, when no dial code is chosen yet, preselects one from the SIM. It
     * then continues the settings or start-up flow, depending on which activity called it.
     */
    public static void loginCountries(Activity activity) {
        String apiEncoded = "YOUR_API_KEY";
        Call<ModelLoginCountriesResponse> call = RetrofitClientManager_Url1.getInstance().getApi().loginCountries(apiEncoded);

        call.enqueue(new Callback<ModelLoginCountriesResponse>() {
            @Override
            public void onFailure(Call<ModelLoginCountriesResponse> call, Throwable t) {
                // Transport failures such as no connection or a timeout only show a toast. Nothing
                // in AppEngine changes and no screen opens, so a Splash caller stays where it is.
                AppUtils.showErrorToast(activity, t);
            }

            @Override
            public void onResponse(Call<ModelLoginCountriesResponse> call, Response<ModelLoginCountriesResponse> response) {
                // isSuccessful is true only for HTTP 2xx codes. Any other code goes to the last
                // else, which shows "Response Failed" without reading the error body.
                if(response.isSuccessful()){
                    ModelLoginCountriesResponse modelResponse = response.body();
                    // Retrofit yields a null body for empty replies such as HTTP 204. Returning
                    // here leaves the previously stored country list untouched.
                    if(modelResponse==null){
                        AppEngine.showSnackBarOrToast(activity, "response", "Null Response");
                        return;
                    }
                    // The body's status must be between 200 and 299 inclusive. For example, 201
                    // passes, while 300 shows the fixed "300 - 400" text whatever the actual value
                    // is.
                    if (modelResponse.getStatus() > 199 && modelResponse.getStatus() < 300) {
                        ModelLoginCountriesData data = modelResponse.getData();
                        // Copies the records into a new ArrayList so that the remove below changes
                        // only AppEngine's list, not the list held by the response model.
                        AppEngine.loginCountries = new ArrayList<>(data.getRecordInfoList());
                        // The first record of the reply is always discarded. A reply with 10
                        // records stores 9, and the isEmpty guard keeps an empty reply from
                        // throwing IndexOutOfBoundsException.
                        if (!AppEngine.loginCountries.isEmpty()) AppEngine.loginCountries.remove(0);
                        // Persists the list before the SIM lookup. The lookup saves again only
                        // when it picks a country.
                        AppEngine.saveDetails(activity);

                        // Preselect the login country from the SIM card's country
                        TelephonyManager tm = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
                        // getSimCountryIso returns a lowercase two-letter ISO code. Upper-casing
                        // it with Locale.ROOT matches getCountryShortName without locale rules,
                        // such as the Turkish dotted i, changing the letters.
                        String countryCodeValue = tm.getSimCountryIso().toUpperCase(Locale.ROOT);

                        for (ModelLoginCountriesDataRecordInfo model: AppEngine.loginCountries) {
                            // Only the first matching record is used, and only while
                            // AppEngine.loginCountryCode is still null. A dial code already held
                            // in AppEngine is never replaced by the SIM guess.
                            if (model.getCountryShortName().equals(countryCodeValue) && AppEngine.loginCountryCode == null) {
                                AppEngine.loginCountryFlag = model.getImageUrl2();
                                // The numeric country code is kept as text. loginVerifyOtp later
                                // overwrites this field with the code the user actually submitted.
                                AppEngine.loginCountryCode = String.valueOf(model.getCountryCode());
                                AppEngine.saveDetails(activity);
                                break;
                            }
                        }
                        // The branch is chosen by searching the activity's toString text, which by
                        // default begins with the class name. A caller whose name contains
                        // "MySettings" restarts at Login. One containing "Splash" continues its
                        // start-up. Any other caller only receives the stored list.
                        if (activity.toString().contains("MySettings")) {
                            Intent intent = new Intent(activity, Login.class);
                            // CLEAR_TOP with NEW_TASK, followed by finish, takes the settings
                            // screen out of the back stack, so Back from Login does not return to
                            // it.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                            activity.finish();
                        } else if (activity.toString().contains("Splash")) {
                            // The cast is reached only when the text contains "Splash". Any other
                            // class whose name contains that word would throw ClassCastException
                            // here.
                            Splash splash = (Splash) activity;
                            splash.openStartActivity();
                        }
                    } else {
                        // A body status outside 200–299 shows the fixed text "300 - 400". The
                        // progress dialog is not touched, because this method never relies on one.
                        AppEngine.showSnackBarOrToast(activity, "response", "300 - 400");
                    }
                } else AppEngine.showSnackBarOrToast(activity,"response", "Response Failed");

            }
        });
    }

    /**
     * Asks the server to send an OTP to the number and channel in the body. When the caller is a
     * screen other than Otp, it opens Otp with details from the reply. When the caller is the Otp
     * screen itself, as in a resend, it only confirms the send. The caller is expected to show the
     * progress dialog first.
     */
    public static void loginRequestOtp(Activity activity, BodyLoginPhoneNumber modelLoginPhoneNumber) {
        String apiEncoded = "YOUR_API_KEY";
        // The request is sent with the API key only, because no access token exists before the OTP
        // is verified.
        Call<JsonObject> call = RetrofitClientManager_Url1.getInstance().getApi()
                .loginRequestOtp(apiEncoded, modelLoginPhoneNumber);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // The dialog is dismissed before the toast, so the user can retry at once.
                AppEngine.dismissProgressDialog();
                AppUtils.showErrorToast(activity, t);
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.isSuccessful()){
                    try {
                        // Converts the Gson tree to text and parses it as an org.json object, then
                        // reads fields by name. A null body serializes to "null", which the
                        // JSONObject constructor rejects, so an empty reply ends in the
                        // JSONException branch.
                        Gson gson = new Gson();
                        String modelString = gson.toJson(response.body());
                        JSONObject jsonObject = new JSONObject(modelString);
                        // getInt throws JSONException when "status" is missing or not numeric. The
                        // catch below dismisses the dialog and shows the exception message.
                        int status = jsonObject.getInt("status");

                        // Uses the same 200–299 window on the body status as every other method
                        // here except refreshAccessToken.
                        if (status > 199 && status < 300) {
                            // data.otpInfo is read before the branch. A reply without it fails
                            // into the catch even on the resend path, where its fields are not
                            // used.
                            JSONObject otpInfoObject = jsonObject.getJSONObject("data").getJSONObject("otpInfo");

                            // Text containing "Otp" identifies the Otp screen asking for a resend.
                            // Only a success message is shown then, and the dialog is not
                            // dismissed on that path. Any other caller gets a new Otp screen
                            // pushed on top and stays in the back stack.
                            if (activity.toString().contains("Otp")) {
                                AppEngine.showSnackBarOrToast(activity, "success", "Otp sent successfully");
                            } else {
                                AppEngine.dismissProgressDialog();
                                Intent intent = new Intent(activity, Otp.class);
                                // The method extra comes from the request body. The dial code,
                                // mobile, otp and id come from the server reply. getString also
                                // turns numeric JSON values into text, so every extra arrives in
                                // Otp as a String.
                                intent.putExtra("method", modelLoginPhoneNumber.getOtpVia());
                                intent.putExtra("mobile_country_code", otpInfoObject.getString("mobile_country_code"));
                                intent.putExtra("mobile", otpInfoObject.getString("mobile"));
                                intent.putExtra("otp", otpInfoObject.getString("otp"));
                                intent.putExtra("id", otpInfoObject.getString("id"));
                                activity.startActivity(intent);
                            }
                        } else {
                            // A bad body status shows the fixed "300 - 400" text after clearing
                            // the dialog, so the caller can submit again.
                            AppEngine.dismissProgressDialog();
                            AppEngine.showSnackBarOrToast(activity, "response", "300 - 400");
                        }
                    } catch (JSONException e) {
                        AppEngine.dismissProgressDialog();
                        AppEngine.showSnackBarOrToast(activity, "response", e.getMessage());
                    }
                } else {
                    AppEngine.dismissProgressDialog();
                    // Error bodies are expected in the form {"error":{"message":...}}, where
                    // message is plain text, an object mapping fields to text, or an array. When
                    // there is no error body, the only visible effect is the dismissed dialog.
                    if (response.errorBody() != null) {
                        try {
                            JSONObject jsonObjectErr = new JSONObject(response.errorBody().string()).getJSONObject("error");
                            // A plain-text message is shown with the "warning" style. Every other
                            // shape uses the "response" style.
                            if (jsonObjectErr.get("message") instanceof String) {
                                String errorMessage = jsonObjectErr.getString("message");
                                AppEngine.showSnackBarOrToast(activity, "warning", errorMessage);
                            } else if (jsonObjectErr.get("message") instanceof JSONObject) {
                                JSONObject jsonObjectErrData = jsonObjectErr.getJSONObject("message");
                                // For an object message, the value under the first key in
                                // iteration order is shown. For example, {"mobile":"Invalid
                                // number","otpVia":"Required"} may show only "Invalid number", and
                                // the other entries are dropped.
                                String key = jsonObjectErrData.keys().next();
                                String errorMessage = jsonObjectErrData.getString(key);
                                AppEngine.showSnackBarOrToast(activity, "response", errorMessage);
                            } else if (jsonObjectErr.get("message") instanceof JSONArray) {
                                AppEngine.showSnackBarOrToast(activity, "response", "Error");
                            } else {
                                AppEngine.showSnackBarOrToast(activity, "response", "Error");
                            }
                        } catch (IOException | JSONException e) {
                            AppEngine.showSnackBarOrToast(activity, "response", e.getMessage());
                        }
                    }
                }
            }
        });
    }

    /**
     * Verifies the entered OTP. On success it stores the login identity, then branches on whether
     * a profile exists. With a profile, it chains into loginVerifyViaOtp to obtain tokens; without
     * one, it opens Welcome. ref, utm and pp_user_id go into the body unchanged, and id is
     * forwarded to loginVerifyViaOtp.
     */
    public static void loginVerifyOtp(Activity activity, String method, String enterCountryCode, String enterPhoneNumber,
                                      int enterOtp, String id, String otpVia, String ref, String utm, String pp_user_id) {
        String apiEncoded = "YOUR_API_KEY";
        // The int OTP is converted to decimal text for this body. loginVerifyViaOtp later sends
        // the same value as an int.
        BodyOtpVerifyOtp model = new BodyOtpVerifyOtp(enterCountryCode, enterPhoneNumber,
                String.valueOf(enterOtp), otpVia, ref, utm, pp_user_id);

        // The request carries the API key only, because the session tokens come from
        // loginVerifyViaOtp or from welcomeSubmit.
        Call<JsonObject> call = RetrofitClientManager_Url1.getInstance().getApi().loginVerifyOtp(apiEncoded, model);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                AppEngine.dismissProgressDialog();
                AppUtils.showErrorToast(activity, t);
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.isSuccessful()){
                    try{
                        Gson gson = new Gson();
                        String modelString = gson.toJson(response.body());
                        JSONObject jsonObject = new JSONObject(modelString);
                        int status = jsonObject.getInt("status");

                        if(status > 199 && status < 300){
                            JSONObject jsonData = jsonObject.getJSONObject("data");

                            // data.leadInfo, with its leadId and studentId, and the five flags
                            // below are required. getInt and getBoolean throw if any is missing,
                            // sending the reply to the catch before any AppEngine field changes.
                            JSONObject dataObjectInfo = jsonData.getJSONObject("leadInfo");
                            int leadId = dataObjectInfo.getInt("leadId");
                            int studentId = dataObjectInfo.getInt("studentId");

                            // Extract other boolean and string fields from the JSON object
                            boolean hasProfile = jsonData.getBoolean("hasProfile");
                            boolean isVerified = jsonData.getBoolean("isVerified");
                            boolean hasPreferencesSet = jsonData.getBoolean("hasPreferencesSet");
                            boolean hasPassCodeSet = jsonData.getBoolean("hasPassCodeSet");
                            boolean hasPassportSet = jsonData.getBoolean("hasPassportSet");

                            String requestUrl = jsonData.getString("requestUrl");
                            // Extract requestData fields
                            JSONObject requestData = jsonData.getJSONObject("requestData");
                            // The requestData fields are optional; each becomes null when absent
                            // instead of throwing. requestData itself is required.
                            String country = requestData.has("country") ? requestData.getString("country") : null;
                            String mobile = requestData.has("mobile") ? requestData.getString("mobile") : null;
                            String otp = requestData.has("otp") ? requestData.getString("otp") : null;
                            String type = requestData.has("type") ? requestData.getString("type") : null;
                            String passwordType = requestData.has("passwordType") ? requestData.getString("passwordType") : null;


                            AppEngine.loginCountryFlag = AppEngine.loginCountryFlag;
                            // Stores the values the caller submitted, not server echoes, together
                            // with the lead id. They are persisted before branching, so both the
                            // profile path and the Welcome path start with them saved.
                            AppEngine.loginCountryCode = enterCountryCode;
                            AppEngine.loginPhoneNumber = enterPhoneNumber;
                            AppEngine.loginOtp = String.valueOf(enterOtp);
                            AppEngine.leadId = leadId;
                            AppEngine.saveDetails(activity);

                            // studentId is stored only for an existing profile. The progress
                            // dialog stays up through the chained call, which dismisses it on
                            // every one of its exits.
                            if (hasProfile) {
                                AppEngine.studentId = studentId;
                                AppEngine.saveDetails(activity);
                                // hasPassCodeSet from this reply is passed along.
                                // loginVerifyViaOtp uses it, after receiving tokens, to choose
                                // between MainActivity and SetNewPasscode.
                                loginVerifyViaOtp(activity, hasPassCodeSet, enterCountryCode, enterPhoneNumber, enterOtp, id);
                            } else {
                                // Without a profile, the dialog is dismissed here and Welcome
                                // opens on top of the caller. There is no token yet, so
                                // welcomeSubmit sends its form with the API key alone.
                                AppEngine.dismissProgressDialog();
                                activity.startActivity(new Intent(activity, Welcome.class));
                            }
                        } else {
                            // A body status outside 200–299 leaves AppEngine unchanged and shows
                            // "300 - 400".
                            AppEngine.dismissProgressDialog();
                            AppEngine.showSnackBarOrToast(activity, "response", "300 - 400");
                        }
                    } catch (JSONException e) {
                        AppEngine.dismissProgressDialog();
                        AppEngine.showSnackBarOrToast(activity, "response", e.getMessage());
                    }
                } else {
                    AppEngine.dismissProgressDialog();
                    if(response.errorBody()!= null) {
                        try {
                            JSONObject jsonObjectErr = new JSONObject(response.errorBody().string()).getJSONObject("error");
                            if (jsonObjectErr.get("message") instanceof String) {
                                String errorMessage = jsonObjectErr.getString("message");
                                AppEngine.showSnackBarOrToast(activity, "warning", errorMessage);
                            } else if (jsonObjectErr.get("message") instanceof JSONObject) {
                                JSONObject jsonObjectErrData = jsonObjectErr.getJSONObject("message");
                                String key = jsonObjectErrData.keys().next();
                                String errorMessage = jsonObjectErrData.getString(key);
                                AppEngine.showSnackBarOrToast(activity, "response", errorMessage);
                            } else if (jsonObjectErr.get("message") instanceof JSONArray) {
                                AppEngine.showSnackBarOrToast(activity, "response", "Error");
                            } else {
                                AppEngine.showSnackBarOrToast(activity, "response", "Error");
                            }
                        } catch (IOException | JSONException e) {
                            AppEngine.showSnackBarOrToast(activity, "response", e.getMessage());
                        }
                    }
                }
            }
        });
    }

    /**
     * Logs in with the passcode in the body. On success it copies userInfo and both tokens into
     * AppEngine, hides the keyboard, saves and opens MainActivity. A "Passcode is not Correct"
     * error is shown inline on Login's passcode field rather than as a toast.
     */
    public static void loginVerifyPasscode(Activity activity, BodyLoginVerifyPasscode modelPasscode) {
        String apiEncoded = "YOUR_API_KEY";
        // The request uses the API key only; the bearer tokens come from this reply.
        Call<JsonObject> call = RetrofitClientManager_Url1.getInstance().getApi().loginVerifyPasscode(apiEncoded, modelPasscode);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                AppEngine.dismissProgressDialog();
                AppUtils.showErrorToast(activity, t);
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.isSuccessful()){
                    try {
                        Gson gson = new Gson();
                        String modelString = gson.toJson(response.body());
                        JSONObject jsonObject = new JSONObject(modelString);
                        int status = jsonObject.getInt("status");

                        // Success needs data.userInfo to be present. Without it, getJSONObject
                        // throws and the catch shows the parser message.
                        if (status > 199 && status < 300) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONObject userInfo = data.getJSONObject("userInfo");

                            // Each field is copied only when its key is present, so a missing key
                            // keeps whatever AppEngine already held. A key that is present with
                            // the wrong type still throws, and the fields copied before it stay in
                            // memory unsaved.
                            if (userInfo.has("user_id")) AppEngine.userId = userInfo.getInt("user_id");
                            if (userInfo.has("user_type")) AppEngine.userType = userInfo.getString("user_type");
                            if (userInfo.has("user_group")) AppEngine.userGroup = userInfo.getString("user_group");
                            if (userInfo.has("primary_user_id")) AppEngine.primaryUserId = userInfo.getInt("primary_user_id");
                            if (userInfo.has("primary_user_type")) AppEngine.primaryUserType = userInfo.getString("primary_user_type");
                            if (userInfo.has("primary_user_group")) AppEngine.primaryUserGroup = userInfo.getString("primary_user_group");
                            if (userInfo.has("utype")) AppEngine.uType = userInfo.getString("utype");
                            if (userInfo.has("user_name")) AppEngine.userName = userInfo.getString("user_name");
                            if (userInfo.has("last_login")) AppEngine.lastLogin = userInfo.getString("last_login");
                            if (userInfo.has("profile_picture")) AppEngine.profilePicture = userInfo.getString("profile_picture");
                            if (userInfo.has("is_primary_login")) AppEngine.isPrimaryLogin = userInfo.getBoolean("is_primary_login");
                            if (userInfo.has("org_id")) AppEngine.orgId = userInfo.getInt("org_id");
                            if (userInfo.has("org_type")) AppEngine.orgType = userInfo.getString("org_type");
                            // The tokens sit at the data level, not inside userInfo. Later calls
                            // send accessToken as "Bearer <token>", and refreshAccessToken sends
                            // refreshToken the same way.
                            if (data.has("accessToken")) AppEngine.accessToken = data.getString("accessToken");
                            if (data.has("refreshToken")) AppEngine.refreshToken = data.getString("refreshToken");
                            // The dialog is dismissed on success before the keyboard is hidden and
                            // MainActivity opens.
                            AppEngine.dismissProgressDialog();

                            // Hide the keyboard
                            View view = activity.getCurrentFocus();
                            // hideSoftInputFromWindow needs a window token. The focused view
                            // supplies it, and when nothing has focus a new unattached View is
                            // used, so getWindowToken is never called on null.
                            if (view == null) view = new View(activity);
                            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

                            AppEngine.saveDetails(activity);
                            // MainActivity opens on top without clearing the task. Login therefore
                            // remains in the back stack.
                            activity.startActivity(new Intent(activity, MainActivity.class));
                        } else {
                            AppEngine.dismissProgressDialog();
                            AppEngine.showSnackBarOrToast(activity, "response", "300 - 400");
                        }
                    } catch (JSONException e) {
                        AppEngine.dismissProgressDialog();
                        AppEngine.showSnackBarOrToast(activity, "response", e.getMessage());
                    }
                } else {
                    AppEngine.dismissProgressDialog();
                    if (response.errorBody() != null) {
                        try {
                            JSONObject jsonObjectErr = new JSONObject(response.errorBody().string()).getJSONObject("error");
                            if (jsonObjectErr.get("message") instanceof String) {
                                String errorMessage = jsonObjectErr.getString("message");
                                AppEngine.showSnackBarOrToast(activity, "warning", errorMessage);
                            } else if (jsonObjectErr.get("message") instanceof JSONObject) {
                                JSONObject jsonObjectErrData = jsonObjectErr.getJSONObject("message");
                                String key = jsonObjectErrData.keys().next();
                                String errorMessage = jsonObjectErrData.getString(key);
                                // Compares the exact server text. Only this message is routed to
                                // Login's passcode field, and the cast requires the caller to be
                                // Login: any other activity receiving this message throws
                                // ClassCastException.
                                if(errorMessage.equals("Passcode is not Correct")) {
                                    ((Login) activity).passcodeInput.setError("Wrong Passcode");
                                    ((Login) activity).passcodeInput.requestFocus();
                                }
                                else AppEngine.showSnackBarOrToast(activity, "response", errorMessage);
                            } else if (jsonObjectErr.get("message") instanceof JSONArray) {
                                AppEngine.showSnackBarOrToast(activity, "response", "Error");
                            } else {
                                AppEngine.showSnackBarOrToast(activity, "response", "Error");
                            }
                        } catch (IOException | JSONException e) {
                            AppEngine.showSnackBarOrToast(activity, "response", e.getMessage());
                        }
                    }
                }
            }
        });
    }

    /**
     * Second step after a verified OTP. It sends the same number and OTP again to obtain user info
     * and tokens, stores and saves them, then opens MainActivity when a passcode exists or
     * SetNewPasscode when it does not. It is reached from loginVerifyOtp with the progress dialog
     * still showing.
     */
    public static void loginVerifyViaOtp(Activity activity, boolean hasPassCodeSet, String enterCountryCode, String enterPhoneNumber,
                                         int enterOtp, String id) {
        String apiEncoded = "YOUR_API_KEY";
        // The last two body values are fixed as "otp" and "phone", whatever channel was passed to
        // loginRequestOtp.
        BodyOtpVerifyViaOtp model = new BodyOtpVerifyViaOtp(enterCountryCode, enterPhoneNumber,
                enterOtp, "otp", "phone");

        // The request uses the API key only; this reply is where the bearer tokens are first
        // issued on the OTP login path.
        Call<JsonObject> call = RetrofitClientManager_Url1.getInstance().getApi().loginVerifyViaOtp(apiEncoded, model);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                AppEngine.dismissProgressDialog();
                AppUtils.showErrorToast(activity, t);
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        Gson gson = new Gson();
                        String modelString = gson.toJson(response.body());
                        JSONObject jsonObject = new JSONObject(modelString);
                        int status = jsonObject.getInt("status");
                        // A body status outside 200–299 dismisses the dialog and shows "300 -
                        // 400", leaving the user on the calling screen.
                        if (status > 199 && status < 300) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            JSONObject dataObjectInfo = dataObject.getJSONObject("userInfo");

                            // The fields are copied one by one, each only when its key is present,
                            // in the same way as in loginVerifyPasscode.
                            if (dataObjectInfo.has("user_id")) AppEngine.userId = dataObjectInfo.getInt("user_id");
                            if (dataObjectInfo.has("user_type")) AppEngine.userType = dataObjectInfo.getString("user_type");
                            if (dataObjectInfo.has("user_group")) AppEngine.userGroup = dataObjectInfo.getString("user_group");
                            if (dataObjectInfo.has("primary_user_id")) AppEngine.primaryUserId = dataObjectInfo.getInt("primary_user_id");
                            if (dataObjectInfo.has("primary_user_type")) AppEngine.primaryUserType = dataObjectInfo.getString("primary_user_type");
                            if (dataObjectInfo.has("primary_user_group")) AppEngine.primaryUserGroup = dataObjectInfo.getString("primary_user_group");
                            if (dataObjectInfo.has("utype")) AppEngine.uType = dataObjectInfo.getString("utype");
                            if (dataObjectInfo.has("user_name")) AppEngine.userName = dataObjectInfo.getString("user_name");
                            if (dataObjectInfo.has("last_login")) AppEngine.lastLogin = dataObjectInfo.getString("last_login");
                            if (dataObjectInfo.has("profile_picture")) AppEngine.profilePicture = dataObjectInfo.getString("profile_picture");
                            if (dataObjectInfo.has("is_primary_login")) AppEngine.isPrimaryLogin = dataObjectInfo.getBoolean("is_primary_login");
                            if (dataObjectInfo.has("org_id")) AppEngine.orgId = dataObjectInfo.getInt("org_id");
                            if (dataObjectInfo.has("org_type")) AppEngine.orgType = dataObjectInfo.getString("org_type");
                            if (dataObject.has("accessToken")) AppEngine.accessToken = dataObject.getString("accessToken");
                            if (dataObject.has("refreshToken")) AppEngine.refreshToken = dataObject.getString("refreshToken");
                            // Saved before navigating, so the next screen's authenticated calls
                            // can use the new tokens from AppEngine.
                            AppEngine.saveDetails(activity);
                            AppEngine.dismissProgressDialog();
                            // The destination depends on the passcode flag from the earlier
                            // loginVerifyOtp reply; this reply is not checked for it.
                            if (hasPassCodeSet) activity.startActivity(new Intent(activity, MainActivity.class));
                            else activity.startActivity(new Intent(activity, SetNewPasscode.class));
                        } else {
                            AppEngine.dismissProgressDialog();
                            AppEngine.showSnackBarOrToast(activity, "response", "300 - 400");
                        }
                    } catch (JSONException e) {
                        AppEngine.dismissProgressDialog();
                        AppEngine.showSnackBarOrToast(activity, "response", e.getMessage());
                    }
                } else {
                    AppEngine.dismissProgressDialog();
                    if (response.errorBody() != null) {
                        try {
                            JSONObject jsonObjectErr = new JSONObject(response.errorBody().string()).getJSONObject("error");
                            if (jsonObjectErr.get("message") instanceof String) {
                                String errorMessage = jsonObjectErr.getString("message");
                                AppEngine.showSnackBarOrToast(activity, "warning", errorMessage);
                            } else if (jsonObjectErr.get("message") instanceof JSONObject) {
                                JSONObject jsonObjectErrData = jsonObjectErr.getJSONObject("message");
                                String key = jsonObjectErrData.keys().next();
                                String errorMessage = jsonObjectErrData.getString(key);
                                AppEngine.showSnackBarOrToast(activity, "response", errorMessage);
                            } else if (jsonObjectErr.get("message") instanceof JSONArray) {
                                AppEngine.showSnackBarOrToast(activity, "response", "Error");
                            } else {
                                AppEngine.showSnackBarOrToast(activity, "response", "Error");
                            }
                        } catch (IOException | JSONException e) {
                            AppEngine.showSnackBarOrToast(activity, "response", e.getMessage());
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches the full user profile with the current access token and keeps the whole response in
     * AppEngine.userInfo. It then notifies the screen that asked. An expired token leads to a
     * refresh followed by one new call of this method.
     */
    public static void loginUserInfo(Activity activity) {
        String apiEncoded = "YOUR_API_KEY";
        // The header is built when the call is created. A retry after a refresh must therefore
        // create a new call, which is what the refresh callback does.
        Call<ModelUserInfoResponse> call = RetrofitClientManager_Url1.getInstance().getApi()
                .userInfo(apiEncoded, "Bearer " + AppEngine.accessToken);
        call.enqueue(new Callback<ModelUserInfoResponse>() {
            @Override
            public void onFailure(Call<ModelUserInfoResponse> call, Throwable t) {
                AppUtils.showErrorToast(activity, t);
            }

            @Override
            public void onResponse(Call<ModelUserInfoResponse> call, Response<ModelUserInfoResponse> response) {
                if(response.isSuccessful()){
                    ModelUserInfoResponse modelResponse = response.body();
                    if(modelResponse==null){
                        AppEngine.showSnackBarOrToast(activity,"response", "Null Response");
                        return;
                    }

                    // Body status 200–299 replaces AppEngine.userInfo with the entire response
                    // model and saves it.
                    if (modelResponse.getStatus() > 199 && modelResponse.getStatus() < 300) {
                        AppEngine.userInfo = modelResponse;
                        AppEngine.saveDetails(activity);
                        // Splash continues its start-up, MainActivity redraws its header and
                        // MyProfile reloads the profile view. Any other caller only receives the
                        // stored data. The checks rely on no class name containing two of these
                        // words.
                        if (activity.toString().contains("Splash")) {
                            Splash splash = (Splash) activity;
                            splash.openStartActivity();
                        } else if (activity.toString().contains("MainActivity")) {
                            MainActivity mainActivity = (MainActivity) activity;
                            mainActivity.refreshUserHeader();
                        } else if (activity.toString().contains("MyProfile")) {
                            MyProfile myProfile = (MyProfile) activity;
                            myProfile.refreshProfile();
                        }
                    } else {
                        AppEngine.showSnackBarOrToast(activity,"response", "300 - 400");
                    }
                } else{
                    if (response.errorBody() != null) {
                        try {
                            JSONObject jsonObjectErr = new JSONObject(response.errorBody().string()).getJSONObject("error");
                            if (jsonObjectErr.get("message") instanceof String) {
                                String errorMessage = jsonObjectErr.getString("message");
                                AppEngine.showSnackBarOrToast(activity, "warning", errorMessage);
                            } else if (jsonObjectErr.get("message") instanceof JSONObject) {
                                JSONObject jsonObjectErrData = jsonObjectErr.getJSONObject("message");
                                String key = jsonObjectErrData.keys().next();
                                String errorMessage = jsonObjectErrData.getString(key);
                                // An expired token is recognized by text: an exact "Token
                                // Expired", or any message containing "UnexpectedValueException".
                                // The check runs only in the object-message branch, so a
                                // plain-text message of the same wording is shown as a warning
                                // without a refresh.
                                if(errorMessage.equals("Token Expired") || errorMessage.contains("UnexpectedValueException"))
                                    ApiResponses.refreshAccessToken(activity, AppEngine.refreshToken, new Callable<Void>() {
                                        @Override
                                        public Void call() {
                                            // Reloads AppEngine from the saved details before the
                                            // retry. The new call then builds its Bearer header
                                            // from the refreshed token, and any later expiry reply
                                            // repeats the refresh and retry.
                                            AppEngine.loadSavedDetails(activity);
                                            ApiResponses.loginUserInfo(activity);
                                            return null;
                                        }
                                    });
                                else AppEngine.showSnackBarOrToast(activity, "response", errorMessage);
                            } else if (jsonObjectErr.get("message") instanceof JSONArray) {
                                AppEngine.showSnackBarOrToast(activity, "response", "Error");
                            } else {
                                AppEngine.showSnackBarOrToast(activity, "response", "Error");
                            }
                        } catch (IOException | JSONException e) {
                            AppEngine.showSnackBarOrToast(activity, "response", e.getMessage());
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends a new passcode with the bearer token. On success it records "Passcode" as
     * initialActivity, keeps the passcode in AppEngine and opens MainActivity. On token expiry it
     * refreshes and resends the same body object.
     */
    public static void loginSetPasscode(Activity activity, BodySetNewPasscode modelSetNewPasscode) {
        String apiEncoded = "YOUR_API_KEY";
        // The bearer header is needed here, so the session from loginVerifyViaOtp or welcomeSubmit
        // must already be stored.
        Call<JsonObject> call = RetrofitClientManager_Url1.getInstance().getApi()
                .loginSetPasscode(apiEncoded, "Bearer " + AppEngine.accessToken, modelSetNewPasscode);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                AppEngine.dismissProgressDialog();
                AppUtils.showErrorToast(activity, t);
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {

                    try {
                        Gson gson = new Gson();
                        String modelString = gson.toJson(response.body());
                        JSONObject jsonObject = new JSONObject(modelString);
                        int status = jsonObject.getInt("status");
                        // The dialog is dismissed right after the status is read, so both the good
                        // and the bad status paths clear it. It is not dismissed again before the
                        // refresh-and-retry call, since that path already cleared it.
                        AppEngine.dismissProgressDialog();
                        if (status > 199 && status < 300) {
                            // Writes the same "Passcode" value that setPrefSubmit writes after its
                            // success.
                            AppEngine.initialActivity = "Passcode";
                            // Keeps the passcode as decimal text built from the request body's
                            // getPassCode, not from the reply.
                            AppEngine.setPrefPassCode = String.valueOf(modelSetNewPasscode.getPassCode());
                            AppEngine.saveDetails(activity);
                            // MainActivity opens on top without clearing the task, unlike
                            // setPrefSubmit, which clears it and finishes the caller.
                            activity.startActivity(new Intent(activity, MainActivity.class));
                        } else {
                            AppEngine.showSnackBarOrToast(activity, "response", "300 - 400");
                        }
                    } catch (JSONException e) {
                        AppEngine.dismissProgressDialog();
                        AppEngine.showSnackBarOrToast(activity, "response", e.getMessage());
                    }
                } else{
                    AppEngine.dismissProgressDialog();
                    if(response.errorBody()!= null) {
                        try {
                            JSONObject jsonObjectErr = new JSONObject(response.errorBody().string()).getJSONObject("error");
                            if (jsonObjectErr.get("message") instanceof String) {
                                String errorMessage = jsonObjectErr.getString("message");
                                AppEngine.showSnackBarOrToast(activity, "warning", errorMessage);
                            } else if (jsonObjectErr.get("message") instanceof JSONObject) {
                                JSONObject jsonObjectErrData = jsonObjectErr.getJSONObject("message");
                                String key = jsonObjectErrData.keys().next();
                                String errorMessage = jsonObjectErrData.getString(key);
                                // Token expiry is handled as in loginUserInfo. The retry reuses
                                // the same body object, so the same passcode is sent again.
                                if(errorMessage.equals("Token Expired") || errorMessage.contains("UnexpectedValueException"))
                                    ApiResponses.refreshAccessToken(activity, AppEngine.refreshToken, new Callable<Void>() {
                                        @Override
                                        public Void call() {
                                            AppEngine.loadSavedDetails(activity);
                                            ApiResponses.loginSetPasscode(activity, modelSetNewPasscode);
                                            return null;
                                        }
                                    });
                                else AppEngine.showSnackBarOrToast(activity, "response", errorMessage);
                            } else if (jsonObjectErr.get("message") instanceof JSONArray) {
                                AppEngine.showSnackBarOrToast(activity, "response", "Error");
                            } else {
                                AppEngine.showSnackBarOrToast(activity, "response", "Error");
                            }
                        } catch (IOException | JSONException e) {
                            AppEngine.showSnackBarOrToast(activity, "response", e.getMessage());
                        }
                    }
                }
            }
        });
    }


    /**
     * Sends deviceId with two fixed values to the register-device endpoint under the bearer token.
     * On success it remembers the id in AppEngine.tokenToRegisterDevice. It never changes the
     * screen, and errors only produce messages or a token refresh and retry.
     */
    public static void welcomeRegisterDeviceWithFirebaseToken(Activity activity, String deviceId) {
        // The first and third body fields are always "notRequired" and "android"; only deviceId
        // varies.
        BodyRegisterDevice modelRegisterDevice = new BodyRegisterDevice("notRequired", deviceId, "android");
        String apiEncoded = "YOUR_API_KEY";
        Call<JsonObject> call = RetrofitClientManager_Url1.getInstance().getApi()
                .registerDevice(apiEncoded, "Bearer "+ AppEngine.accessToken, modelRegisterDevice);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                AppUtils.showErrorToast(activity, t);
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {

                    try {
                        Gson gson = new Gson();
                        String modelString = gson.toJson(response.body());
                        JSONObject jsonObject = new JSONObject(modelString);
                        int status = jsonObject.getInt("status");
                        // The body status decides whether the id is stored. HTTP success with a
                        // status outside 200–299 shows "300 - 400" and keeps the old value.
                        if (status > 199 && status < 300) {
                            // The id is stored only after the server accepts it, so a failed
                            // registration leaves any earlier value unchanged.
                            AppEngine.tokenToRegisterDevice = deviceId;
                            AppEngine.saveDetails(activity);
                        } else {
                            AppEngine.showSnackBarOrToast(activity, "response", "300 - 400");
                        }
                    } catch (JSONException e) {
                        AppEngine.showSnackBarOrToast(activity, "response", e.getMessage());
                    }
                } else{
                    if(response.errorBody()!= null) {
                        try {
                            JSONObject jsonObjectErr = new JSONObject(response.errorBody().string()).getJSONObject("error");
                            if (jsonObjectErr.get("message") instanceof String) {
                                String errorMessage = jsonObjectErr.getString("message");
                                AppEngine.showSnackBarOrToast(activity, "warning", errorMessage);
                            } else if (jsonObjectErr.get("message") instanceof JSONObject) {
                                JSONObject jsonObjectErrData = jsonObjectErr.getJSONObject("message");
                                String key = jsonObjectErrData.keys().next();
                                String errorMessage = jsonObjectErrData.getString(key);
                                // Expiry is handled as in loginUserInfo, and the retry registers
                                // the same deviceId again.
                                if(errorMessage.equals("Token Expired") || errorMessage.contains("UnexpectedValueException"))
                                    ApiResponses.refreshAccessToken(activity, AppEngine.refreshToken, new Callable<Void>() {
                                        @Override
                                        public Void call() {
                                            AppEngine.loadSavedDetails(activity);
                                            ApiResponses.welcomeRegisterDeviceWithFirebaseToken(activity, deviceId);
                                            return null;
                                        }
                                    });
                                else AppEngine.showSnackBarOrToast(activity, "response", errorMessage);
                            } else if (jsonObjectErr.get("message") instanceof JSONArray) {
                                AppEngine.showSnackBarOrToast(activity, "response", "Error");
                            } else {
                                AppEngine.showSnackBarOrToast(activity, "response", "Error");
                            }
                        } catch (IOException | JSONException e) {
                            AppEngine.showSnackBarOrToast(activity, "response", e.getMessage());
                        }
                    }
                }
            }
        });
    }


    /**
     * Loads the states of a country from the inventory service and stores them in
     * loginCountriesSecond, which uses the same record type as the login countries. The Filter
     * screen then restores its selections. Errors other than transport failures show short fixed
     * texts, and the error body is never read.
     */
    public static void welcomeInventoryStates(Activity activity, int countryCode) {
        // Builds the whole URL rather than a path. For example, countryCode 12 gives
        // BASE_URL_INVENTORY + "inventory/states/12/country". The string is handed whole to the
        // API method together with the API key.
        String apiUrl = BASE_URL_INVENTORY + "inventory/states/" + countryCode + "/country";

        String apiEncoded = "YOUR_API_KEY";

        // No bearer header is sent; this lookup works with the API key alone.
        Call<ModelLoginCountriesResponse> call = RetrofitClientManager_Url1.getInstance().getApi()
                .welcomeInventoryStates(apiEncoded, apiUrl);
        call.enqueue(new Callback<ModelLoginCountriesResponse>() {
            @Override
            public void onFailure(Call<ModelLoginCountriesResponse> call, Throwable t) {
                AppUtils.showErrorToast(activity, t);
            }
            @Override
            public void onResponse(Call<ModelLoginCountriesResponse> call, Response<ModelLoginCountriesResponse> response) {

                if(response.isSuccessful()){
                    ModelLoginCountriesResponse modelResponse = response.body();
                    if(modelResponse==null){
                        AppEngine.showSnackBarOrToast(activity,"response", "Null Response");
                        return;
                    }
                    // A body status outside 200–299 shows "300 - 400", and the earlier state list
                    // stays in place.
                    if (modelResponse.getStatus() > 199 && modelResponse.getStatus() < 300) {
                        ModelLoginCountriesData data = modelResponse.getData();
                        AppEngine.loginCountriesSecond = new ArrayList<>(data.getRecordInfoList());
                        // The first record is dropped, as in loginCountries. For example, 6
                        // records are stored as 5, and an empty reply is stored empty.
                        if (!AppEngine.loginCountriesSecond.isEmpty()) AppEngine.loginCountriesSecond.remove(0);
                        AppEngine.saveDetails(activity);

                        // A Filter caller reapplies its earlier selections once the new state list
                        // is stored. Other callers get the data only.
                        if (activity.toString().contains("Filter")) {
                            Filter filteActivity = (Filter) activity;
                            filteActivity.restoreSelections();
                        }
                    } else {
                        AppEngine.showSnackBarOrToast(activity,"response", "300 - 400");
                    }
                } else AppEngine.showSnackBarOrToast(activity,"response", "Response Failed");
            }
        });
    }

    /**
     * Loads cities for the given id from the inventory service and stores them in
     * loginCountriesThird, dropping the first record. It has no screen callback, so callers must
     * read the list themselves when they need it.
     */
    public static void welcomeInventoryCities(Activity activity, int modelCountry) {
        // The parameter is placed in the cities path. For example, 5 gives BASE_URL_INVENTORY +
        // "inventory/cities/5/state".
        String apiUrl = BASE_URL_INVENTORY + "inventory/cities/"+modelCountry+"/state";
        String apiEncoded = "YOUR_API_KEY";
        Call<ModelLoginCountriesResponse> call = RetrofitClientManager_Url1.getInstance().getApi()
                .welcomeInventoryCities(apiEncoded, apiUrl);
        call.enqueue(new Callback<ModelLoginCountriesResponse>() {
            @Override
            public void onFailure(Call<ModelLoginCountriesResponse> call, Throwable t) {
                AppUtils.showErrorToast(activity, t);
            }

            @Override
            public void onResponse(Call<ModelLoginCountriesResponse> call, Response<ModelLoginCountriesResponse> response) {
                if(response.isSuccessful()){
                    ModelLoginCountriesResponse modelResponse = response.body();
                    if(modelResponse==null){
                        AppEngine.showSnackBarOrToast(activity,"response", "Null Response");
                        return;
                    }
                    if (modelResponse.getStatus() > 199 && modelResponse.getStatus() < 300) {
                        ModelLoginCountriesData data = modelResponse.getData();
                        // The records are copied into a new list before the first one is removed,
                        // as with the state and country lists.
                        AppEngine.loginCountriesThird = new ArrayList<>(data.getRecordInfoList());
                        if (!AppEngine.loginCountriesThird.isEmpty()) AppEngine.loginCountriesThird.remove(0);
                        AppEngine.saveDetails(activity);
                    } else {
                        AppEngine.showSnackBarOrToast(activity,"response", "300 - 400");
                    }
                } else {
                    AppEngine.showSnackBarOrToast(activity,"response", "Response Failed");
                }
            }
        });
    }


    /**
     * Submits the welcome form with the API key only. The reply opens a session: it fills
     * userInfo, the lead and student ids, and both tokens, then registers the device for push,
     * saves, and opens Congratulations.
     */
    public static void welcomeSubmit(Activity activity, BodyWelcome modelWelcome) {
        String apiEncoded = "YOUR_API_KEY";
        // No bearer header is sent, because this path follows loginVerifyOtp for users without a
        // profile, before any token exists.
        Call<JsonObject> call = RetrofitClientManager_Url1.getInstance().getApi()
                .welcomeSubmit(apiEncoded, modelWelcome);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                AppEngine.dismissProgressDialog();
                AppUtils.showErrorToast(activity, t);
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.isSuccessful()){
                    try {
                    Gson gson = new Gson();
                    String modelString = gson.toJson(response.body());
                    JSONObject jsonObject = new JSONObject(modelString);
                    int status = jsonObject.getInt("status");
                    // Only a body status of 200–299 reads data. Any other status dismisses the
                    // dialog and shows "300 - 400".
                    if(status>199 && status<300){
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONObject userInfo = data.getJSONObject("userInfo");

                        // Each userInfo field is copied only when present, as in
                        // loginVerifyPasscode.
                        if(userInfo.has("user_id")) AppEngine.userId = userInfo.getInt("user_id");
                        if(userInfo.has("user_type")) AppEngine.userType = userInfo.getString("user_type");
                        if(userInfo.has("user_group")) AppEngine.userGroup = userInfo.getString("user_group");
                        if(userInfo.has("primary_user_id")) AppEngine.primaryUserId = userInfo.getInt("primary_user_id");
                        if(userInfo.has("primary_user_type")) AppEngine.primaryUserType = userInfo.getString("primary_user_type");
                        if(userInfo.has("primary_user_group")) AppEngine.primaryUserGroup = userInfo.getString("primary_user_group");
                        if(userInfo.has("utype")) AppEngine.uType = userInfo.getString("utype");
                        if(userInfo.has("user_name")) AppEngine.userName = userInfo.getString("user_name");
                        if(userInfo.has("last_login")) AppEngine.lastLogin = userInfo.getString("last_login");
                        if(userInfo.has("profile_picture")) AppEngine.profilePicture = userInfo.getString("profile_picture");
                        if(userInfo.has("is_primary_login")) AppEngine.isPrimaryLogin = userInfo.getBoolean("is_primary_login");
                        if(userInfo.has("org_id")) AppEngine.orgId = userInfo.getInt("org_id");
                        if(userInfo.has("org_type")) AppEngine.orgType = userInfo.getString("org_type");

                        // studentInfo itself is required; getJSONObject throws when it is absent.
                        // The userInfo fields already copied then stay in AppEngine, but
                        // saveDetails below does not run.
                        JSONObject studentInfo = data.getJSONObject("studentInfo");
                        // leadId and studentId are optional here, unlike in loginVerifyOtp, where
                        // leadInfo must contain both.
                        if(studentInfo.has("leadId")) AppEngine.leadId = studentInfo.getInt("leadId");
                        if(studentInfo.has("studentId")) AppEngine.studentId = studentInfo.getInt("studentId");

                        // The tokens are read from data, and only when present.
                        if(data.has("accessToken")) AppEngine.accessToken = data.getString("accessToken");
                        if(data.has("refreshToken")) AppEngine.refreshToken = data.getString("refreshToken");

                        AppEngine.dismissProgressDialog();
                        // Push registration runs after the new tokens are in AppEngine and before
                        // they are saved.
                        AppEngine.registerDeviceForPush(activity);
                        AppEngine.saveDetails(activity);

                        // Congratulations opens on top of the welcome screen without finishing it.
                        activity.startActivity(new Intent(activity, Congratulations.class));

                    } else {
                        AppEngine.dismissProgressDialog();
                        AppEngine.showSnackBarOrToast(activity,"response", "300 - 400");
                    }
                } catch (JSONException e) {
                        AppEngine.dismissProgressDialog();
                        AppEngine.showSnackBarOrToast(activity, "response", e.getMessage());
                    }
                } else {
                    AppEngine.dismissProgressDialog();
                    if (response.errorBody() != null) {
                        try {
                            JSONObject jsonObjectErr = new JSONObject(response.errorBody().string()).getJSONObject("error");
                            if (jsonObjectErr.get("message") instanceof String) {
                                String errorMessage = jsonObjectErr.getString("message");
                                AppEngine.showSnackBarOrToast(activity, "warning", errorMessage);
                            } else if (jsonObjectErr.get("message") instanceof JSONObject) {
                                JSONObject jsonObjectErrData = jsonObjectErr.getJSONObject("message");
                                String key = jsonObjectErrData.keys().next();
                                String errorMessage = jsonObjectErrData.getString(key);
                                AppEngine.showSnackBarOrToast(activity, "response", errorMessage);
                            } else if (jsonObjectErr.get("message") instanceof JSONArray) {
                                AppEngine.showSnackBarOrToast(activity, "response", "Error");
                            } else {
                                AppEngine.showSnackBarOrToast(activity, "response", "Error");
                            }
                        } catch (IOException | JSONException e) {
                            AppEngine.showSnackBarOrToast(activity, "response", e.getMessage());
                        }
                    }
                }
            }
        });
    }



    /**
     * Fetches the university list with the API key only. It stores the list only when nothing is
     * cached or the count differs, and retries immediately while the device reports no network.
     */
    public static void dashboardStudentUniversities(Activity activity) {
        String apiEncoded = "YOUR_API_KEY";

        // This call sends no bearer header, so its error branch has no token-refresh handling.
        Call<ModelDashStuUniResponse> call = RetrofitClientManager_Url1.getInstance().getApi()
                .dashboardStudentUniversities(apiEncoded);
        call.enqueue(new Callback<ModelDashStuUniResponse>() {
            @Override
            public void onFailure(Call<ModelDashStuUniResponse> call, Throwable t) {
                // When isNetworkUnavailable reports no network, a clone of the call is enqueued at
                // once with this same callback. A Retrofit Call can run only once, hence the
                // clone. The loop repeats with no delay for as long as the network stays
                // unavailable; any other failure shows a toast.
                if(AppUtils.isNetworkUnavailable(activity)) call.clone().enqueue(this);
                else AppUtils.showErrorToast(activity, t);
            }
            @Override
            public void onResponse(Call<ModelDashStuUniResponse> call, Response<ModelDashStuUniResponse> response) {
                if(response.isSuccessful()){
                    ModelDashStuUniResponse modelResponse = response.body();
                    if(modelResponse==null){
                        AppEngine.showSnackBarOrToast(activity,"response", "Null Response");
                        return;
                    }
                    // A null body or a status outside 200–299 leaves the cached list as it was.
                    if (modelResponse.getStatus() > 199 && modelResponse.getStatus() < 300) {
                        List<ModelDashStuUniRecordsInfo> universities = modelResponse.getData().getRecordsInfo();
                        // The list is replaced only when nothing is cached or the sizes differ.
                        // For example, a cached list of 8 and a reply of 8 keep the old list even
                        // if the items changed, while a reply of 9 replaces and saves it.
                        if(AppEngine.dashUniversities==null || AppEngine.dashUniversities.size() != universities.size()) {
                            AppEngine.dashUniversities = new ArrayList<>(universities);
                            AppEngine.saveDetails(activity);
                        }
                    } else {
                        // A body status outside the window shows "Error", unlike the "300 - 400"
                        // text used by the login calls.
                        AppEngine.showSnackBarOrToast(activity,"response", "Error");
                    }
                } else{
                    // The error body is read without any token handling, since this request
                    // carries no token.
                    if (response.errorBody() != null) {
                        try {
                            JSONObject jsonObjectErr = new JSONObject(response.errorBody().string()).getJSONObject("error");
                            if (jsonObjectErr.get("message") instanceof String) {
                                String errorMessage = jsonObjectErr.getString("message");
                                AppEngine.showSnackBarOrToast(activity, "warning", errorMessage);
                            } else if (jsonObjectErr.get("message") instanceof JSONObject) {
                                JSONObject jsonObjectErrData = jsonObjectErr.getJSONObject("message");
                                String key = jsonObjectErrData.keys().next();
                                String errorMessage = jsonObjectErrData.getString(key);
                                AppEngine.showSnackBarOrToast(activity, "response", errorMessage);
                            } else if (jsonObjectErr.get("message") instanceof JSONArray) {
                                AppEngine.showSnackBarOrToast(activity, "response", "Error");
                            } else {
                                AppEngine.showSnackBarOrToast(activity, "response", "Error");
                            }
                        } catch (IOException | JSONException e) {
                            AppEngine.showSnackBarOrToast(activity, "response", e.getMessage());
                        }
                    }
                }
            }
        });
    }


    /**
     * Fetches recommended programs with the bearer token and always replaces and saves
     * AppEngine.recommendedPrograms on success. It handles no-network failures by re-enqueuing a
     * clone, and token expiry by refreshing and calling itself again.
     */
    public static void dashboardStudentRecommendedPrograms(Activity activity) {
        String apiEncoded = "YOUR_API_KEY";

        // The header is built from AppEngine.accessToken when the call is created. A network retry
        // through call.clone() reuses that same header, while a token retry builds a new call.
        Call<ModelDashStuRecommendedProgramsResponse> call
                = RetrofitClientManager_Url1.getInstance().getApi()
                .dashboardStudentRecommendedPrograms(apiEncoded, "Bearer "+ AppEngine.accessToken);
        call.enqueue(new Callback<ModelDashStuRecommendedProgramsResponse>() {
            @Override
            public void onFailure(Call<ModelDashStuRecommendedProgramsResponse> call, Throwable t) {
                // Retries at once with a clone for as long as the device reports no network, as in
                // dashboardStudentUniversities.
                if(AppUtils.isNetworkUnavailable(activity)) call.clone().enqueue(this);
                else AppUtils.showErrorToast(activity, t);
            }

            @Override
            public void onResponse(Call<ModelDashStuRecommendedProgramsResponse> call, Response<ModelDashStuRecommendedProgramsResponse> response) {
                if(response.isSuccessful()){
                    ModelDashStuRecommendedProgramsResponse  modelResponse = response.body();
                    if(modelResponse==null) {
                        AppEngine.showSnackBarOrToast(activity,"response", "Null Response");
                        return;
                    }
                    if (modelResponse.getStatus() > 199 && modelResponse.getStatus() < 300) {
                        ModelDashStuRecommendedProgramsData data = modelResponse.getData();
                        // Unlike the universities and top-country lists, this list is replaced and
                        // saved on every good reply, whatever its size.
                        AppEngine.recommendedPrograms = new ArrayList<>(data.getRecordsInfo());
                        AppEngine.saveDetails(activity);
                    } else {
                        AppEngine.showSnackBarOrToast(activity,"response", "Error");
                    }
                } else{
                    if(response.errorBody()!= null) {
                        try {
                            JSONObject jsonObjectErr = new JSONObject(response.errorBody().string()).getJSONObject("error");
                            if (jsonObjectErr.get("message") instanceof String) {
                                String errorMessage = jsonObjectErr.getString("message");
                                AppEngine.showSnackBarOrToast(activity, "warning", errorMessage);
                            } else if (jsonObjectErr.get("message") instanceof JSONObject) {
                                JSONObject jsonObjectErrData = jsonObjectErr.getJSONObject("message");
                                String key = jsonObjectErrData.keys().next();
                                String errorMessage = jsonObjectErrData.getString(key);
                                // Token expiry is handled as in loginUserInfo. The Callable
                                // reloads saved details and then starts this method again from
                                // scratch.
                                if(errorMessage.equals("Token Expired") || errorMessage.contains("UnexpectedValueException"))
                                    ApiResponses.refreshAccessToken(activity, AppEngine.refreshToken, new Callable<Void>() {
                                        @Override
                                        public Void call() {
                                            AppEngine.loadSavedDetails(activity);
                                            ApiResponses.dashboardStudentRecommendedPrograms(activity);
                                            return null;
                                        }
                                    });
                                else AppEngine.showSnackBarOrToast(activity, "response", errorMessage);
                            } else if (jsonObjectErr.get("message") instanceof JSONArray) {
                                AppEngine.showSnackBarOrToast(activity, "response", "Error");
                            } else {
                                AppEngine.showSnackBarOrToast(activity, "response", "Error");
                            }
                        } catch (IOException | JSONException e) {
                            AppEngine.showSnackBarOrToast(activity, "response", e.getMessage());
                        }
                    }
                }
            }
        });
    }


    /**
     * Fetches the user's top preferred countries with the bearer token. It replaces the cached
     * list only when it is missing or the count changed, and it shares the no-network retry and
     * token-refresh handling of the other dashboard calls.
     */
    public static void dashboardStudentTopPreferredCountries(Activity activity) {
        String apiEncoded = "YOUR_API_KEY";

        // The bearer header uses the token held in AppEngine at call creation.
        Call<ModelDashStuTopPrefCountriesResponse> call
                = RetrofitClientManager_Url1.getInstance().getApi()
                .dashboardStudentTopPreferredCountries(apiEncoded, "Bearer " + AppEngine.accessToken);
        call.enqueue(new Callback<ModelDashStuTopPrefCountriesResponse>() {
            @Override
            public void onFailure(Call<ModelDashStuTopPrefCountriesResponse> call, Throwable t) {
                // Retries at once with a clone for as long as the device reports no network.
                if(AppUtils.isNetworkUnavailable(activity)) call.clone().enqueue(this);
                else AppUtils.showErrorToast(activity, t);
            }
            @Override
            public void onResponse(Call<ModelDashStuTopPrefCountriesResponse> call, Response<ModelDashStuTopPrefCountriesResponse> response) {
                if(response.isSuccessful()){
                    ModelDashStuTopPrefCountriesResponse  modelResponse = response.body();
                    if(modelResponse==null){
                        AppEngine.showSnackBarOrToast(activity,"response", "Null Response");
                        return;
                    }
                    if (modelResponse.getStatus() > 199 && modelResponse.getStatus() < 300) {
                        ModelDashStuTopPrefCountriesData data = modelResponse.getData();
                        // The records are read from data.getRecordInfo; a second call to the same
                        // getter builds the stored copy below.
                        List<ModelDashStuTopPrefCountriesRecordsInfo> countries = data.getRecordInfo();
                        // The size-change rule is the same as for universities. For example, a
                        // cached list of 3 and a reply of 3 keeps the old entries, while a reply
                        // of 4 replaces and saves them.
                        if(AppEngine.topPrefCountries==null || AppEngine.topPrefCountries.size() != countries.size()) {
                            AppEngine.topPrefCountries = new ArrayList<>(data.getRecordInfo());
                            AppEngine.saveDetails(activity);
                        }
                    } else {
                        AppEngine.showSnackBarOrToast(activity,"response", "Error");
                    }
                } else {
                    if (response.errorBody() != null) {
                        try {
                            JSONObject jsonObjectErr = new JSONObject(response.errorBody().string()).getJSONObject("error");
                            if (jsonObjectErr.get("message") instanceof String) {
                                String errorMessage = jsonObjectErr.getString("message");
                                AppEngine.showSnackBarOrToast(activity, "warning", errorMessage);
                            } else if (jsonObjectErr.get("message") instanceof JSONObject) {
                                JSONObject jsonObjectErrData = jsonObjectErr.getJSONObject("message");
                                String key = jsonObjectErrData.keys().next();
                                String errorMessage = jsonObjectErrData.getString(key);
                                if(errorMessage.equals("Token Expired") || errorMessage.contains("UnexpectedValueException"))
                                    ApiResponses.refreshAccessToken(activity, AppEngine.refreshToken, new Callable<Void>() {
                                        @Override
                                        public Void call() {
                                            AppEngine.loadSavedDetails(activity);
                                            ApiResponses.dashboardStudentTopPreferredCountries(activity);
                                            return null;
                                        }
                                    });
                                else AppEngine.showSnackBarOrToast(activity, "response", errorMessage);
                            } else if (jsonObjectErr.get("message") instanceof JSONArray) {
                                AppEngine.showSnackBarOrToast(activity, "response", "Error");
                            } else {
                                AppEngine.showSnackBarOrToast(activity, "response", "Error");
                            }
                        } catch (IOException | JSONException e) {
                            AppEngine.showSnackBarOrToast(activity, "response", e.getMessage());
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches the user's referral code and share URL with the bearer token. It saves them only
     * when the code differs from the stored one. It shares the no-network retry and token-refresh
     * handling of the dashboard calls.
     */
    public static void dashboardReferralCode(Activity activity) {
        String apiEncoded = "YOUR_API_KEY";
        // Parsed from a generic JsonObject, because the code and url are read by key below.
        Call<JsonObject> call
                = RetrofitClientManager_Url1.getInstance().getApi()
                .dashboardReferralCode(apiEncoded, "Bearer " + AppEngine.accessToken);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Retries at once with a clone for as long as the device reports no network.
                if(AppUtils.isNetworkUnavailable(activity)) call.clone().enqueue(this);
                else AppUtils.showErrorToast(activity, t);
            }
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.isSuccessful()){
                    try {
                        Gson gson = new Gson();
                        String modelString = gson.toJson(response.body());
                        JSONObject jsonObject = new JSONObject(modelString);
                        int status = jsonObject.getInt("status");
                        if (status > 199 && status < 300) {
                            // data.referralCodeInfo, with both code and url, is required. A
                            // missing key lands in the catch, which shows the parser message.
                            JSONObject jsonData = jsonObject.getJSONObject("data");
                            JSONObject referralCodeInfo = jsonData.getJSONObject("referralCodeInfo");
                            String code = referralCodeInfo.getString("code");
                            String url = referralCodeInfo.getString("url");
                            // A change is detected by the code alone, and the url is updated only
                            // together with it. If the server returns a new url with the same
                            // code, the stored url stays as it was.
                            if(AppEngine.myReferralCode == null || !AppEngine.myReferralCode.equals(code)) {
                                AppEngine.myReferralCode = code;
                                // Both values are saved together so that the code and url stay
                                // matched in the saved details.
                                AppEngine.myReferralUrl = url;
                                AppEngine.saveDetails(activity);
                            }
                        } else {
                            AppEngine.showSnackBarOrToast(activity,"response", "Error");
                        }
                    } catch (JSONException e) {
                        AppEngine.showSnackBarOrToast(activity, "response", e.getMessage());
                    }
                } else {
                    if(response.errorBody()!= null) {
                        try {
                            JSONObject jsonObjectErr = new JSONObject(response.errorBody().string()).getJSONObject("error");
                            if (jsonObjectErr.get("message") instanceof String) {
                                String errorMessage = jsonObjectErr.getString("message");
                                AppEngine.showSnackBarOrToast(activity, "warning", errorMessage);
                            } else if (jsonObjectErr.get("message") instanceof JSONObject) {
                                JSONObject jsonObjectErrData = jsonObjectErr.getJSONObject("message");
                                String key = jsonObjectErrData.keys().next();
                                String errorMessage = jsonObjectErrData.getString(key);
                                if(errorMessage.equals("Token Expired") || errorMessage.contains("UnexpectedValueException"))
                                    ApiResponses.refreshAccessToken(activity, AppEngine.refreshToken, new Callable<Void>() {
                                        @Override
                                        public Void call() {
                                            AppEngine.loadSavedDetails(activity);
                                            ApiResponses.dashboardReferralCode(activity);
                                            return null;
                                        }
                                    });
                                else AppEngine.showSnackBarOrToast(activity, "response", errorMessage);
                            } else if (jsonObjectErr.get("message") instanceof JSONArray) {
                                AppEngine.showSnackBarOrToast(activity, "response", "Error");
                            } else {
                                AppEngine.showSnackBarOrToast(activity, "response", "Error");
                            }
                        } catch (IOException | JSONException e) {
                            AppEngine.showSnackBarOrToast(activity, "response", e.getMessage());
                        }
                    }
                }
            }
        });
    }


    /**
     * Fetches the country list for the preferences flow with the API key only. The first record is
     * dropped and the rest saved in AppEngine.collegeCountries. There is no screen callback, so
     * the preferences screen reads the list from AppEngine.
     */
    public static void setPrefCountries(Activity activity) {
        String apiEncoded = "YOUR_API_KEY";

        // No bearer header is sent, so this list can be loaded before the session is complete.
        Call<ModelSP1CollegeCountriesResponse> call = RetrofitClientManager_Url1.getInstance().getApi()
                .setPrefCountries(apiEncoded);
        call.enqueue(new Callback<ModelSP1CollegeCountriesResponse>() {
            @Override
            public void onFailure(Call<ModelSP1CollegeCountriesResponse> call, Throwable t) {
                AppUtils.showErrorToast(activity, t);
            }

            @Override
            public void onResponse(Call<ModelSP1CollegeCountriesResponse> call, Response<ModelSP1CollegeCountriesResponse> response) {
                if(response.isSuccessful()){
                    ModelSP1CollegeCountriesResponse modelResponse = response.body();
                    if(modelResponse==null){
                        AppEngine.showSnackBarOrToast(activity,"response", "Null Response");
                        return;
                    }
                    if (modelResponse.getStatus() > 199 && modelResponse.getStatus() < 300) {
                        ModelSP1CollegeCountriesData data = modelResponse.getData();
                        // Copied into a new ArrayList so that the remove below does not change the
                        // response model.
                        AppEngine.collegeCountries = new ArrayList<>(data.getRecordInfoList());
                        // The first record is removed, as in loginCountries. For example, 20
                        // records are stored as 19.
                        if (!AppEngine.collegeCountries.isEmpty()) AppEngine.collegeCountries.remove(0);
                        AppEngine.saveDetails(activity);
                    } else {
                        AppEngine.showSnackBarOrToast(activity,"response", "300 - 400");
                    }
                } else {
                    // A failed HTTP reply shows "Error" without reading the error body.
                    AppEngine.showSnackBarOrToast(activity,"response", "Error");
                }
            }
        });
    }


    /**
     * Fetches the interest list with the API key only. It drops the first record and saves the
     * rest in AppEngine.interests. For the Filter screen it also adds an "All" entry and restores
     * the label of the selected discipline.
     */
    public static void setPrefInterests(Activity activity) {
        String apiEncoded = "YOUR_API_KEY";

        // No bearer header is sent, so the list loads for users who are not logged in.
        Call<ModelSP2InterestsResponse> call = RetrofitClientManager_Url1.getInstance().getApi()
                .setPrefInterests(apiEncoded);
        call.enqueue(new Callback<ModelSP2InterestsResponse>() {
            @Override
            public void onFailure(Call<ModelSP2InterestsResponse> call, Throwable t) {
                AppUtils.showErrorToast(activity, t);
            }

            @Override
            public void onResponse(Call<ModelSP2InterestsResponse> call, Response<ModelSP2InterestsResponse> response) {
                if(response.isSuccessful()){
                    ModelSP2InterestsResponse modelResponse = response.body();
                    if(modelResponse==null){
                        AppEngine.showSnackBarOrToast(activity,"response", "Null Response");
                        return;
                    }

                    if (modelResponse.getStatus() > 199 && modelResponse.getStatus() < 300) {
                        ModelSP2InterestsData data = modelResponse.getData();
                        // Replaces AppEngine.interests on every good reply, with no size check.
                        AppEngine.interests = new ArrayList<>(data.getRecordInfoList());
                        // The first record is dropped before saving, as with the other lookup
                        // lists.
                        if (!AppEngine.interests.isEmpty()) AppEngine.interests.remove(0);
                        AppEngine.saveDetails(activity);

                        // Only a Filter caller changes the list further and updates its button
                        // label.
                        if (activity.toString().contains("Filter")) {
                            Filter filterActivity = (Filter) activity;
                            // "All" is inserted at index 0 after saveDetails has already run for
                            // this reply. The in-memory list then has one more entry than the list
                            // that was just saved.
                            AppEngine.interests.add(0, new ModelSP2InterestsDataRecordInfo("All"));
                            // Restores the label only when the filter already holds a discipline
                            // id.
                            if(filterActivity.filterParams.get("disciplineId") != null) {
                                // The stored disciplineId is turned into text, parsed as a double
                                // and truncated to an int. For example, 14.0 and "14" both give
                                // 14, while non-numeric text throws NumberFormatException.
                                int pos = (int) Double.parseDouble(String.valueOf(filterActivity.filterParams.get("disciplineId")));

                                // Finds the first interest, the added "All" entry included, whose
                                // id equals the stored one. When none matches, the result is null
                                // and the button text stays unchanged.
                                String interestName = AppEngine.interests.stream()
                                        .filter(interest -> interest.getId() == pos)
                                        .findFirst()
                                        .map(ModelSP2InterestsDataRecordInfo::getInterestName)
                                        .orElse(null);
                                // Only the label is restored here; the filter parameters are not
                                // modified.
                                if (interestName != null) filterActivity.interestButton.setText(interestName);
                            }
                        }
                    } else {
                        AppEngine.showSnackBarOrToast(activity,"response", "Error");
                    }
                } else {
                    AppEngine.showSnackBarOrToast(activity,"response", "Error");
                }
            }
        });
    }


    /**
     * Fetches the education options with the API key only. The whole list is saved in
     * AppEngine.educationData without dropping any record, and no screen is notified.
     */
    public static void setPrefEducation(Activity activity) {
        String apiEncoded = "YOUR_API_KEY";

        Call<ModelSP3EducationResponse> call = RetrofitClientManager_Url1.getInstance().getApi()
                .setPrefEducation(apiEncoded);
        call.enqueue(new Callback<ModelSP3EducationResponse>() {
            @Override
            public void onFailure(Call<ModelSP3EducationResponse> call, Throwable t) {
                AppUtils.showErrorToast(activity, t);
            }

            @Override
            public void onResponse(Call<ModelSP3EducationResponse> call, Response<ModelSP3EducationResponse> response) {
                if(response.isSuccessful()){
                    ModelSP3EducationResponse modelResponse = response.body();
                    if(modelResponse==null){
                        AppEngine.showSnackBarOrToast(activity,"response", "Null Response");
                        return;
                    }
                    if (modelResponse.getStatus() > 199 && modelResponse.getStatus() < 300) {
                        ModelSP3EducationData data = modelResponse.getData();
                        // Unlike the country and interest lists, all records are kept; none is
                        // removed.
                        AppEngine.educationData = new ArrayList<>(data.getRecordInfoList());
                        AppEngine.saveDetails(activity);
                    } else {
                        AppEngine.showSnackBarOrToast(activity,"response", "Error");
                    }
                } else {
                    AppEngine.showSnackBarOrToast(activity,"response", "Error");
                }
            }
        });
    }

    /**
     * Fetches the test-score options with the API key only and saves them in AppEngine.etsData.
     * Its success also moves the preferences flow forward for every caller except Filter.
     */
    public static void setPrefEtsDropDown(Activity activity) {
        String apiEncoded = "YOUR_API_KEY";

        Call<ModelSP5ETSResponse> call = RetrofitClientManager_Url1.getInstance().getApi()
                .setPrefEts(apiEncoded);
        call.enqueue(new Callback<ModelSP5ETSResponse>() {
            @Override
            public void onFailure(Call<ModelSP5ETSResponse> call, Throwable t) {
                AppUtils.showErrorToast(activity, t);
            }

            @Override
            public void onResponse(Call<ModelSP5ETSResponse> call, Response<ModelSP5ETSResponse> response) {
                if(response.isSuccessful()){
                    ModelSP5ETSResponse modelResponse = response.body();
                    if(modelResponse==null){
                        AppEngine.showSnackBarOrToast(activity,"response", "Null Response");
                        return;
                    }
                    if (modelResponse.getStatus() > 199 && modelResponse.getStatus() < 300) {
                        ModelSP5ETSData data = modelResponse.getData();
                        // Every record is kept, with no first-entry removal.
                        AppEngine.etsData = new ArrayList<>(data.getRecordInfoList());
                        AppEngine.saveDetails(activity);
                        // A Filter caller only receives the data. Congratulations opens
                        // SetPreferences and finishes itself, and SetPreferences2 reloads the
                        // user's preferences. Any other caller opens SetPreferences on top of
                        // itself.
                        if(!activity.toString().contains("Filter")) {
                            if (activity.toString().contains("Congratulations")) {
                                activity.startActivity(new Intent(activity, SetPreferences.class));
                                activity.finish();
                            } else if (activity.toString().contains("SetPreferences2")) {
                                SetPreferences2 setPreferences2 = (SetPreferences2) activity;
                                setPreferences2.fetchPreferences();
                            } else {
                                // A caller named SetPreferences also reaches this branch and gets
                                // another SetPreferences screen on top.
                                activity.startActivity(new Intent(activity, SetPreferences.class));
                            }
                        }
                    } else {
                        AppEngine.showSnackBarOrToast(activity,"response", "Error");
                    }
                } else {
                    AppEngine.showSnackBarOrToast(activity,"response", "Error");
                }
            }
        });
    }

    /**
     * Reads the user's saved preferences with the bearer token and copies selected entries into
     * AppEngine's setPref fields. The values are changed in memory only; saveDetails is not called
     * here.
     */
    public static void getPreferences(Activity activity) {
        String apiEncoded = "YOUR_API_KEY";

        // The reply is taken as a generic JsonObject and mapped to the model below.
        Call<JsonObject> call = RetrofitClientManager_Url1.getInstance().getApi()
                .getSetPref(apiEncoded, "Bearer "+ AppEngine.accessToken);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                AppUtils.showErrorToast(activity, t);
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.isSuccessful()) {
                    // A null body is skipped without any message.
                    JsonObject jsonElement = response.body();
                    if (jsonElement != null) {
                        // The body is passed through AppUtils.parseJsonString before Gson maps it
                        // to ModelGetPreferencesResponse.
                        String responseString = AppUtils.parseJsonString(jsonElement.toString()).toString();
                        Gson gson = new Gson();
                        ModelGetPreferencesResponse model = gson.fromJson(responseString, ModelGetPreferencesResponse.class);
                        // A body status outside 200–299 is ignored silently, and every setPref
                        // field keeps its earlier value.
                        if (model.getStatus() > 199 && model.getStatus() < 300) {
                            ModelGetPreferencesData data = model.getData();
                            // Entries are read by fixed position: 0 is the country, 1 the
                            // interest, 2 the qualification and its marks, and 4 the test score id
                            // and ETS details. Position 3 is not read. When hasPreferencesInfo is
                            // true, the list must hold at least five entries, or get throws
                            // IndexOutOfBoundsException.
                            if (data.isHasPreferencesInfo()) {
                                // When an entry has no value, the matching field is cleared to
                                // null, or to 0 for numbers, instead of keeping an old selection.
                                if (data.getPreferencesInfo().get(0).isHasPreferenceValue())
                                    AppEngine.setPrefCountry = data.getPreferencesInfo().get(0).getPreferenceValue().getName();
                                else AppEngine.setPrefCountry = null;

                                if (data.getPreferencesInfo().get(1).isHasPreferenceValue())
                                    AppEngine.setPrefInterest = data.getPreferencesInfo().get(1).getPreferenceValue().getName();
                                else AppEngine.setPrefInterest = null;

                                // Position 2 fills both the qualification name and its marks,
                                // taken from getValue.
                                if (data.getPreferencesInfo().get(2).isHasPreferenceValue()) {
                                    AppEngine.setPrefQualification1 = data.getPreferencesInfo().get(2).getPreferenceValue().getName();
                                    AppEngine.setPrefQualification1Marks = data.getPreferencesInfo().get(2).getPreferenceValue().getValue();
                                } else {
                                    AppEngine.setPrefQualification1 = null;
                                    AppEngine.setPrefQualification1Marks = 0;
                                }

                                // Position 4 stores the test score id together with its ETS
                                // details object.
                                if (data.getPreferencesInfo().get(4).isHasPreferenceValue()) {
                                    AppEngine.setPrefTestScoreId = data.getPreferencesInfo().get(4).getPreferenceValue().getId();
                                    AppEngine.etsDetails = data.getPreferencesInfo().get(4).getPreferenceValue().getEtsDetails();
                                } else {
                                    AppEngine.setPrefTestScoreId = 0;
                                    AppEngine.etsDetails = null;
                                }
                            } else {
                                // Without preferences info, all six fields are reset, matching the
                                // per-entry clearing above.
                                AppEngine.setPrefCountry = null;
                                AppEngine.setPrefInterest = null;
                                AppEngine.setPrefQualification1 = null;
                                AppEngine.setPrefQualification1Marks = 0;
                                AppEngine.setPrefTestScoreId = 0;
                                AppEngine.etsDetails = null;
                            }
                        }
                    }
                } else {
                    if(response.errorBody()!= null) {
                        try {
                            JSONObject jsonObjectErr = new JSONObject(response.errorBody().string()).getJSONObject("error");
                            if (jsonObjectErr.get("message") instanceof String) {
                                String errorMessage = jsonObjectErr.getString("message");
                                AppEngine.showSnackBarOrToast(activity, "warning", errorMessage);
                            } else if (jsonObjectErr.get("message") instanceof JSONObject) {
                                JSONObject jsonObjectErrData = jsonObjectErr.getJSONObject("message");
                                String key = jsonObjectErrData.keys().next();
                                String errorMessage = jsonObjectErrData.getString(key);
                                if(errorMessage.equals("Token Expired") || errorMessage.contains("UnexpectedValueException"))
                                    ApiResponses.refreshAccessToken(activity, AppEngine.refreshToken, new Callable<Void>() {
                                        @Override
                                        public Void call() {
                                            AppEngine.loadSavedDetails(activity);
                                            ApiResponses.getPreferences(activity);
                                            return null;
                                        }
                                    });
                                else AppEngine.showSnackBarOrToast(activity, "response", errorMessage);
                            } else if (jsonObjectErr.get("message") instanceof JSONArray) {
                                AppEngine.showSnackBarOrToast(activity, "response", "Error");
                            } else {
                                AppEngine.showSnackBarOrToast(activity, "response", "Error");
                            }
                        } catch (IOException | JSONException e) {
                            AppEngine.showSnackBarOrToast(activity, "response", e.getMessage());
                        }
                    }
                }
            }
        });
    }

    /**
     * Submits all preferences with the bearer token. On success it records "Passcode" as
     * initialActivity, saves, and opens MainActivity as the root of a new task, finishing the
     * caller. On token expiry it refreshes and resends the same body.
     */
    public static void setPrefSubmit(Activity activity, BodySetPreferencesAll modelSetPreferencesBody) {
        String apiEncoded = "YOUR_API_KEY";
        // The body goes out as given; the reply is read only for its status.
        Call<JsonObject> call = RetrofitClientManager_Url1.getInstance().getApi()
                .setPrefSubmitAll(apiEncoded, "Bearer "+ AppEngine.accessToken, modelSetPreferencesBody);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                AppEngine.dismissProgressDialog();
                AppUtils.showErrorToast(activity, t);
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.isSuccessful()) {
                    try {
                        Gson gson = new Gson();
                        String modelString = gson.toJson(response.body());
                        JSONObject jsonObject = new JSONObject(modelString);
                        // Success is judged on the body status only; the rest of the reply is not
                        // read.
                        int status = jsonObject.getInt("status");
                        if (status > 199 && status < 300) {
                            // Sets the same initialActivity value that loginSetPasscode sets.
                            AppEngine.initialActivity = "Passcode";
                            AppEngine.saveDetails(activity);
                            AppEngine.dismissProgressDialog();
                            Intent intent = new Intent(activity, MainActivity.class);
                            // CLEAR_TOP with NEW_TASK, followed by finish, makes MainActivity the
                            // root of the task, so Back does not return to the preferences
                            // screens.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                            activity.finish();
                        } else {
                            AppEngine.dismissProgressDialog();
                            AppEngine.showSnackBarOrToast(activity,"response", "Error");
                        }
                    } catch (JSONException e) {
                        AppEngine.dismissProgressDialog();
                        // JSON errors here show the fixed text "Error" instead of the exception
                        // message.
                        AppEngine.showSnackBarOrToast(activity,"response", "Error");
                    }
                } else{
                    AppEngine.dismissProgressDialog();
                    if(response.errorBody()!= null) {
                        try {
                            JSONObject jsonObjectErr = new JSONObject(response.errorBody().string()).getJSONObject("error");
                            if (jsonObjectErr.get("message") instanceof String) {
                                String errorMessage = jsonObjectErr.getString("message");
                                AppEngine.showSnackBarOrToast(activity, "warning", errorMessage);
                            } else if (jsonObjectErr.get("message") instanceof JSONObject) {
                                JSONObject jsonObjectErrData = jsonObjectErr.getJSONObject("message");
                                String key = jsonObjectErrData.keys().next();
                                String errorMessage = jsonObjectErrData.getString(key);
                                // Expiry is handled as in loginUserInfo. The retry resends the
                                // same preferences body after the saved details are reloaded.
                                if(errorMessage.equals("Token Expired") || errorMessage.contains("UnexpectedValueException"))
                                    ApiResponses.refreshAccessToken(activity, AppEngine.refreshToken, new Callable<Void>() {
                                        @Override
                                        public Void call() {
                                            AppEngine.loadSavedDetails(activity);
                                            ApiResponses.setPrefSubmit(activity, modelSetPreferencesBody);
                                            return null;
                                        }
                                    });
                                else AppEngine.showSnackBarOrToast(activity, "response", errorMessage);
                            } else if (jsonObjectErr.get("message") instanceof JSONArray) {
                                AppEngine.showSnackBarOrToast(activity, "response", "Error");
                            } else {
                                AppEngine.showSnackBarOrToast(activity, "response", "Error");
                            }
                        } catch (IOException | JSONException e) {
                            AppEngine.showSnackBarOrToast(activity, "response", e.getMessage());
                        }
                    }
                }

            }
        });
    }




    /**
     * Exchanges the refresh token for a new access token, saves it, then runs the callback, which
     * the other methods use to reload saved details and resend their request. The refresh token is
     * sent as a bearer header, and no API key argument is passed.
     */
    public static void refreshAccessToken(Activity activity, String refreshToken, final Callable<?> callback) {
        // The header takes the refreshToken argument, which callers supply from
        // AppEngine.refreshToken.
        Call<JsonObject> call = RetrofitClientManager_Url1.getInstance().getApi()
                .refreshAccessToken("Bearer " + refreshToken);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                AppUtils.showErrorToast(activity, t);
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.isSuccessful()) {
                    try {
                        Gson gson = new Gson();
                        String modelString = gson.toJson(response.body());
                        JSONObject jsonObject = new JSONObject(modelString);
                        // Uses the raw HTTP code rather than the body status, and accepts only 200
                        // and 201. A 204 passes isSuccessful but shows "300 - 400" and runs no
                        // callback.
                        int status = response.raw().code();
                        if (status > 199 && status < 202) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // Only the access token is replaced; the refresh token in AppEngine
                            // stays as it was.
                            AppEngine.accessToken = data.getString("accessToken");
                            AppEngine.saveDetails(activity);
                            try {
                                // The callback runs in Retrofit's callback context, which on
                                // Android is the main thread. It runs only after the new token has
                                // been saved.
                                if (callback != null) callback.call();
                            } catch (Exception e) {
                                // Any exception thrown by the callback is rethrown unchecked, so
                                // it is not turned into a message.
                                throw new RuntimeException(e);
                            }
                        } else {
                            AppEngine.showSnackBarOrToast(activity, "response", "300 - 400");
                        }
                    } catch (JSONException e) {
                        AppEngine.showSnackBarOrToast(activity, "response", e.getMessage());
                    }
                } else {
                    int responseCode = response.raw().code();
                    // A 401 or 403 clears all saved details, and neither the callback nor any
                    // screen change follows. The request that hit the expired token is not sent
                    // again.
                    if (responseCode == 401 || responseCode == 403) {
                        AppEngine.clearSavedDetails(activity);
                    } else {
                        try {
                            // Other error codes show the raw error body text. An I/O error while
                            // reading it is only printed.
                            String message = response.errorBody().string();
                            AppEngine.showSnackBarOrToast(activity, "response", message);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Asks, with the bearer token, whether the user may add applications. A good reply is kept
     * whole in AppEngine.canAddApplications, in memory only, with no save and no navigation.
     */
    public static void canAddApplication(Activity activity) {
        EndpointManager api = RetrofitClientManager_Url1.getInstance().getApi();
        String apiToken = "YOUR_API_KEY";
        // The API object is fetched once and reused for this single call.
        Call<ModelCanAddApplicationsResponse> call = api.canAddNewApplication(apiToken, "Bearer " + AppEngine.accessToken);

        call.enqueue(new Callback<ModelCanAddApplicationsResponse>() {

            @Override
            public void onResponse(Call<ModelCanAddApplicationsResponse> call, Response<ModelCanAddApplicationsResponse> response) {
                if (response.isSuccessful()) {
                    ModelCanAddApplicationsResponse model = response.body();
                    if (model == null) {
                        AppEngine.showSnackBarOrToast(activity, "response", "Null Response");
                        return;
                    }
                    // A body status outside 200–299 shows "Error" and leaves the earlier value in
                    // place.
                    if (model.getStatus() > 199 && model.getStatus() < 300) {
                        // Callers read the result from AppEngine after this asynchronous call
                        // completes, since the method itself returns before the reply arrives.
                        AppEngine.canAddApplications = model;

                    } else AppEngine.showSnackBarOrToast(activity, "response", "Error");
                } else {
                    if (response.errorBody() != null) {
                        try {
                            JSONObject jsonObjectErr = new JSONObject(response.errorBody().string()).getJSONObject("error");
                            if (jsonObjectErr.get("message") instanceof String) {
                                String errorMessage = jsonObjectErr.getString("message");
                                AppEngine.showSnackBarOrToast(activity, "warning", errorMessage);
                            } else if (jsonObjectErr.get("message") instanceof JSONObject) {
                                JSONObject jsonObjectErrData = jsonObjectErr.getJSONObject("message");
                                String key = jsonObjectErrData.keys().next();
                                String errorMessage = jsonObjectErrData.getString(key);
                                // Expiry is handled as in loginUserInfo: the token is refreshed,
                                // the saved details are reloaded and the check is sent again.
                                if(errorMessage.equals("Token Expired") || errorMessage.contains("UnexpectedValueException"))
                                    ApiResponses.refreshAccessToken(activity, AppEngine.refreshToken, new Callable<Void>() {
                                        @Override
                                        public Void call() {
                                            AppEngine.loadSavedDetails(activity);
                                            ApiResponses.canAddApplication(activity);
                                            return null;
                                        }
                                    });
                                else AppEngine.showSnackBarOrToast(activity, "response", errorMessage);
                            } else if (jsonObjectErr.get("message") instanceof JSONArray) {
                                AppEngine.showSnackBarOrToast(activity, "response", "Error");
                            } else {
                                AppEngine.showSnackBarOrToast(activity, "response", "Error");
                            }
                        } catch (IOException | JSONException e) {
                            AppEngine.showSnackBarOrToast(activity, "response", e.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelCanAddApplicationsResponse> call, Throwable t) {
                // Transport failures only show a toast. There is no no-network retry here, unlike
                // the dashboard calls.
                AppUtils.showErrorToast(activity, t);
            }
        });
    }

}
