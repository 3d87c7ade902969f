package com.calmenex.stu.fragments;

import app.util.AppUtils;
import app.adapters.ConversationAdapter;
import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelApplicationConversationsData;
import com.calmenex.stu.model.ModelApplicationConversationsResponse;

import java.io.IOException;
import java.util.ArrayList;

import mn.b_2;
import mn.d_2;
import mn.p_2;
import ol.e0_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles one poll reply. It appends new messages, advances lastConversationId and schedules the
 * next poll.
 */
public final class ConversationPollCallback implements d_2<ModelApplicationConversationsResponse> {

    public final ConversationPollRunnable runnable;

    public ConversationPollCallback(ConversationPollRunnable runnable) {
        super();
        this.runnable = runnable;
    }

    @Override
    public final void onFailure(b_2<ModelApplicationConversationsResponse> call, Throwable t) {
        if (runnable.fragment.t()) {
            AppUtils.showErrorToast(com.calmenex.stu.R(), t);
        }
    }

    @Override
    public final void onResponse(b_2<ModelApplicationConversationsResponse> call,
            p_2<ModelApplicationConversationsResponse>
                    response) {
        if (response.b() && runnable.fragment.t()) {
            ModelApplicationConversationsResponse conversationsResponse = response.b;
            if (conversationsResponse == null) {
                AppEngine.showToast(com.calmenex.stu.R(), "error",
                        "Null Response");
                return;
            }
            if (conversationsResponse.getStatus() > 199 && conversationsResponse.getStatus() < 300 &&
                    runnable.fragment.t()) {
                ModelApplicationConversationsData data = conversationsResponse.getData();
                // With no new records nothing changes, but the next poll is still posted with the
                // same URL.
                if (data.isHasNewRecord()) {
                    // Append the new messages to the ones already shown
                    runnable.fragment.conversations = new ArrayList<>(AppEngine.applicationConversations);
                    runnable.fragment.conversations.addAll(data.getRecordsInfo());
                    AppEngine.applicationConversations = runnable.fragment.conversations;
                    AppEngine.saveDetails(com.calmenex.stu.R());
                    AppEngine.loadSavedDetails(com.calmenex.stu.R());
                    runnable.fragment.adapter = new ConversationAdapter(com.calmenex.stu.R(), AppEngine.applicationConversations);
                    runnable.fragment.rvFc.setAdapter(runnable.fragment.adapter);
                    runnable.fragment.rvFc.c0(runnable.fragment.adapter.c() - 1);
                    int lastConversationId = data.getLastConversationId();
                    runnable.fragment.lastConversationId = lastConversationId;

                    // The cursor moves to the newest id, e.g. 17 gives
                    // "conversations/student/42?lastConversationId=17".
                    runnable.fragment.nextPageUrl = runnable.fragment.conversationsUrl + "?lastConversationId="
                            + lastConversationId;
                }
                // Schedule the next poll
                runnable.fragment.handler.removeCallbacks(runnable.fragment.pollRunnable, null);
                runnable.fragment.handler.post(runnable.fragment.pollRunnable);
            } else {
                AppEngine.showToast(com.calmenex.stu.R(), "response", "300 - 400");
            }
        } else if (runnable.fragment.t()) {
            e0_2 errorBody = response.c;
            if (errorBody != null) {
                try {
                    JSONObject object = new JSONObject(errorBody.h());
                    JSONObject errorObj = object.getJSONObject("error");
                    if (errorObj.get("message") instanceof String) {
                        String message = errorObj.getString("message");
                        AppEngine.showToast(com.calmenex.stu.R(), "warning", message);
                    } else if (errorObj.get("message") instanceof JSONObject) {
                        JSONObject msgObj = errorObj.getJSONObject("message");
                        // Unlike the first load, a token message here only shows a toast. No
                        // refresh or retry is made.
                        String message = msgObj.getString(msgObj.keys().next());
                        AppEngine.showToast(com.calmenex.stu.R(), "response", message);
                    } else if (errorObj.get("message") instanceof JSONArray) {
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
