/*
 * Handles the reply to the uploaded-documents request made by UploadDocuments. A successful reply
 * whose body status is 2xx is stored in AppEngine.uploadedDocuments, saved, and used to set the
 * count text and Add/View visibility of all five categories. An error reply is parsed as JSON, and
 * a token-expiry message triggers ApiResponses.refreshAccessToken with a
 * TokenRefreshRetryCallable, which refetches through the same activity. Each branch dismisses the
 * progress dialog that onResume may have shown.
 */
package com.calmenex.stu.activities;

import android.view.View;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelUploadedDocumentsResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;
import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;

public final class UploadedDocumentsCallback implements Callback<ModelUploadedDocumentsResponse> {

    public final UploadDocuments documents;

    public UploadedDocumentsCallback(UploadDocuments documents) {
        this.documents = documents;
    }

    @Override
    public void onResponse(Call<ModelUploadedDocumentsResponse> call, Response<ModelUploadedDocumentsResponse> response) {
        // isSuccessful covers HTTP 2xx codes. The body also carries its own status, which is
        // checked separately below.
        if(response.isSuccessful()){
            ModelUploadedDocumentsResponse body = response.body();
            if(body == null){
                AppEngine.dismissProgressDialog();
                AppEngine.showToast(documents, "error", "Null Response");
                return;
            }

            // The body's status must be 200 to 299. Any other value, for example 404, ends in the
            // 300 - 400 toast without touching the views.
            if (body.getStatus() > 199 && body.getStatus() < 300) {
                AppEngine.uploadedDocuments = body;
                AppEngine.saveDetails(documents);
                //set views
                if(AppEngine.uploadedDocuments.getData().getRecordInfo().getEducation().getFiles().size() == 0){
                    documents.educationAddButton.setVisibility(View.VISIBLE);
                    documents.educationViewButton.setVisibility(View.GONE);
                } else {
                    documents.educationAddButton.setVisibility(View.GONE);
                    documents.educationViewButton.setVisibility(View.VISIBLE);
                }
                String eduDocuments;
                eduDocuments = AppEngine.uploadedDocuments.getData().getRecordInfo().getEducation().getFiles().size() + " Documents";
                documents.educationCountView.setText(eduDocuments);

                if(AppEngine.uploadedDocuments.getData().getRecordInfo().getEnglishTestScore().getFiles().size() == 0){
                    documents.englishAddButton.setVisibility(View.VISIBLE);
                    documents.englishViewButton.setVisibility(View.GONE);
                } else {
                    documents.englishAddButton.setVisibility(View.GONE);
                    documents.englishViewButton.setVisibility(View.VISIBLE);
                }
                String engDocuments;
                engDocuments = AppEngine.uploadedDocuments.getData().getRecordInfo().getEnglishTestScore().getFiles().size() + " Documents";
                documents.englishCountView.setText(engDocuments);


                if(AppEngine.uploadedDocuments.getData().getRecordInfo().getWorkExperience().getFiles().size() == 0){
                    documents.workAddButton.setVisibility(View.VISIBLE);
                    documents.workViewButton.setVisibility(View.GONE);
                } else {
                    documents.workAddButton.setVisibility(View.GONE);
                    documents.workViewButton.setVisibility(View.VISIBLE);
                }
                String workDocuments;
                workDocuments = AppEngine.uploadedDocuments.getData().getRecordInfo().getWorkExperience().getFiles().size() + " Documents";
                documents.workCountView.setText(workDocuments);


                if(AppEngine.uploadedDocuments.getData().getRecordInfo().getPassport().getFiles().size() == 0){
                    documents.passportAddButton.setVisibility(View.VISIBLE);
                    documents.passportViewButton.setVisibility(View.GONE);
                } else {
                    documents.passportAddButton.setVisibility(View.GONE);
                    documents.passportViewButton.setVisibility(View.VISIBLE);
                }
                String passportDocuments;
                passportDocuments = AppEngine.uploadedDocuments.getData().getRecordInfo().getPassport().getFiles().size() + " Documents";
                documents.passportCountView.setText(passportDocuments);


                if(AppEngine.uploadedDocuments.getData().getRecordInfo().getOther().getFiles().size() == 0){
                    documents.otherAddButton.setVisibility(View.VISIBLE);
                    documents.otherViewButton.setVisibility(View.GONE);
                } else {
                    documents.otherAddButton.setVisibility(View.GONE);
                    documents.otherViewButton.setVisibility(View.VISIBLE);
                }
                String otherDocuments;
                otherDocuments = AppEngine.uploadedDocuments.getData().getRecordInfo().getOther().getFiles().size() + " Documents";
                documents.otherCountView.setText(otherDocuments);


                // This dismisses the progress dialog that onResume shows.
                AppEngine.dismissProgressDialog();
            }
            else{
                AppEngine.dismissProgressDialog();
                AppEngine.showToast(documents, "response", "300 - 400");
            }
        }
        else{
            AppEngine.dismissProgressDialog();
            // A non-2xx HTTP reply. The error body is read as {error:{message:...}}, where message
            // may be a string, an object or an array.
            ResponseBody errBody = response.errorBody();
            if(errBody != null) {
                try {
                    // string() reads the whole body, which OkHttp allows only once, so it is
                    // parsed a single time here.
                    JSONObject jObjError = new JSONObject(errBody.string());
                    JSONObject errorObj = jObjError.getJSONObject("error");
                    if (errorObj.get("message") instanceof String) {
                        AppEngine.showToast(documents, "warning", errorObj.getString("message"));
                    } else if (errorObj.get("message") instanceof JSONObject) {
                        JSONObject obj = errorObj.getJSONObject("message");

                        // Only the first key of the message object is read. Its value decides
                        // between a token refresh and showing it as a toast.
                        Iterator<String> keys = obj.keys();
                        String key = keys.next();
                        String msg = obj.getString(key);
                        // Example: {error:{message:{token:"Token Expired"}}} starts a refresh. The
                        // callable then reloads saved details and calls fetchUploadedDocuments
                        // again, which enqueues a new callback.
                        if (msg.equals("Token Expired") || msg.contains("UnexpectedValueException")) {
                            ApiResponses.refreshAccessToken(documents, AppEngine.refreshToken, new TokenRefreshRetryCallable(this));
                        } else {
                            AppEngine.showToast(documents, "response", msg);
                        }
                    } else if (errorObj.get("message") instanceof JSONArray) {
                        AppEngine.showToast(documents, "response", "Error");
                    } else {
                        AppEngine.showToast(documents, "response", "Error");
                    }
                } catch (IOException | JSONException e) {
                    AppEngine.showToast(documents, "response", "300 - 400");
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ModelUploadedDocumentsResponse> call, Throwable t) {
        AppEngine.dismissProgressDialog();
        // Network or conversion failures end here. The toast is skipped while the activity is
        // finishing, so none is raised against a closing screen.
        if(!documents.isFinishing()) AppUtils.showErrorToast(documents, t);
    }
}
