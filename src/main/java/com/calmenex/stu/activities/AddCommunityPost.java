/*
 * Lets the user write a community post, pick a topic and a country for it, and send it to the
 * server, while a connectivity monitor reports network loss. onCreate wires the receiver, finds
 * the two selectors and the content field, and at once requests the post categories. That response
 * goes to AddCommunityPostCallback, built with this activity. The send view checks the inputs in a
 * fixed order and, when all pass, enqueues the create request using the categoryId and countryId
 * fields. CreatePostCallback handles that response.
 */
package com.calmenex.stu.activities;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.receivers.InternetReceiver;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;

import connectivity.ConnectivityMonitor;

public class AddCommunityPost extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {
    public InternetReceiver internetReceiver;
    public boolean connected = false;
    public ConnectivityMonitor connectivityMonitor;
    public ArrayList countries;
    public ArrayList topics;
    public TextView countrySelector;
    public TextView topicSelector;
    public EditText contentInput;
    /**
     * Sent as the country and category of the new post. Both start at 0, and this class's methods
     * only read them, never write them.
     */
    public int countryId;
    public int categoryId;
    public PopupWindow categoryPopup;
    public EditText postInput;
    public TextView statusText;


    /**
     * Clears focus from the content field, then hides the keyboard using the window token of
     * whichever view now has focus. When no view has focus, it asks a newly made, unattached View
     * for its token instead of calling getWindowToken on null.
     */
    public static void hideKeyboard(AddCommunityPost activity) {
        activity.contentInput.clearFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        View is = activity.getCurrentFocus();
        if (is == null)
            is = new View(activity);
        imm.hideSoftInputFromWindow(is.getWindowToken(), 0);
    }

    @Override
    public void onInternetConnected() {
        // The monitor is stopped only after a reported disconnect started it, so repeated
        // broadcasts are harmless.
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
        internetReceiver.listener = AddCommunityPost.this;
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(internetReceiver, intentFilter);

        AddCommunityPost activity = AddCommunityPost.this;
        setContentView(R.layout.activity_add_community_post);
        AppEngine.setLightStatusBar(activity, true);

        topicSelector = (TextView) findViewById(R.id.tvAcp_topicSelector);
        countrySelector = (TextView) findViewById(R.id.tvAcp_countrySelector);
        contentInput = (EditText) findViewById(R.id.etAcp);

        final String APIKEY = "YOUR_API_KEY";
        // Enqueued as soon as the layout is set, so its response can arrive while the user is
        // already typing.
        RetrofitClientManager_Url1.getInstance().
                getApi().addPostCategory(APIKEY).enqueue(new AddCommunityPostCallback(AddCommunityPost.this));

        findViewById(R.id.fabFp_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.tvAcp_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first failing check is reported. With no topic chosen, the country and
                // the text are not checked at all. A selector counts as unchosen while its text
                // equals Select.
                if (topicSelector.getText().equals("Select")) {
                    topicSelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
                    AppEngine.showToast(activity, "info", "Select topic");
                } else if (countrySelector.getText().equals("Select")) {
                    countrySelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
                    AppEngine.showToast(activity, "info", "Select Country");
                } else if (TextUtils.isEmpty(contentInput.getText())) {
                    contentInput.setError("Required");
                    contentInput.requestFocus();
                } else {
                    int categoryid = categoryId;
                    int countryid = countryId;
                    // The content text is sent as the title argument of addPost.
                    String title = contentInput.getText().toString();
                    String APIKEY = "YOUR_API_KEY";
                    String AUTHTOKEN = "Bearer " + AppEngine.accessToken;
                    // The progress dialog is shown before the request is queued, so it is already
                    // up while the call runs. CreatePostCallback receives this activity.
                    AppEngine.showProgressDialog(4000, activity, "Creating post...");
                    RetrofitClientManager_Url1.getInstance().
                            getApi().addPost(categoryid, countryid, title, APIKEY, AUTHTOKEN)
                            .enqueue(new CreatePostCallback(AddCommunityPost.this));
                }
            }
        });
    }

    @Override
    public void onInternetDisconnected() {
        connected = true;
        connectivityMonitor.show(AddCommunityPost.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
