/*
 * Collects a comment for one post and sends it to the server, while a connectivity monitor is
 * shown whenever the network drops. onCreate registers an InternetReceiver with this activity as
 * its listener, so the two connectivity callbacks share the connected flag and the monitor, and
 * onDestroy unregisters the receiver. The send view checks the text, reads the post id from the
 * launching intent and passes both to postComment, which enqueues an asynchronous call whose
 * outcome is handled by CommentPostCallback.
 */
package com.calmenex.stu.activities;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.receivers.InternetReceiver;
import com.calmenex.stu.zebra_sync.EndpointManager;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import connectivity.ConnectivityMonitor;

public class AddComment extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {
    public InternetReceiver internetReceiver;
    /**
     * True only while a reported disconnect has the monitor showing. It starts false and is set by
     * the disconnect callback.
     */
    public boolean connected = false;
    public ConnectivityMonitor connectivityMonitor;


    /**
     * The monitor is stopped only after a reported disconnect started it, so repeated
     * connect broadcasts do not stop it again.
     */
    @Override
    public void onInternetConnected() {
        if (connected) {
            connected = false;
            connectivityMonitor.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        connectivityMonitor = new ConnectivityMonitor(3, 0);

        // registering callback to receive boolean connection status, and receiver to listen for any internet changes after
        // activity has been launched
        internetReceiver = new InternetReceiver();
        // The listener is set before registerReceiver, so no broadcast to this receiver finds it
        // without a listener.
        internetReceiver.listener = AddComment.this;
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(internetReceiver, intentFilter);

        AppCompatActivity activity = AddComment.this;
        setContentView(R.layout.activity_add_comment);
        AppEngine.setLightStatusBar(activity, true);

        EditText et = (EditText) findViewById(R.id.etAc);
        et.requestFocus();

        findViewById(R.id.fabFp_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.tvAc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String comment = et.getText().toString();
                // TextUtils.isEmpty rejects only zero-length text, so a comment of two spaces
                // passes and is sent as it is.
                if (TextUtils.isEmpty(comment)) {
                    et.setError("Required");
                    et.requestFocus();
                } else {
                    // Falls back to 0 when the launching intent has no postId extra, and that 0 is
                    // then sent as the id.
                    int postId = getIntent().getIntExtra("postId", 0);
                    postComment(comment, postId);
                }
            }
        });

    }

    public final void postComment(String comment, int postId) {
        final int id = postId;
        final String text = comment;
        String apiKey = "YOUR_API_KEY";
        String loginCountryFlag = AppEngine.loginCountryFlag;
        // The token from AppEngine gets the prefix Bearer and a space, so a token abc123 is sent
        // as Bearer abc123.
        String authToken = "Bearer " + AppEngine.accessToken;
        EndpointManager api = RetrofitClientManager_Url1.
                getInstance().getApi();
        // enqueue returns at once and the request runs off the main thread. CommentPostCallback,
        // built with this activity and the same id and text, handles the response.
        api.addComment(id, text, apiKey, authToken).enqueue(new CommentPostCallback(
                AddComment.this, id, text));
    }


    /**
     * This runs on every disconnect broadcast. The connected flag records that start was called, so
     * the connect handler stops only a started monitor.
     */
    @Override
    public void onInternetDisconnected() {
        connected = true;
        connectivityMonitor.show(AddComment.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an onCreate that ended before the receiver was created.
        // Unregistering a receiver that was never registered throws.
        if (internetReceiver != null)
            unregisterReceiver(internetReceiver);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


}
