/*
 * Shows an unlike on its feed row once the server confirms it. A 2xx reply whose body status is
 * also 2xx swaps the liked button back for the like button and lowers the helpful count by one.
 * Other errors are toasted, but an expired token is refreshed first, and then UnlikeRetryTask
 * calls unlikePost again with the same ids and position.
 */
package com.calmenex.stu.fragments;

import android.view.View;

import app.adapters.CommunityFeedAdapter;
import app.util.AppUtils;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.mod.de1.postReaction.PostReactionResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UnlikeResponseCallback implements Callback<PostReactionResponse> {
    public final CommunityFollowingFragment fragment;
    /**
     * The adapter position of the post. The ids are kept so UnlikeRetryTask can resend the
     * request.
     */
    public final int position;
    public final int postId;
    public final int userId;

    public UnlikeResponseCallback(CommunityFollowingFragment fragment, int position, int postId, int userId) {
        this.fragment = fragment;
        this.position = position;
        this.postId = postId;
        this.userId = userId;
    }

    @Override
    public void onResponse(Call<PostReactionResponse> call, Response<PostReactionResponse> response) {
        if (response.isSuccessful() && fragment.isAdded()) {
            PostReactionResponse postReactionResponse = response.body();

            if (postReactionResponse == null) {
                AppEngine.showToast(fragment.requireActivity(), "error", "Null Response");
            } else {
                // Both the HTTP reply and the body's own status, from 200 to 299, must signal
                // success.
                if (postReactionResponse.getStatus() > 199 && postReactionResponse.getStatus() < 300 && fragment.isAdded()) {
                    // This returns null when the row at position is not currently laid out, and
                    // then the row is left as it is.
                    CommunityFeedAdapter.FeedViewHolder post = (CommunityFeedAdapter.FeedViewHolder) fragment.mBinding.rv.findViewHolderForAdapterPosition(position);
                    if (post == null) return;
                    post.likedButton.setVisibility(View.GONE);
                    post.likeButton.setVisibility(View.VISIBLE);

                    // Letters and spaces are stripped before parsing, so "12 Find Helpful" becomes
                    // "12". Anything else left in the text makes parseInt throw
                    // NumberFormatException.
                    int currentLikes = Integer.parseInt(post.helpfulText
                            .getText().toString().replaceAll("[a-zA-Z]", "").replace(" ", ""));


                    // With 12 read, the row now shows "11 Find Helpful".
                    post.helpfulText.setText((currentLikes - 1) + " Find Helpful");

                } else {
                    AppEngine.showToast(fragment.requireActivity(), "response", "300 - 400");
                }
            }

        } else {
            //if fragment is attached to activity
            if (fragment.isAdded()) {
                //get error body
                ResponseBody responseBody = response.errorBody();
                // An error reply without a body shows nothing.
                if (responseBody == null) return;

                try {
                    // The expected shape is {"error": {"message": ...}}. A string message becomes
                    // a warning, an object's first value is checked for an expired token, and
                    // other types show Error.
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    JSONObject errorObject = jsonObject.getJSONObject("error");
                    if (errorObject.get("message") instanceof String) {
                        String error = errorObject.getString("message");
                        AppEngine.showToast(fragment.requireActivity(), "warning", error);
                    } else if (errorObject.get("message") instanceof JSONObject) {
                        JSONObject message = errorObject.getJSONObject("message");

                        String key = message.keys().next();
                        String error = message.getString(key);
                        if (error.equals("Token Expired") || error.contains("UnexpectedValueException")) {
                            // After the refresh, UnlikeRetryTask reloads the saved details and
                            // calls unlikePost, whose new callback handles the retry's reply.
                            ApiResponses.refreshAccessToken(fragment.requireActivity(), AppEngine.refreshToken, new UnlikeRetryTask(this));
                        } else {
                            AppEngine.showToast(fragment.requireActivity(), "response", error);
                        }
                    } else if (errorObject.get("message") instanceof JSONArray) {
                        AppEngine.showToast(fragment.requireActivity(), "response", "Error");
                    } else {
                        AppEngine.showToast(fragment.requireActivity(), "response", "Error");
                    }
                } catch (IOException | JSONException | IllegalStateException e) {
                    // Reached when the body cannot be read or is not the expected JSON.
                    AppEngine.showToast(fragment.requireActivity(), "response", e.getMessage());
                }
            }
        }
    }

    @Override
    public void onFailure(Call<PostReactionResponse> call, Throwable throwable) {
        if (fragment.isAdded()) {
            // Transport failures are shown only while the fragment is attached, because
            // requireActivity needs it.
            AppUtils.showErrorToast(fragment.requireActivity(), throwable);
        }
    }
}
