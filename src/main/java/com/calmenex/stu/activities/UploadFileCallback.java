/*
 * Handles the server reply to one file upload started by ViewUploadingDocuments.uploadFile. A 2xx
 * HTTP reply whose body status is in 200–299 appends the returned file info to the activity's
 * uploadedDocuments list and sets documentsUploaded. The activity's upload button later sends that
 * list in the save request. Other replies show a toast. A JSON error reporting an expired token
 * triggers a token refresh that carries a RetryUploadFileTask for the same file and suffix.
 */
package com.calmenex.stu.activities;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelUploadImageRecordInfo;
import com.calmenex.stu.model.ModelUploadImageResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;

public final class UploadFileCallback implements retrofit2.Callback<ModelUploadImageResponse> {
    /**
     * Holds the file and suffix so the retry task can repeat the exact upload.
     */
    public UploadFileCallback(ViewUploadingDocuments documents, File file, String suffix) {
        this.documents = documents;
        this.file = file;
        this.suffix = suffix;
    }

    @Override
    public void onResponse(retrofit2.Call<ModelUploadImageResponse> call,
                           retrofit2.Response<ModelUploadImageResponse> response) {
        if (response.isSuccessful()) {
            ModelUploadImageResponse modelUploadImageResponse = response.body();
            if (modelUploadImageResponse != null) {
                if (modelUploadImageResponse.getStatus() > 199
                        && modelUploadImageResponse.getStatus() < 300) {

                    ModelUploadImageRecordInfo imageInfo =
                            modelUploadImageResponse.getData().getFileInfo();

                    // The list is created lazily on the first successful upload, so it stays null
                    // until then and the upload button ignores taps before that.
                    if (documents.uploadedDocuments == null) {
                        documents.uploadedDocuments = new ArrayList<>();
                    }
                    // Each success appends, so the list can hold entries that the save step later
                    // collapses when FileSizeComparator ranks them as equal.
                    documents.uploadedDocuments.add(imageInfo);
                    documents.documentsUploaded = true;

                } else {
                    // Unlike the save callback, no progress dialog is dismissed on any branch
                    // here.
                    AppEngine.showToast(documents, "response", "300 - 400");
                }
            } else {
                AppEngine.showToast(documents, "error", "Null Response");
            }
        } else {
            okhttp3.ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    JSONObject jsonError = new JSONObject(errorBody.string());
                    JSONObject error;
                    error = jsonError.getJSONObject("error");

                    if (error.get("message") instanceof String) {

                        AppEngine.showToast(documents, "warning", error.getString("message"));

                    } else if (error.get("message") instanceof JSONObject) {

                        JSONObject jsonObject = error.getJSONObject("message");
                        // Only the first key of the message object is examined.
                        String key = jsonObject.keys().next();
                        String value = jsonObject.getString(key);

                        if (value.equals("Token Expired")
                                || value.contains("UnexpectedValueException")) {

                            String refreshToken = AppEngine.refreshToken;
                            // A second expiry on the retried upload reaches this callback again
                            // and can refresh once more.
                            ApiResponses.refreshAccessToken(documents, refreshToken,
                                    new RetryUploadFileTask(this));

                        } else {
                            AppEngine.showToast(documents, "response", value);
                        }

                    } else if (error.get("message") instanceof JSONArray) {

                        AppEngine.showToast(documents, "response", "Error");

                    } else {
                        AppEngine.showToast(documents, "response", "Error");
                    }

                } catch (IOException | JSONException e) {
                    // Covers failures reading the error body and JSON that lacks the error object
                    // or a string value under the first key.
                    AppEngine.showToast(documents, "response", e.getMessage());
                }
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ModelUploadImageResponse> call, Throwable t) {
        if (!documents.isFinishing()) AppUtils.showErrorToast(documents, t);
    }

    public final ViewUploadingDocuments documents;
    public final File file;
    public final String suffix;
}
