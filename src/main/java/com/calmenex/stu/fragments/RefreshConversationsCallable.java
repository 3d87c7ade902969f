/*
 * Runs after a token refresh. It reloads AppEngine's saved details, then repeats the conversation
 * load for the callback's activity and URL, whose reply goes to a new ConversationLoadCallback. It
 * returns null.
 */
package com.calmenex.stu.fragments;

import com.calmenex.stu.AppEngine;

import java.util.concurrent.Callable;

public final class RefreshConversationsCallable implements Callable {

    public final ConversationLoadCallback callback;

    public RefreshConversationsCallable(ConversationLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object call() {
        AppEngine.loadSavedDetails(this.callback.activity);
        this.callback.fragment.loadConversations(this.callback.activity, this.callback.conversationsUrl);
        return null;
    }
}
