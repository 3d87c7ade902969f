/*
 * Handles the server reply to a documents save started by
 * ViewUploadingDocuments.saveUploadedDocuments. A 2xx HTTP reply whose body status is also in
 * 200–299 closes the progress dialog, sets two AppEngine flags, finishes the activity and shows a
 * success toast. Other replies show a toast. An HTTP error whose JSON message object reports an
 * expired token refreshes the token, passing a RetrySaveDocumentsTask that wraps this callback so
 * the same suffix and files are saved again.
 */
package com.calmenex.stu.activities;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelUploadImageResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;

public final class SaveDocumentsCallback implements retrofit2.Callback<ModelUploadImageResponse> {
    public SaveDocumentsCallback(ViewUploadingDocuments documents, String suffix, List files) {
        this.documents = documents;
        this.suffix = suffix;
        this.files = files;
    }

    @Override
    public void onResponse(retrofit2.Call<ModelUploadImageResponse> call,
                           retrofit2.Response<ModelUploadImageResponse> response) {
        if (response.isSuccessful()) {
            ModelUploadImageResponse modelUploadImageResponse = response.body();
            if (modelUploadImageResponse != null) {
                // The body carries its own status besides the HTTP code: 200 and 299 pass, while
                // 199 and 300 go to the else branch.
                if (modelUploadImageResponse.getStatus() > 199
                        && modelUploadImageResponse.getStatus() < 300) {

                    AppEngine.dismissProgressDialog();
                    AppEngine.unusedFlagC = true;
                    AppEngine.unusedFlagD = true;
                    documents.finish();
                    AppEngine.showToast(documents, "success", "Documents saved successfully");

                } else {
                    AppEngine.dismissProgressDialog();
                    AppEngine.showToast(documents, "response", "300 - 400");
                }
            } else {
                AppEngine.dismissProgressDialog();
                AppEngine.showToast(documents, "error", "Null Response");
            }
        } else {
            // The dialog is closed before parsing, so it goes away even when the error body is
            // null and no toast follows.
            AppEngine.dismissProgressDialog();
            okhttp3.ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    // A body without a top-level error object makes getJSONObject throw
                    // JSONException, which the catch turns into a toast.
                    JSONObject jsonError = new JSONObject(errorBody.string());
                    JSONObject error;
                    error = jsonError.getJSONObject("error");

                    if (error.get("message") instanceof String) {

                        AppEngine.showToast(documents, "warning", error.getString("message"));

                    } else if (error.get("message") instanceof JSONObject) {

                        JSONObject jsonObject = error.getJSONObject("message");
                        // Only the first key of the message object is read, and any further keys
                        // are ignored.
                        String key = jsonObject.keys().next();
                        String value = jsonObject.getString(key);

                        if (value.equals("Token Expired")
                                || value.contains("UnexpectedValueException")) {
                            String refreshToken = AppEngine.refreshToken;
                            // The refresh gets this same callback inside the retry task, so a
                            // second expiry on the retried save can trigger another refresh.
                            ApiResponses.refreshAccessToken(documents, refreshToken,
                                    new RetrySaveDocumentsTask(this));
                        } else {
                            AppEngine.showToast(documents, "response", value);
                        }

                    } else if (error.get("message") instanceof JSONArray) {

                        AppEngine.showToast(documents, "response", "Error");

                    } else {
                        AppEngine.showToast(documents, "response", "Error");
                    }

                } catch (IOException | JSONException e) {
                    AppEngine.showToast(documents, "response", e.getMessage());
                }
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ModelUploadImageResponse> call, Throwable t) {
        // Skips the dialog and toast while the activity is finishing, so no UI is touched on a
        // closing screen.
        if (!documents.isFinishing()) {
            AppEngine.dismissProgressDialog();
            AppUtils.showErrorToast(documents, t);
        }
    }

    public final ViewUploadingDocuments documents;
    public final String suffix;
    public final List files;
}
