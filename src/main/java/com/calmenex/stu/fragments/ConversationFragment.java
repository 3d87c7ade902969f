/*
 * Shows the message thread of the current application and keeps it updated. onCreateView binds the
 * cached AppEngine.applicationConversations, and loadConversations then fetches the full thread
 * through ConversationLoadCallback. When that load returns messages, the callback sets nextPageUrl
 * and posts pollRunnable on handler, and each successful poll reply posts it again. nextPageUrl,
 * lastConversationId, adapter and conversations are shared state that the callbacks rewrite. The
 * write-message area opens WriteMessage for this application.
 */
package com.calmenex.stu.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ConversationAdapter;
import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.activities.ApplicationDetails;
import com.calmenex.stu.activities.WriteMessage;
import com.calmenex.stu.model.ModelApplicationConversationsResponse;
import com.calmenex.stu.zebra_sync.EndpointManager;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;
import retrofit2.Call;

import java.util.ArrayList;

public class ConversationFragment extends Fragment {

    public ProgressBar pbFc;

    public RecyclerView rvFc;
    public LinearLayout llFc_writeMsg;
    /**
     * Working list that ConversationPollCallback builds when new messages arrive and then
     * publishes as AppEngine.applicationConversations.
     */
    public ArrayList conversations;

    public String applicationId;
    public String conversationsUrl;

    /**
     * The poll loop runs on this handler, and ConversationPollRunnable clears it once the fragment
     * is no longer added.
     */
    public final Handler handler = new Handler();
    public final ConversationPollRunnable pollRunnable = new ConversationPollRunnable(this);
    /**
     * Poll URL carrying the last seen message id, such as
     * "conversations/student/42?lastConversationId=17". The load callback sets it before the first
     * poll.
     */
    public String nextPageUrl;
    public int lastConversationId;
    public ConversationAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frag_conversation, container, false);
        this.pbFc = (ProgressBar) view.findViewById(R.id.pbFc);
        this.rvFc = (RecyclerView) view.findViewById(R.id.rvFc);
        ProgressBar pbFc_pagination = (ProgressBar) view.findViewById(R.id.pbFc_pagination);
        this.llFc_writeMsg = (LinearLayout) view.findViewById(R.id.llFc_writeMsg);

        // The cast requires the host to be ApplicationDetails.
        this.applicationId = ((ApplicationDetails) requireActivity()).applicationId;
        this.conversationsUrl = "conversations/student/" + applicationId;

        requireActivity();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), 1, false);
        this.rvFc.setLayoutManager(layoutManager);

        // An existing cache is shown at once with the spinner hidden; the load below then replaces
        // it.
        if (AppEngine.applicationConversations == null) {
            AppEngine.applicationConversations = new ArrayList<>();
        } else {
            pbFc.setVisibility(View.GONE);
        }
        this.adapter = new ConversationAdapter(requireActivity(), AppEngine.applicationConversations);
        rvFc.setAdapter(adapter);

        loadConversations(requireActivity(), conversationsUrl);

        this.llFc_writeMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Intent intent = new Intent(requireActivity(), WriteMessage.class);
                // WriteMessage receives the application id under the "id" extra.
                intent.putExtra("id", applicationId);
                startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Enqueues a conversation request for url with the bearer token from AppEngine.accessToken.
     * The URL is kept in ConversationLoadCallback so that a token refresh can repeat this exact
     * load.
     */
    public final void loadConversations(final Activity activity, String url) {
        EndpointManager api = RetrofitClientManager_Url1.getInstance().getApi();
        String cn_key = AppEngine.loginCountryFlag;
        Call<ModelApplicationConversationsResponse> conversationsCall = api.applicationConversation(
                url, "YOUR_API_KEY", "Bearer " + AppEngine.accessToken);
        conversationsCall.enqueue(new ConversationLoadCallback(this, url, activity));
    }
}
