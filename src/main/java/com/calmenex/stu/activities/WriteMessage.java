/*
 * Lets the user compose a message in one conversation and send it. The intent's "flag" extra
 * chooses between a student conversation, sent with only the message text, and an application
 * conversation, sent with a title and a message body; the "id" extra is appended to the endpoint
 * path, which is chosen once in onCreate. Sending goes through one of two static helpers that
 * enqueue the request with a callback holding this screen.
 */
package com.calmenex.stu.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.ConnectivityActivity;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.BodySendMessage;
import com.calmenex.stu.zebra_sync.EndpointManager;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class WriteMessage extends ConnectivityActivity {

    public FloatingActionButton backButton;
    public LinearLayout messageContainer;
    public EditText titleInput;
    public EditText messageInput;
    public TextView sendButton;
    public String conversationId;
    /**
     * Set from the intent's "flag" extra; it is false when the extra is absent.
     */
    public boolean isStudentConversation = false;
    /**
     * Relative endpoint built in onCreate and read by both static senders through the screen.
     */
    public String endpointPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_message);

        AppEngine.setLightStatusBar(WriteMessage.this, true);

        backButton = findViewById(R.id.fabFwm_back);
        messageContainer = findViewById(R.id.llWriteMessage);
        titleInput = findViewById(R.id.etFwm_name);
        messageInput = findViewById(R.id.etFwm_message);
        sendButton = findViewById(R.id.tvFwmSend);

        isStudentConversation = getIntent().getBooleanExtra("flag", false);
        conversationId = getIntent().getStringExtra("id");

        // A student conversation needs no title, so the title field is hidden for it
        if (isStudentConversation) {
            messageContainer.setVisibility(View.GONE);
            endpointPath = "conversations/sendStudentConversation/" + conversationId;
        } else {
            messageContainer.setVisibility(View.VISIBLE);
            endpointPath = "conversations/send/" + conversationId;
        }

        backButton.setOnClickListener(v -> finish());

        // Both fields are read at tap time, so edits made after a failed check are picked up on
        // the next tap.
        sendButton.setOnClickListener(v -> {
            String title = titleInput.getText().toString();
            String message = messageInput.getText().toString();

            // The title is checked only for application conversations, where its field is shown;
            // the message is always required, and only the first failing field gets an error and
            // focus.
            if (!isStudentConversation && TextUtils.isEmpty(title)) {
                titleInput.setError("Enter title");
                titleInput.requestFocus();
            } else if (TextUtils.isEmpty(message)) {
                messageInput.setError("Enter message");
                messageInput.requestFocus();
            } else {
                if (isStudentConversation) {
                    sendTalkMessage(WriteMessage.this, message);
                } else {
                    sendApplicationMessage(WriteMessage.this, title, message);
                }
            }

        });
    }

    /**
     * endpointPath already holds the conversation id, so only the text is sent; the callback also
     * receives the message.
     */
    public static void sendTalkMessage(WriteMessage screen, String message) {
        EndpointManager apiInterface = RetrofitClientManager_Url1.getInstance().getApi();
        apiInterface.sendTalkToCalmenexConversationMessage(
                screen.endpointPath,
                "YOUR_API_KEY",
                "Bearer " + AppEngine.accessToken,
                message).enqueue(new SendMessageCallback(screen, message));
    }

    /**
     * Wraps title and message in a BodySendMessage request body; the callback receives both
     * strings as well as the screen.
     */
    public static void sendApplicationMessage(WriteMessage screen, String title, String message) {

        BodySendMessage bodySendMessage = new BodySendMessage(title, message);

        EndpointManager apiInterface = RetrofitClientManager_Url1.getInstance().getApi();
        apiInterface.sendApplicationConversationMessage(
                screen.endpointPath,
                "YOUR_API_KEY",
                "Bearer " + AppEngine.accessToken,
                bodySendMessage).enqueue(new SendMessageRetryCallback(screen, title, message));

    }
}
