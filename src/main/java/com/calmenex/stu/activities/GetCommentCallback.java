/*
 * Handles the reply to Comments.loadComments. Success needs a 2xx HTTP code plus a body whose own
 * status is 200 to 299; it then swaps in a new CommentsAdapter. Other outcomes end in a toast,
 * except a token error in the error body. That case refreshes the access token and reloads the
 * same url through RetryLoadComments. An unsuccessful reply with no error body shows nothing.
 */
package com.calmenex.stu.activities;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.mod.de1.getComment.GetCommentResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.CommentsAdapter;
import app.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.ResponseBody;

public final class GetCommentCallback implements Callback<GetCommentResponse> {

    public final Comments comments;
    public final String url;

    public GetCommentCallback(Comments comments, String url) {
        this.comments = comments;
        this.url = url;
    }

    @Override
    public final void onResponse(Call<GetCommentResponse> call, Response<GetCommentResponse> response) {
        if (response.isSuccessful()) { /* status code 200 - 300 success */

            GetCommentResponse response2 = response.body();
            if (response2 == null) {AppEngine.showToast(comments, "error", "Null Response");}
            else {
                // The body status is checked separately from the HTTP code. For example, HTTP 200
                // with a body status of 404 gives the "300 - 400" toast.
                if (response2.getStatus() > 199 && response2.getStatus() < 300) { /* Status code successfully without any error */
                    // The new adapter replaces the empty one set up in Comments.onCreate.
                    CommentsAdapter adapter = new CommentsAdapter(comments, response2.getData().getRecordsInfo());
                    comments.commentsList.setAdapter(adapter);
                } else AppEngine.showToast(comments, "response", "300 - 400");
            }

        } else {
            ResponseBody errorResponse = response.errorBody();
            if (errorResponse != null) {
                try {
                    // Expects a shape like {"error":{"message":...}}. A missing "error" key throws
                    // JSONException, which the catch below turns into a toast.
                    JSONObject json = new JSONObject(errorResponse.string());
                    JSONObject statusPair = json.getJSONObject("error"); /* getJSONObject when key-value pair */
                    if (statusPair.get("message") instanceof String) { /* get("message") key is used to get value */
                        AppEngine.showToast(comments, "warning", statusPair.getString("message"));
                    } else if (statusPair.get("message") instanceof JSONObject) {
                        JSONObject statusPair3 = statusPair.getJSONObject("message");
                        String errorMessage2 = statusPair3.getString(statusPair3.keys().next());
                        if (errorMessage2.equals("Token Expired") || errorMessage2.contains("UnexpectedValueException")) {
                            ApiResponses.refreshAccessToken(comments, AppEngine.refreshToken, new RetryLoadComments(this));
                        } else {
                            AppEngine.showToast(comments, "response", errorMessage2);
                        }
                    } else if (statusPair.get("message") instanceof JSONArray) {
                        AppEngine.showToast(comments, "response", "Error");
                    } else {
                        AppEngine.showToast(comments, "response", "Error");
                    }
                } catch (IOException | JSONException e) { AppEngine.showToast(comments, "response", e.getMessage()); }
            }
        }
    }

    @Override
    public final void onFailure(Call<GetCommentResponse> call, Throwable t) {if (!comments.isFinishing()) {AppUtils.showErrorToast(comments, t);}}

}
