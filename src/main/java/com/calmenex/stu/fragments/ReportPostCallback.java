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

/**
 * Handles the report-post response and closes the progress dialog before any toast.
 */
public final class ReportPostCallback implements mn.d_2<ReportPostResponse> {
    public final Activity activity;
    public final CommunityFeedFragment fragment;
    public final int postId;

    public ReportPostCallback(CommunityFeedFragment fragment, Activity activity, int postId) {
        this.fragment = fragment;
        this.activity = activity;
        this.postId = postId;
    }

    @Override
    public final void onFailure(mn.b_2<ReportPostResponse> call, Throwable t) {
        // The dialog is dismissed before the t() check, so it closes even when no toast follows.
        AppEngine.dismissProgressDialog();
        if (fragment.t())
            AppUtils.showErrorToast(activity, t);
    }

    @Override
    public final void onResponse(mn.b_2<ReportPostResponse> call, mn.p_2<ReportPostResponse> response) {
        if (response.b() && fragment.t()) {
            ReportPostResponse responseBody = response.b;
            if (responseBody == null) {
                AppEngine.dismissProgressDialog();
                AppEngine.showToast(com.calmenex.stu.R(), "error", "Null Response");
                return;
            }
            // Only a body status of 200 to 299 counts as reported; any other status shows the
            // generic range toast.
            if ((responseBody.getStatus() > 199 && responseBody.getStatus() < 300) && fragment.t()) {
                AppEngine.dismissProgressDialog();
                AppEngine.showToast(activity, "success", "Post Reported Successfully");
            } else {
                AppEngine.dismissProgressDialog();
                AppEngine.showToast(com.calmenex.stu.R(), "response", "300 - 400");
            }
        } else {
            if (fragment.t()) {
                AppEngine.dismissProgressDialog();
                if (response.c != null) {
                    try {
                        // Expects the same error body as the feed call: {"error": {"message":
                        // ...}}.
                        JSONObject jsonObject = new JSONObject(response.c.h()).getJSONObject("error");
                        if (jsonObject.get("message") instanceof String) {
                            String message = jsonObject.getString("message");
                            AppEngine.showToast(com.calmenex.stu.R(), "warning", message);
                        } else if (jsonObject.get("message") instanceof JSONObject) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("message");
                            String errorkey = (String) jsonObject1.keys().next();
                            String message = jsonObject1.getString(errorkey);
                            // Token errors refresh and then retry through ReportPostRetryCallable
                            // with the same activity and postId.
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
