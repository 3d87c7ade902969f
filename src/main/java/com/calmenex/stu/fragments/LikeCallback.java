package com.calmenex.stu.fragments;

import android.view.View;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.mod.de1.postReaction.PostReactionResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import app.adapters.CommunityFeedAdapter;
import app.util.AppUtils;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles a like response. firstId and secondId hold the postId and indexPosition passed to
 * likePost, in that order.
 */
public final class LikeCallback implements mn.d_2<PostReactionResponse> {
    public final CommunityFeedFragment fragment;
    public final int position;
    public final int firstId;
    public final int secondId;

    public LikeCallback(CommunityFeedFragment fragment, int position, int firstId, int secondId) {
        this.fragment = fragment;
        this.position = position;
        this.firstId = firstId;
        this.secondId = secondId;
    }

    @Override
    public final void onFailure(mn.b_2<PostReactionResponse> call, Throwable t) {
        if (fragment.t()) AppUtils.showErrorToast(com.calmenex.stu.R(), t);
    }

    @Override
    public final void onResponse(mn.b_2<PostReactionResponse> call, mn.p_2<PostReactionResponse> response) {
        if (response.b() && fragment.t()) {
            PostReactionResponse responseBody = response.b;
            if (responseBody == null) {
                AppEngine.showToast(com.calmenex.stu.R(), "error", "Null Response");
                return;
            }
            if ((responseBody.getStatus() > 199 && responseBody.getStatus() < 300) && fragment.t()) {
                // The row is found by the adapter position captured when the like was sent, and
                // its counter is changed in place rather than reloaded.
                CommunityFeedAdapter.FeedViewHolder holder = (CommunityFeedAdapter.FeedViewHolder) fragment.feedList.F(position);
                holder.likeButton.setVisibility(View.GONE);
                holder.likedButton.setVisibility(View.VISIBLE);
                // The count is parsed back from the label by removing letters and spaces, so "12
                // Find Helpful" becomes 12 and is shown as "13 Find Helpful". Any other character
                // left over makes parseInt throw NumberFormatException.
                String helpfulText = holder.helpfulText.getText().toString().replaceAll("[a-zA-Z]", "").replace(" ", "");
                int helpfulValue = Integer.parseInt(helpfulText);
                helpfulValue++;
                holder.helpfulText.setText(helpfulValue + " " + "Find Helpful");
            } else
                AppEngine.showToast(com.calmenex.stu.R(), "response", "300 - 400");
        } else {
            if (fragment.t()) {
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
                            // Token errors refresh and then repeat the like through
                            // LikeRetryCallable.
                            if (message.equals("Token Expired") || message.contains("UnexpectedValueException")) {
                                Callable callable = new LikeRetryCallable(this);
                                ApiResponses.refreshAccessToken(com.calmenex.stu.R(), AppEngine.refreshToken, callable);
                            } else {
                                AppEngine.showToast(com.calmenex.stu.R(), "response", message);
                            }
                        } else if (jsonObject.get("message") instanceof JSONArray) {
                            AppEngine.showToast(com.calmenex.stu.R(), "response", "Error");
                        } else {
                            AppEngine.showToast(com.calmenex.stu.R(), "response", "Error");
                        }
                    } catch (IOException | JSONException | IllegalStateException e) {
                        AppEngine.showToast(com.calmenex.stu.R(), "response", e.getMessage());
                    }
                }
            }
        }
    }
}
