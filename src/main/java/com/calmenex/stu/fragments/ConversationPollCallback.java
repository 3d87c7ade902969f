/*
 * Handles each poll reply for ConversationFragment. On a 2xx reply that reports new records, it
 * appends them to the cached thread, saves it, rebinds the list, scrolls to the newest message and
 * advances nextPageUrl to the new last conversation id. After any 2xx reply it then reposts the
 * poll runnable. Every other outcome (network failure, null body, non-2xx status or error body)
 * shows at most a toast and does not repost. That ends the loop until a successful load starts it
 * again.
 */
package com.calmenex.stu.fragments;

import app.util.AppUtils;
import app.adapters.ConversationAdapter;
import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelApplicationConversationsData;
import com.calmenex.stu.model.ModelApplicationConversationsResponse;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConversationPollCallback implements Callback<ModelApplicationConversationsResponse> {

    /**
     * The runnable gives access to the fragment and to the shared handler used for reposting.
     */
    public final ConversationPollRunnable runnable;

    public ConversationPollCallback(ConversationPollRunnable runnable) {
        super();
        this.runnable = runnable;
    }

    @Override
    public final void onFailure(Call<ModelApplicationConversationsResponse> call, Throwable t) {
        if (runnable.fragment.isAdded()) {
            AppUtils.showErrorToast(runnable.fragment.requireActivity(), t);
        }
    }

    @Override
    public final void onResponse(Call<ModelApplicationConversationsResponse> call,
            Response<ModelApplicationConversationsResponse>
                    response) {
        if (response.isSuccessful() && runnable.fragment.isAdded()) {
            ModelApplicationConversationsResponse conversationsResponse = response.body();
            if (conversationsResponse == null) {
                AppEngine.showToast(runnable.fragment.requireActivity(), "error",
                        "Null Response");
                return;
            }
            if (conversationsResponse.getStatus() > 199 && conversationsResponse.getStatus() < 300 &&
                    runnable.fragment.isAdded()) {
                ModelApplicationConversationsData data = conversationsResponse.getData();
                // Without new records the list is left alone and nextPageUrl keeps the same id, so
                // the next poll asks again from the same point.
                if (data.isHasNewRecord()) {
                    // Append the new messages to the ones already shown
                    runnable.fragment.conversations = new ArrayList<>(AppEngine.applicationConversations);
                    runnable.fragment.conversations.addAll(data.getRecordsInfo());
                    AppEngine.applicationConversations = runnable.fragment.conversations;
                    AppEngine.saveDetails(runnable.fragment.requireActivity());
                    AppEngine.loadSavedDetails(runnable.fragment.requireActivity());
                    runnable.fragment.adapter = new ConversationAdapter(runnable.fragment.requireActivity(), AppEngine.applicationConversations);
                    runnable.fragment.rvFc.setAdapter(runnable.fragment.adapter);
                    runnable.fragment.rvFc.scrollToPosition(runnable.fragment.adapter.getItemCount() - 1);
                    int lastConversationId = data.getLastConversationId();
                    runnable.fragment.lastConversationId = lastConversationId;

                    runnable.fragment.nextPageUrl = runnable.fragment.conversationsUrl + "?lastConversationId="
                            + lastConversationId;
                }
                // Schedule the next poll
                runnable.fragment.handler.removeCallbacks(runnable.fragment.pollRunnable, null);
                runnable.fragment.handler.post(runnable.fragment.pollRunnable);
            } else {
                // This branch does not repost, so polling stops here.
                AppEngine.showToast(runnable.fragment.requireActivity(), "response", "300 - 400");
            }
        } else if (runnable.fragment.isAdded()) {
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    JSONObject object = new JSONObject(errorBody.string());
                    JSONObject errorObj = object.getJSONObject("error");
                    if (errorObj.get("message") instanceof String) {
                        String message = errorObj.getString("message");
                        AppEngine.showToast(runnable.fragment.requireActivity(), "warning", message);
                    } else if (errorObj.get("message") instanceof JSONObject) {
                        JSONObject msgObj = errorObj.getJSONObject("message");
                        // Takes the first key's value as the initial load does, but only shows it;
                        // a token-expiry message triggers no refresh here.
                        String message = msgObj.getString(msgObj.keys().next());
                        AppEngine.showToast(runnable.fragment.requireActivity(), "response", message);
                    } else if (errorObj.get("message") instanceof JSONArray) {
                        AppEngine.showToast(runnable.fragment.requireActivity(), "response", "Error");
                    } else {
                        AppEngine.showToast(runnable.fragment.requireActivity(), "response", "Error");
                    }
                } catch (IOException | JSONException | IllegalStateException e) {
                    AppEngine.showToast(runnable.fragment.requireActivity(), "response", e.getMessage());
                }
            }
        }
    }
}
