/*
 * Ends a report request for one post by dismissing AppEngine's progress dialog and showing a toast
 * for success, for a body status outside 200 to 299, or for a server error. A JSON error whose
 * message reports an expired token leads to a token refresh with ReportPostRetryCallable, which
 * calls reportPost again for the same post.
 */
package com.calmenex.stu.fragments;

import android.app.Activity;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.mod.de1.reportPost.ReportPostResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import app.util.AppUtils;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReportPostCallback implements retrofit2.Callback<ReportPostResponse> {
    /**
     * The activity given to reportPost, used for most toasts and for the retry; some toasts use
     * fragment.requireActivity() instead.
     */
    public final Activity activity;
    public final CommunityFeedFragment fragment;
    public final int postId;

    public ReportPostCallback(CommunityFeedFragment fragment, Activity activity, int postId) {
        this.fragment = fragment;
        this.activity = activity;
        this.postId = postId;
    }

    @Override
    public final void onFailure(retrofit2.Call<ReportPostResponse> call, Throwable t) {
        // The dialog is dismissed before the isAdded() check, so it closes even when no toast follows.
        AppEngine.dismissProgressDialog();
        if (fragment.isAdded())
            AppUtils.showErrorToast(activity, t);
    }

    @Override
    public final void onResponse(retrofit2.Call<ReportPostResponse> call, retrofit2.Response<ReportPostResponse> response) {
        if (response.isSuccessful() && fragment.isAdded()) {
            ReportPostResponse responseBody = response.body();
            if (responseBody == null) {
                AppEngine.dismissProgressDialog();
                AppEngine.showToast(fragment.requireActivity(), "error", "Null Response");
                return;
            }
            if ((responseBody.getStatus() > 199 && responseBody.getStatus() < 300) && fragment.isAdded()) {
                AppEngine.dismissProgressDialog();
                AppEngine.showToast(activity, "success", "Post Reported Successfully");
            } else {
                AppEngine.dismissProgressDialog();
                AppEngine.showToast(fragment.requireActivity(), "response", "300 - 400");
            }
        } else {
            if (fragment.isAdded()) {
                // Dismissed before the error body is read, so the dialog is closed on every path
                // of this branch, including the retry path.
                AppEngine.dismissProgressDialog();
                if (response.errorBody() != null) {
                    try {
                        // Expects {"error":{"message":...}}; a string message becomes a warning
                        // toast, an object message is read by its first key, and an array or
                        // anything else gives a generic error toast.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string()).getJSONObject("error");
                        if (jsonObject.get("message") instanceof String) {
                            String message = jsonObject.getString("message");
                            AppEngine.showToast(fragment.requireActivity(), "warning", message);
                        } else if (jsonObject.get("message") instanceof JSONObject) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("message");
                            String errorkey = (String) jsonObject1.keys().next();
                            String message = jsonObject1.getString(errorkey);
                            // These two messages start the token refresh; reportPost itself shows
                            // no dialog, so the repeated report runs with the dialog already
                            // closed.
                            if (message.equals("Token Expired") || message.contains("UnexpectedValueException")) {
                                Callable callable = new ReportPostRetryCallable(this);
                                ApiResponses.refreshAccessToken(activity, AppEngine.refreshToken, callable);
                            } else {
                                AppEngine.showToast(activity, "response", message);
                            }
                        } else if (jsonObject.get("message") instanceof JSONArray) {
                            AppEngine.showToast(activity, "response", "Error");
                        } else {
                            AppEngine.showToast(activity, "response", "Error");
                        }
                    } catch (IOException | JSONException | IllegalStateException e) {
                        AppEngine.showToast(activity, "response", e.getMessage());
                    }
                }
            }
        }
    }
}
