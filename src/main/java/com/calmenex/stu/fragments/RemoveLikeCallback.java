/*
 * Handles the server's answer to an unlike request by showing the like button again on one feed
 * row and lowering its helpful count by one. The row is looked up by adapter position, so a row
 * with no bound view holder is left alone. An error body reporting an expired token leads to a
 * token refresh with RemoveLikeRetryCallable, which calls removeLike again with the same values.
 */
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

public final class RemoveLikeCallback implements retrofit2.Callback<PostReactionResponse> {
    public final CommunityFeedFragment fragment;
    /**
     * Adapter position of the row; firstId and secondId are the postId and indexPosition given to
     * removeLike, kept only for the retry.
     */
    public final int position;
    public final int firstId;
    public final int secondId;

    public RemoveLikeCallback(CommunityFeedFragment fragment, int position, int firstId, int secondId) {
        this.fragment = fragment;
        this.position = position;
        this.firstId = firstId;
        this.secondId = secondId;
    }

    @Override
    public final void onFailure(retrofit2.Call<PostReactionResponse> call, Throwable t) {
        if (fragment.isAdded()) AppUtils.showErrorToast(fragment.requireActivity(), t);
    }

    @Override
    public final void onResponse(retrofit2.Call<PostReactionResponse> call, retrofit2.Response<PostReactionResponse> response) {
        if (response.isSuccessful() && fragment.isAdded()) {
            PostReactionResponse responseBody = response.body();
            if (responseBody == null) {
                AppEngine.showToast(fragment.requireActivity(), "error", "Null Response");
                return;
            }
            if ((responseBody.getStatus() > 199 && responseBody.getStatus() < 300) && fragment.isAdded()) {
                // Null when the row has no bound view holder, e.g. it scrolled out of view; then
                // nothing is updated here.
                CommunityFeedAdapter.FeedViewHolder holder = (CommunityFeedAdapter.FeedViewHolder) fragment.feedList.findViewHolderForAdapterPosition(position);
                if (holder == null) return;
                holder.likedButton.setVisibility(View.GONE);
                holder.likeButton.setVisibility(View.VISIBLE);
                // The count comes from the label text: "13 Find Helpful" is stripped of letters
                // and spaces to "13", lowered to 12 and written as "12 Find Helpful".
                String helpfulText = holder.helpfulText.getText().toString().replaceAll("[a-zA-Z]", "").replace(" ", "");
                int helpfulValue = Integer.parseInt(helpfulText);
                helpfulValue--;
                holder.helpfulText.setText(helpfulValue + " " + "Find Helpful");
            } else
                AppEngine.showToast(fragment.requireActivity(), "response", "300 - 400");
        } else {
            if (fragment.isAdded()) {
                if (response.errorBody() != null) {
                    try {
                        // Expects {"error":{"message":...}}; a string message is shown as a
                        // warning, and for an object message only the first key's value is used.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string()).getJSONObject("error");
                        if (jsonObject.get("message") instanceof String) {
                            String message = jsonObject.getString("message");
                            AppEngine.showToast(fragment.requireActivity(), "warning", message);
                        } else if (jsonObject.get("message") instanceof JSONObject) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("message");
                            String errorkey = (String) jsonObject1.keys().next();
                            String message = jsonObject1.getString(errorkey);
                            // Either message hands RemoveLikeRetryCallable to the token refresh;
                            // any other message is shown unchanged.
                            if (message.equals("Token Expired") || message.contains("UnexpectedValueException")) {
                                Callable callable = new RemoveLikeRetryCallable(this);
                                ApiResponses.refreshAccessToken(fragment.requireActivity(), AppEngine.refreshToken, callable);
                            } else {
                                AppEngine.showToast(fragment.requireActivity(), "response", message);
                            }
                        } else if (jsonObject.get("message") instanceof JSONArray) {
                            AppEngine.showToast(fragment.requireActivity(), "response", "Error");
                        } else {
                            AppEngine.showToast(fragment.requireActivity(), "response", "Error");
                        }
                    } catch (IOException | JSONException | IllegalStateException e) {
                        AppEngine.showToast(fragment.requireActivity(), "response", e.getMessage());
                    }
                }
            }
        }
    }
}
