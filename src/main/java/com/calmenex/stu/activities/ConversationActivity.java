/*
 * Shows the signed-in student's conversation list and keeps it current by polling the server.
 * onCreate shows whatever is already in the shared AppEngine.applicationConversations list, then
 * loadConversations fetches the full list. ConversationLoadCallback replaces the shared list,
 * saves it, binds a new adapter, records nextPageUrl and starts PollConversationTask. Each poll
 * asks nextPageUrl for newer records; PollResponseCallback appends them, moves nextPageUrl forward
 * and posts the next poll, with pollInFlight keeping a load from starting a second poll chain.
 * onRestart reloads, onDestroy empties the handler queue, and a load refused for an expired token
 * refreshes it and retries through RefreshRetryTask.
 */
package com.calmenex.stu.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelApplicationConversationsData;
import com.calmenex.stu.model.ModelApplicationConversationsResponse;
import com.calmenex.stu.zebra_sync.ApiResponses;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;
import com.google.android.material.appbar.AppBarLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;
import app.adapters.ConversationAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.base.ConnectivityActivity;

public class ConversationActivity extends ConnectivityActivity {
    public RelativeLayout rootLayout;
    /**
     * Working list built by each poll that brings new records: a copy of the shared list with the
     * new records appended, which then becomes the shared list.
     */
    public ArrayList conversations;
    public ConversationAdapter adapter;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public LinearLayout writeMessageLayout;
    /**
     * nextPageUrl stays null until a load returns at least one record; only then is a poll posted,
     * and every poll requests this url.
     */
    public String studentId, conversationUrl, nextPageUrl;
    /**
     * Id reported by the server with the latest load or poll that had records; for example 57
     * makes nextPageUrl "conversations/studentConversations/42?lastConversationId=57" for student
     * 42.
     */
    public int lastConversationId;
    /**
     * Handler bound to the looper of the thread that constructs the activity; it runs pollTask,
     * and onDestroy clears its queue.
     */
    public final Handler handler = new Handler();

    /**
     * One shared instance, so handler.removeCallbacks(pollTask) can find and drop a pending post
     * from either callback.
     */
    public final PollConversationTask pollTask = new PollConversationTask(this);

    /**
     * True while a poll request is awaiting its response; that response posts the next poll.
     */
    private boolean pollInFlight;

    /**
     * The Authorization header is built from AppEngine.accessToken at call time, so a retry after
     * a token refresh sends whatever token is current then. The url goes to the callback so it can
     * derive nextPageUrl, and activity is used for toasts and by the retry task.
     */
    public final void loadConversations(Activity activity, String conversationUrl) {
        Call<ModelApplicationConversationsResponse> conversationCall = RetrofitClientManager_Url1.getInstance()
                .getApi().applicationConversation(conversationUrl,
                        "YOUR_API_KEY", "Bearer " + AppEngine.accessToken);
        conversationCall.enqueue(new ConversationLoadCallback(this, conversationUrl, activity));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_conversation);
        AppBarLayout abl = findViewById(R.id.ablConversation);
        abl.setVisibility(View.VISIBLE);
        rootLayout = findViewById(R.id.rlFc_base);
        progressBar = findViewById(R.id.pbFc);
        recyclerView = findViewById(R.id.rvFc);
        ProgressBar moreProgressBar = findViewById(R.id.pbFc_pagination);
        writeMessageLayout = findViewById(R.id.llFc_writeMsg);

        rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        // The signed-in student's id forms the url, e.g. student 42 gives
        // "conversations/studentConversations/42".
        studentId = String.valueOf(AppEngine.studentId);
        conversationUrl = "conversations/studentConversations/" + studentId;

        LinearLayoutManager conversationLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(conversationLayoutManager);
        // With no cached list the spinner stays up until the first response; a cached list is
        // shown at once, so the spinner is hidden while the fresh load runs.
        if (AppEngine.applicationConversations == null) {
            AppEngine.applicationConversations = new ArrayList<>();
        } else {
            progressBar.setVisibility(View.GONE);
        }
        adapter = new ConversationAdapter(this, AppEngine.applicationConversations);
        recyclerView.setAdapter(adapter);

        // The load runs even when a cached list is on screen, and a successful response replaces
        // that list.
        loadConversations(this, conversationUrl);

        findViewById(R.id.fabConversation).setOnClickListener(v -> onBackPressed());

        // Opens WriteMessage with flag true and the student's id as a string.
        writeMessageLayout.setOnClickListener(v -> {
            Intent intent = new Intent(ConversationActivity.this, WriteMessage.class);
            intent.putExtra("flag", true);
            intent.putExtra("id", studentId);
            startActivity(intent);
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removing all callbacks and messages drops a pending pollTask; a poll request already
        // sent still gets its callback, which checks isDestroyed before posting again.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.removeCallbacks(pollTask);
        }

    }

    /**
     * Reloads whenever the activity comes back from being stopped, such as after WriteMessage
     * closes, so the list reflects messages sent meanwhile.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        loadConversations(this, conversationUrl);
    }

    /**
     * Handles the response to a full load; it keeps the url it loaded so nextPageUrl is derived
     * from that same url.
     */
    public static final class ConversationLoadCallback implements Callback<ModelApplicationConversationsResponse> {
        public final ConversationActivity conversationActivity;
        public final Activity activity;
        public final String url;

        public ConversationLoadCallback(ConversationActivity conversationActivity, String url, Activity activity) {
            this.conversationActivity = conversationActivity;
            this.url = url;
            this.activity = activity;
        }

        @Override
        public final void onResponse(@NonNull Call<ModelApplicationConversationsResponse> call, @NonNull Response<ModelApplicationConversationsResponse> response) {
            if (response.isSuccessful()) {
                ModelApplicationConversationsResponse data = response.body();
                if (data != null) {
                    // The status inside the body is checked apart from the HTTP status: only 200
                    // to 299 passes, so 204 is accepted while 300 falls through to the "300 - 400"
                    // toast.
                    if (data.getStatus() > 199 && data.getStatus() < 300) {
                        ModelApplicationConversationsData mData = data.getData();
                        // An empty result resets the shared list to empty, saves it and shows it,
                        // but sets no nextPageUrl and starts no poll.
                        if (mData.getRecordsInfo().size() == 0) {
                            conversationActivity.progressBar.setVisibility(View.GONE);
                            AppEngine.applicationConversations = new ArrayList<>();
                            AppEngine.saveDetails(conversationActivity);
                            conversationActivity.adapter = new ConversationAdapter(conversationActivity, AppEngine.applicationConversations);
                            conversationActivity.recyclerView.setAdapter(conversationActivity.adapter);
                        } else {
                            conversationActivity.progressBar.setVisibility(View.GONE);
                            AppEngine.applicationConversations = mData.getRecordsInfo();
                            AppEngine.saveDetails(conversationActivity);
                            conversationActivity.adapter = new ConversationAdapter(conversationActivity, AppEngine.applicationConversations);
                            conversationActivity.recyclerView.setAdapter(conversationActivity.adapter);
                            // Scrolls to the last item so the newest record is in view.
                            conversationActivity.recyclerView.scrollToPosition(conversationActivity.adapter.getItemCount() - 1);
                            conversationActivity.lastConversationId = mData.getLastConversationId();
                            // For url "conversations/studentConversations/42" and id 57 this gives
                            // "conversations/studentConversations/42?lastConversationId=57".
                            conversationActivity.nextPageUrl = url + "?lastConversationId=" + conversationActivity.lastConversationId;
                            //starting poll
                            conversationActivity.handler.removeCallbacks(conversationActivity.pollTask);
                            // Any pending poll is dropped first; a new one is posted only when no
                            // poll request is awaiting its response, because that response posts
                            // the next poll itself and a second post would start a parallel chain.
                            if (!conversationActivity.pollInFlight) {
                                conversationActivity.handler.post(conversationActivity.pollTask);
                            }
                        }
                    } else {
                        AppEngine.showToast(activity, "response", "300 - 400");
                    }
                    // Hides the spinner on every path that had a body, including the non-2xx
                    // status toast.
                    conversationActivity.progressBar.setVisibility(View.GONE);
                } else {
                    conversationActivity.progressBar.setVisibility(View.GONE);
                    AppEngine.showToast(conversationActivity, "error", "Null Response");
                }
            } else {
                conversationActivity.progressBar.setVisibility(View.GONE);
                // The error body is read as JSON shaped {"error":{"message":...}}, where message
                // may be a string, an object or an array, and each shape picks a different toast.
                if (response.errorBody() != null) {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string()).getJSONObject("error");
                        if (jObjError.get("message") instanceof String) {
                            String message = jObjError.getString("message");
                            AppEngine.showToast(activity, "warning", message);
                        } else if (jObjError.get("message") instanceof JSONObject) {
                            JSONObject jObjectsInner = jObjError.getJSONObject("message");
                            // For an object message only the value under its first key is used;
                            // "Token Expired" or any text containing "UnexpectedValueException"
                            // triggers a token refresh instead of a toast.
                            String message = jObjectsInner.getString(jObjectsInner.keys().next());
                            if (message.equals("Token Expired") || message.contains("UnexpectedValueException")) {
                                refreshToken();
                            } else {
                                AppEngine.showToast(activity, "response", message);
                            }
                        } else if (jObjError.get("message") instanceof JSONArray) {
                            AppEngine.showToast(activity, "response", "Error");
                        } else {
                            AppEngine.showToast(activity, "response", "Error");
                        }
                    } catch (IOException | JSONException | IllegalStateException ne) {
                        // A body that is not the expected JSON, or that cannot be read, shows the
                        // exception message instead.
                        AppEngine.showToast(activity, "response", ne.getMessage());
                    }
                }
            }
        }

        /**
         * A network failure only hides the spinner and shows the error; nothing is retried and no
         * poll is started.
         */
        @Override
        public final void onFailure(@NonNull Call<ModelApplicationConversationsResponse> call, @NonNull Throwable t) {
            conversationActivity.progressBar.setVisibility(View.GONE);
            AppUtils.showErrorToast(activity, t);
        }

        /**
         * Passes RefreshRetryTask to ApiResponses.refreshAccessToken as the Callable that repeats
         * this load.
         */
        private void refreshToken() {
            ApiResponses.refreshAccessToken(conversationActivity, AppEngine.refreshToken, new RefreshRetryTask(this));
        }

        public static final class RefreshRetryTask implements Callable<Void> {
            public final ConversationLoadCallback loadCallback;

            public RefreshRetryTask(ConversationLoadCallback loadCallback) {
                this.loadCallback = loadCallback;
            }

            @Override
            public final Void call() {
                // Saved details are reloaded before the load repeats, and loadConversations then
                // reads AppEngine.accessToken to build its header.
                AppEngine.loadSavedDetails(loadCallback.activity);
                loadCallback.conversationActivity.loadConversations(loadCallback.activity, loadCallback.url);
                return null;
            }
        }
    }

    /**
     * Sends one poll request for nextPageUrl; pollInFlight is set here and cleared in both methods
     * of PollResponseCallback.
     */
    public static final class PollConversationTask implements Runnable {
        public final ConversationActivity conversationActivity;

        public PollConversationTask(ConversationActivity conversationActivity) {
            this.conversationActivity = conversationActivity;
        }

        @Override
        public final void run() {
            Call<ModelApplicationConversationsResponse> conversationCall =
                    RetrofitClientManager_Url1.getInstance()
                            .getApi().applicationConversation(conversationActivity.nextPageUrl,
                                    "YOUR_API_KEY", "Bearer " + AppEngine.accessToken);
            // Marked before the request is queued, so a load response arriving in the meantime
            // will not post a second poll.
            conversationActivity.pollInFlight = true;
            conversationCall.enqueue(new PollResponseCallback(this));
        }

        public static final class PollResponseCallback implements Callback<ModelApplicationConversationsResponse> {
            public final PollConversationTask pollTask;

            public PollResponseCallback(PollConversationTask pollTask) {
                this.pollTask = pollTask;
            }

            @Override
            public final void onResponse(@NonNull Call<ModelApplicationConversationsResponse> call, @NonNull Response<ModelApplicationConversationsResponse> response) {
                // Cleared first on every response, error paths included, so a later full load can
                // start polling again.
                pollTask.conversationActivity.pollInFlight = false;
                if (response.isSuccessful()) {
                    ModelApplicationConversationsResponse data = response.body();
                    if (data != null) {
                        if (data.getStatus() > 199 && data.getStatus() < 300) {
                            ModelApplicationConversationsData mData = data.getData();
                            // Only records flagged as new are appended; otherwise the list and
                            // nextPageUrl stay as they are and the next poll repeats the same url.
                            if (mData.isHasNewRecord()) {
                                // Copies the shared list and then appends, so 10 cached records
                                // plus 2 new ones give a 12-record list that replaces the shared
                                // one.
                                pollTask.conversationActivity.conversations = new ArrayList<>(AppEngine.applicationConversations);
                                pollTask.conversationActivity.conversations.addAll(mData.getRecordsInfo());
                                AppEngine.applicationConversations = pollTask.conversationActivity.conversations;
                                AppEngine.saveDetails(pollTask.conversationActivity);
                                pollTask.conversationActivity.adapter = new ConversationAdapter(pollTask.conversationActivity, AppEngine.applicationConversations);
                                pollTask.conversationActivity.recyclerView.setAdapter(pollTask.conversationActivity.adapter);
                                pollTask.conversationActivity.recyclerView.scrollToPosition(pollTask.conversationActivity.adapter.getItemCount() - 1);
                                pollTask.conversationActivity.lastConversationId = mData.getLastConversationId();
                                // Unlike the load callback, this builds the url from the
                                // conversationUrl field rather than from the url of the request.
                                pollTask.conversationActivity.nextPageUrl = pollTask.conversationActivity.conversationUrl + "?lastConversationId="
                                        + pollTask.conversationActivity.lastConversationId;
                            }
                            //starting next poll
                            pollTask.conversationActivity.handler.removeCallbacks(pollTask.conversationActivity.pollTask, null);
                            // The next poll is posted at once after each 2xx response while the
                            // activity is alive; a non-2xx status, null body, error response or
                            // failure posts nothing, so polling stops until a full load starts it
                            // again.
                            if (!pollTask.conversationActivity.isDestroyed()) {
                                pollTask.conversationActivity.handler.post(pollTask.conversationActivity.pollTask);
                            }
                        } else {
                            AppEngine.showToast(pollTask.conversationActivity, "response", "300 - 400");
                        }
                    } else {
                        AppEngine.showToast(pollTask.conversationActivity, "error", "Null Response");
                    }
                } else {
                    // Parsed like a load error, but an object message is always shown as a toast
                    // and never triggers a token refresh.
                    if (response.errorBody() != null) {
                        try {
                            JSONObject jObjError = new JSONObject(response.errorBody().string()).getJSONObject("error");
                            if (jObjError.get("message") instanceof String) {
                                String message = jObjError.getString("message");
                                AppEngine.showToast(pollTask.conversationActivity, "warning", message);
                            } else if (jObjError.get("message") instanceof JSONObject) {
                                JSONObject jObjectsInner = jObjError.getJSONObject("message");
                                String message = jObjectsInner.getString(jObjectsInner.keys().next());
                                AppEngine.showToast(pollTask.conversationActivity, "response", message);
                            } else if (jObjError.get("message") instanceof JSONArray) {
                                AppEngine.showToast(pollTask.conversationActivity, "response", "Error");
                            } else {
                                AppEngine.showToast(pollTask.conversationActivity, "response", "Error");
                            }
                        } catch (IOException | JSONException | IllegalStateException ne) {
                            AppEngine.showToast(pollTask.conversationActivity, "response", ne.getMessage());
                        }
                    }
                }
            }

            @Override
            public final void onFailure(@NonNull Call<ModelApplicationConversationsResponse> call, @NonNull Throwable t) {
                // Clears the flag so a later load may restart polling, since no next poll is
                // posted here.
                pollTask.conversationActivity.pollInFlight = false;
                AppUtils.showErrorToast(pollTask.conversationActivity, t);
            }
        }
    }
}
