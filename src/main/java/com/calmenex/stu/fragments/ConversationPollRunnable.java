/*
 * Runs one step of the conversation poll loop. While the fragment is added, it requests
 * fragment.nextPageUrl with the current bearer token and passes the reply to
 * ConversationPollCallback, which decides whether to post this runnable again. Once the fragment
 * is detached, it clears the shared handler instead of sending a request, which ends the loop.
 */
package com.calmenex.stu.fragments;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.ModelApplicationConversationsResponse;
import com.calmenex.stu.zebra_sync.EndpointManager;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import retrofit2.Call;

public final class ConversationPollRunnable implements Runnable {

    public final ConversationFragment fragment;

    public ConversationPollRunnable(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Stop polling once the fragment is no longer added
        if (!fragment.isAdded()) {
            fragment.handler.removeCallbacksAndMessages(null);
            fragment.handler.removeCallbacks(fragment.pollRunnable);
        } else {
            EndpointManager api = RetrofitClientManager_Url1.getInstance().getApi();
            String cn_key = AppEngine.loginCountryFlag;
            Call<ModelApplicationConversationsResponse> conversationsCall = api.applicationConversation(
                    this.fragment.nextPageUrl, "YOUR_API_KEY", "Bearer " + AppEngine.accessToken);
            conversationsCall.enqueue(new ConversationPollCallback(this));
        }
    }
}
