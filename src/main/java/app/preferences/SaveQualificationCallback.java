/*
 * Retrofit callback for saving the chosen qualification and marks from SPQualification. When both
 * the HTTP response and the body status succeed, it writes the name, id and marks into AppEngine,
 * saves them, returns them to the caller as an activity result and closes the screen. On an HTTP
 * failure it reads the JSON error body. A token-expired message triggers an access-token refresh
 * that resubmits the same values through SPQualification.submitQualification, and any other string
 * or object message is shown as a toast. The progress dialog is dismissed once a response or
 * failure is handled.
 */
package app.preferences;

import android.app.Activity;
import android.content.Intent;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.module_set_preferences.SPQualification;
import com.calmenex.stu.zebra_sync.ApiResponses;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.ResponseBody;

public final class SaveQualificationCallback implements Callback<
        JsonObject> {

    /**
     * These fields hold the submitted values so the retry after a token refresh can resend exactly
     * the same id, name and marks.
     */
    public final int selectedId;
    public final SPQualification qualification;
    public final Activity activity;
    public final String selectedName;
    public final String selectedMarks;

    public SaveQualificationCallback(int selectedId, Activity activity,
                                     SPQualification qualification, String selectedName,
                                     String selectedMarks) {
        this.qualification = qualification;
        this.selectedName = selectedName;
        this.selectedId = selectedId;
        this.selectedMarks = selectedMarks;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<JsonObject> call,
                           Response<JsonObject> response) {
        // These locals shadow the fields, which is why the refresh Callable below names
        // SaveQualificationCallback.this explicitly.
        String selectedMarks = this.selectedMarks;
        int selectedId = this.selectedId;
        String selectedName = this.selectedName;
        if (response.isSuccessful()) {
            try {
                // The Gson JsonObject body is serialised to text and reparsed as an org.json
                // object so getInt can read "status". A missing or non-integer status throws
                // JSONException, which the catch below handles.
                JSONObject obj = new JSONObject(new Gson()
                        .toJson(response.body()));
                int status = obj.getInt("status");
                // The dialog is dismissed before the status branch, so both outcomes leave it
                // closed.
                AppEngine.dismissProgressDialog();
                // Only body statuses from 200 to 299 count as saved. Anything else shows a generic
                // toast and keeps the screen open.
                if (status > 199 && status < 300) {
                    AppEngine.setPrefQualification1 = selectedName;
                    AppEngine.setPrefQualification1Id = selectedId;
                    // The marks string is parsed as entered, so "72.5" becomes 72.5f.
                    AppEngine.setPrefQualification1Marks = Float
                            .parseFloat(selectedMarks);
                    AppEngine.saveDetails(qualification);
                    AppEngine.showToast(qualification, "success",
                            "Preference Saved");
                    // The result extras carry the marks as the original String, not the float
                    // stored in AppEngine.
                    Intent intent = new Intent();
                    intent.putExtra("selectedQualification1",
                            selectedName);
                    intent.putExtra("selectedQualification1Id",
                            selectedId);
                    intent.putExtra("selectedQualification1Marks",
                            selectedMarks);
                    // The result is set before finish so the calling screen receives RESULT_OK
                    // with these extras.
                    qualification.setResult(Activity.RESULT_OK, intent);
                    qualification.finish();
                } else {
                    AppEngine.showToast(qualification, "response",
                            "300 - 400");
                }
            } catch (JSONException e) {
                // A malformed body or missing status still closes the dialog and shows the
                // parser's message.
                AppEngine.dismissProgressDialog();
                AppEngine.showToast(qualification, "response",
                        e.getMessage());
            }
        } else {
            AppEngine.dismissProgressDialog();
            // When the error body is null, only the dialog dismissal happens and no toast is
            // shown.
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    // The body is expected to look like {"error":{"message":...}}. The message may
                    // be a string, an object or an array, and each type is handled in its own
                    // branch.
                    JSONObject jObjError = new JSONObject(errorBody.string())
                            .getJSONObject("error");

                    if (jObjError.get("message") instanceof String) {
                        String errMsg = jObjError.getString("message");
                        AppEngine.showToast(qualification, "warning",
                                errMsg);
                    } else if (jObjError.get("message") instanceof JSONObject) {
                        JSONObject msgObj = jObjError
                                .getJSONObject("message");
                        // For an object message only the value under the first key returned by
                        // keys() is used. For example, {"auth":"Token Expired"} yields "Token
                        // Expired".
                        String userMsg = msgObj.getString(msgObj.keys().next());
                        // An exact match on "Token Expired", or any message containing
                        // "UnexpectedValueException", takes the refresh path. Other text is
                        // toasted.
                        if (userMsg.equals("Token Expired")
                                || userMsg.contains(
                                "UnexpectedValueException")) {
                            // Refresh the access token, then submit again
                            ApiResponses.refreshAccessToken(activity, AppEngine.refreshToken, new Callable() {
                                @Override
                                public Object call() {
                                    // Saved AppEngine details are reloaded before the same id,
                                    // name and marks are submitted again through
                                    // submitQualification.
                                    AppEngine.loadSavedDetails(activity);
                                    // These read the outer instance's fields, because the
                                    // enclosing method's locals shadow them.
                                    int selectedId = SaveQualificationCallback.this.selectedId;
                                    String selectedMarks = SaveQualificationCallback.this.selectedMarks;
                                    SPQualification.submitQualification(selectedId, activity, qualification,
                                            SaveQualificationCallback.this.selectedName, selectedMarks);
                                    return null;
                                }
                            });
                        } else {
                            AppEngine.showToast(activity, "response",
                                    userMsg);
                        }
                    } else if (jObjError.get("message") instanceof JSONArray) {
                        // Array messages and any other message type fall back to the same generic
                        // toast.
                        AppEngine.showToast(qualification, "response",
                                "300 - 400");
                    } else
                        AppEngine.showToast(qualification, "response",
                                "300 - 400");
                } catch (IOException | JSONException e) {
                    // IOException can come from reading the error body, and JSONException from a
                    // missing "error" or "message" key. Both show the exception message.
                    AppEngine.showToast(qualification, "response",
                            e.getMessage());
                }
            }
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // On a network or conversion failure the dialog is closed before the error toast, so the
        // screen is not left blocked.
        AppEngine.dismissProgressDialog();
        AppUtils.showErrorToast(qualification, t);
    }
}
