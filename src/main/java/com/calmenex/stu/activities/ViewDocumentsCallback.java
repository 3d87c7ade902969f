/*
 * Handles the result of the uploaded-documents request queued by
 * ViewDocuments.loadUploadedDocuments. A body status from 200 to 299 stores the response in
 * AppEngine, saves it, and rebuilds the screen's adapter for the current category. An HTTP error
 * body is parsed as JSON; an expired-token message starts a token refresh whose
 * DocumentsRetryCallable reloads saved details and queues the request again. The progress dialog
 * is dismissed on the failure path and on both status outcomes.
 */
package com.calmenex.stu.activities;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelUploadedDocumentsResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;

import app.adapters.DocumentAdapter;
import app.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ViewDocumentsCallback implements Callback<ModelUploadedDocumentsResponse> {
    public final ViewDocuments viewDocuments;

    public ViewDocumentsCallback(ViewDocuments viewDocuments) {
        this.viewDocuments = viewDocuments;
    }

    @Override
    public void onResponse(Call<ModelUploadedDocumentsResponse> call, Response<ModelUploadedDocumentsResponse> response) {
        if (response.isSuccessful()) {
            // Get response body directly from response
            ModelUploadedDocumentsResponse responseBodyResponse = response.body();
            if (responseBodyResponse == null) {
                AppEngine.showToast(viewDocuments, "error", "Null Response");
                return;
            }
            // Only a body status from 200 to 299 counts as success. Otherwise the progress dialog
            // is dismissed and a toast is shown.
            if (responseBodyResponse.getStatus() > 199 && responseBodyResponse.getStatus() < 300) {
                // Stored first because the switch below reads the files back from
                // AppEngine.uploadedDocuments, and ViewDocuments.onCreate reads the same cache the
                // next time the screen opens.
                AppEngine.uploadedDocuments = responseBodyResponse;
                AppEngine.saveDetails(viewDocuments);
                // Uses the same keys as ViewDocuments.onCreate, which replaces a null
                // AppEngine.documentCategory with "other"; switching on a null string throws.
                switch (AppEngine.documentCategory) {
                    case "passport":
                        viewDocuments.documentsAdapter = new DocumentAdapter(viewDocuments, AppEngine.uploadedDocuments.getData().getRecordInfo().getPassport().getFiles());
                        break;
                    case "education_detail":
                        viewDocuments.documentsAdapter = new DocumentAdapter(viewDocuments, AppEngine.uploadedDocuments.getData().getRecordInfo().getEducation().getFiles());
                        break;
                    case "work_experience":
                        viewDocuments.documentsAdapter = new DocumentAdapter(viewDocuments, AppEngine.uploadedDocuments.getData().getRecordInfo().getWorkExperience().getFiles());
                        break;
                    case "test_score":
                        viewDocuments.documentsAdapter = new DocumentAdapter(viewDocuments, AppEngine.uploadedDocuments.getData().getRecordInfo().getEnglishTestScore().getFiles());
                        break;
                    default:
                        viewDocuments.documentsAdapter = new DocumentAdapter(viewDocuments, AppEngine.uploadedDocuments.getData().getRecordInfo().getOther().getFiles());
                        break;
                }
                // The new adapter replaces the one from onCreate, or is the first one when the
                // cache was empty at start.
                viewDocuments.documentsRecyclerView.setAdapter(viewDocuments.documentsAdapter);
                AppEngine.dismissProgressDialog();
            } else {
                AppEngine.dismissProgressDialog();
                AppEngine.showToast(viewDocuments, "response", "300 - 400");
            }
        } else {
            // Dismissed before parsing so an error in the body cannot leave the dialog up.
            AppEngine.dismissProgressDialog();
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    JSONObject jsonObject = new JSONObject(errorBody.string());
                    JSONObject errorObject = jsonObject.getJSONObject("error");
                    // The "message" value may be a string, an object or an array; only the object
                    // form can trigger a token refresh.
                    if (errorObject.get("message") instanceof String)
                        AppEngine.showToast(viewDocuments, "warning", errorObject.getString("message"));
                    else if (errorObject.get("message") instanceof JSONObject) {
                        JSONObject message = errorObject.getJSONObject("message");
                        // Only the first key is read: {"token":"Token Expired"} yields "Token
                        // Expired" and starts the refresh, while any other text is shown as a
                        // toast.
                        String messageKey = message.keys().next();
                        String messageValue = message.getString(messageKey);
                        if (messageValue.equals("Token Expired") || messageValue.contains("UnexpectedValueException"))
                            ApiResponses.refreshAccessToken(viewDocuments, AppEngine.refreshToken, new DocumentsRetryCallable(this));
                        else
                            AppEngine.showToast(viewDocuments, "response", messageValue);
                    }else if (errorObject.get("message") instanceof JSONArray)
                        AppEngine.showToast(viewDocuments, "response", "Error");
                    else
                        AppEngine.showToast(viewDocuments, "response", "Error");
                } catch (IOException | JSONException ioException) {
                    // Covers unreadable bodies and JSON missing the "error" object.
                    AppEngine.showToast(viewDocuments, "response", ioException.getMessage());
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ModelUploadedDocumentsResponse> call, Throwable t) {
        AppEngine.dismissProgressDialog();
        // The toast is skipped once the screen is finishing; the dialog is dismissed either way.
        if (!viewDocuments.isFinishing())
            AppUtils.showErrorToast(viewDocuments, t);
    }
}
