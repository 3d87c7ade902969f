/*
 * Handles the reply to Comments.reportComment with the same checks as GetCommentCallback. In the
 * branches of onResponse, it also dismisses the progress dialog that MenuItemClickListener showed.
 * Success needs a 2xx HTTP code and a body status of 200 to 299. A token error in the error body
 * refreshes the token and resends the report for the same commentId through RetryReportComment.
 */
package com.calmenex.stu.activities;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.mod.de1.reportComment.ReportCommentResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.ResponseBody;

public final class ReportCommentCallback implements Callback<ReportCommentResponse> {

    public final Comments comments;
    /**
     * Kept only so that the retry reports the same comment.
     */
    public final int commentId;

    public ReportCommentCallback(Comments comments, int commentId) {
        this.comments = comments;
        this.commentId = commentId;
    }

    @Override
    public final void onResponse(Call<ReportCommentResponse> call, Response<ReportCommentResponse> response) {
        if (response.isSuccessful()) { /* status code 200 - 300 success */

            ReportCommentResponse response2 = response.body();
            // Each branch of the successful-response path dismisses the dialog before its toast.
            if (response2 == null) {AppEngine.dismissProgressDialog(); AppEngine.showToast(comments, "error", "Null Response");}
            else {
                if (response2.getStatus() > 199 && response2.getStatus() < 300) { /* Status code successfully without any error */
                    AppEngine.dismissProgressDialog();
                    AppEngine.showToast(comments, "success", "Comments Reported Successfully");
                } else {AppEngine.dismissProgressDialog(); AppEngine.showToast(comments, "response", "300 - 400");}
            }

        } else {
            // The dialog is dismissed before the error body is read. The retry calls reportComment
            // directly, so the dialog is not shown again for the resent request.
            AppEngine.dismissProgressDialog();
            ResponseBody errorResponse = response.errorBody();
            if (errorResponse != null) {
                try {
                    JSONObject json = new JSONObject(errorResponse.string());
                    JSONObject statusPair = json.getJSONObject("error"); /* getJSONObject when key-value pair */
                    if (statusPair.get("message") instanceof String) { /* get("message") key is used to get value */
                        AppEngine.showToast(comments, "warning", statusPair.getString("message"));
                    } else if (statusPair.get("message") instanceof JSONObject) {
                        JSONObject statusPair3 = statusPair.getJSONObject("message");
                        // The value of the message object's first key is compared with the
                        // token-error texts.
                        String errorMessage2 = statusPair3.getString(statusPair3.keys().next());
                        if (errorMessage2.equals("Token Expired") || errorMessage2.contains("UnexpectedValueException")) {
                            ApiResponses.refreshAccessToken(comments, AppEngine.refreshToken, new RetryReportComment(this));
                        } else {AppEngine.showToast(comments, "response", errorMessage2);}
                    } else if (statusPair.get("message") instanceof JSONArray) {
                        AppEngine.showToast(comments, "response", "Error");
                    } else {AppEngine.showToast(comments, "response", "Error");}
                } catch (IOException | JSONException e) {AppEngine.showToast(comments, "response", e.getMessage());}
            }
        }
    }

    @Override
    public final void onFailure(Call<ReportCommentResponse> call, Throwable t) {
        // If the activity is finishing, neither the dismiss nor the toast runs.
        if (!comments.isFinishing()) {AppEngine.dismissProgressDialog(); AppUtils.showErrorToast(comments, t);}
    }

}
