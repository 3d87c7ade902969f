/*
 * Handles the reply to the full conversation load. A reply with a 2xx status replaces
 * AppEngine.applicationConversations, saves it and rebinds the list. Only when there is at least
 * one message does it also scroll to the newest message and start the poll loop from that
 * message's last conversation id. An error body shaped as {"error":{"message":...}} becomes a
 * toast, except that a token-expiry message calls ApiResponses.refreshAccessToken with
 * RefreshConversationsCallable, which repeats the load. UI steps run only inside
 * fragment.isAdded() checks, because the reply can arrive after the view is gone.
 */
package com.calmenex.stu.fragments;

import android.app.Activity;
import android.view.View;

import app.adapters.ConversationAdapter;
import app.util.AppUtils;
import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelApplicationConversationsData;
import com.calmenex.stu.model.ModelApplicationConversationsResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConversationLoadCallback implements Callback<ModelApplicationConversationsResponse> {

    /**
     * The fragment, URL and activity are kept so that RefreshConversationsCallable can repeat the
     * same load.
     */
    public final ConversationFragment fragment;
    public final String conversationsUrl;
    public final Activity activity;

    public ConversationLoadCallback(ConversationFragment fragment, String conversationsUrl,
            Activity activity) {
        super();
        this.fragment = fragment;
        this.conversationsUrl = conversationsUrl;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<ModelApplicationConversationsResponse> call, Throwable t) {
        // A failure that arrives after the fragment is detached is dropped without a toast.
        if (fragment.isAdded()) {
            AppUtils.showErrorToast(activity, t);
        }
    }

    @Override
    public final void onResponse(Call<ModelApplicationConversationsResponse> call,
            Response<ModelApplicationConversationsResponse>
                    response) {
        // A success reply while fragment.isAdded() is false also fails the else-if below, so nothing
        // happens.
        if (response.isSuccessful() && fragment.isAdded()) {
            ModelApplicationConversationsResponse conversationsResponse = response.body();
            if (conversationsResponse == null) {
                AppEngine.showToast(fragment.requireActivity(), "error",
                        "Null Response");
                return;
            }
            // Statuses 200 to 299 are accepted: 204 passes, while 300 falls through to the "300 -
            // 400" toast.
            if (conversationsResponse.getStatus() > 199 && conversationsResponse.getStatus() < 300 &&
                    fragment.isAdded()) {
                ModelApplicationConversationsData data = conversationsResponse.getData();
                // An empty thread clears the cache and binds an empty adapter. No poll is started
                // in this branch, so an application with no messages is not polled.
                if (data.getRecordsInfo().size() == 0) {
                    fragment.pbFc.setVisibility(View.GONE);
                    AppEngine.applicationConversations = new ArrayList<>();
                    AppEngine.saveDetails(fragment.requireActivity());
                    fragment.adapter = new ConversationAdapter(fragment.requireActivity(), AppEngine.applicationConversations);
                    fragment.rvFc.setAdapter(fragment.adapter);
                } else {
                    fragment.pbFc.setVisibility(View.GONE);
                    AppEngine.applicationConversations = data.getRecordsInfo();
                    AppEngine.saveDetails(fragment.requireActivity());
                    fragment.adapter = new ConversationAdapter(fragment.requireActivity(), AppEngine.applicationConversations);
                    fragment.rvFc.setAdapter(fragment.adapter);
                    // Shows the newest message: with 5 items this scrolls to position 4.
                    fragment.rvFc.scrollToPosition(fragment.adapter.getItemCount() - 1);
                    int lastConversationId = data.getLastConversationId();
                    fragment.lastConversationId = lastConversationId;

                    // Start polling for messages newer than the last one
                    fragment.nextPageUrl = conversationsUrl + "?lastConversationId=" + lastConversationId;
                    // post queues the runnable with no delay. Each successful poll reposts it, so
                    // the loop runs while fragment.isAdded() holds.
                    fragment.handler.post(fragment.pollRunnable);
                }
            } else {
                AppEngine.showToast(activity, "response", "300 - 400");
            }
            // Runs after both the data branch and the status toast, so the spinner is hidden in
            // either case.
            fragment.pbFc.setVisibility(View.GONE);
        } else if (fragment.isAdded()) {
            fragment.pbFc.setVisibility(View.GONE);
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    // Reading errorBody.string() can throw IOException, and a body that is not
                    // JSON or lacks "error" or "message" throws JSONException. Both end in the
                    // catch block's toast.
                    JSONObject object = new JSONObject(errorBody.string());
                    JSONObject errorObj = object.getJSONObject("error");
                    if (errorObj.get("message") instanceof String) {
                        String message = errorObj.getString("message");
                        AppEngine.showToast(activity, "warning", message);
                    } else if (errorObj.get("message") instanceof JSONObject) {
                        JSONObject msgObj = errorObj.getJSONObject("message");
                        // When message is an object, the value under the first key its iterator
                        // returns is used. For example, {"message":{"token":"Token Expired"}}
                        // yields "Token Expired".
                        String message = msgObj.getString(msgObj.keys().next());
                        if (message.equals("Token Expired") || message.contains("UnexpectedValueException")) {
                            // Refresh the access token, then load the conversations again
                            ApiResponses.refreshAccessToken(this.fragment.requireActivity(),
                                    AppEngine.refreshToken, new RefreshConversationsCallable(this));
                        } else {
                            AppEngine.showToast(activity, "response", message);
                        }
                    } else if (errorObj.get("message") instanceof JSONArray) {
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
