/*
 * Shows one community post, taken from the serialized "model" extra, above a list of its comments
 * fetched from the "url" extra. The list starts with an empty adapter, which GetCommentCallback
 * replaces on success. The header menu can report the post's id through reportComment. Tapping the
 * add-comment row opens AddComment for the same id. Network loss and recovery show or dismiss a
 * ConnectivityMonitor dialog, and the connected field tracks whether it is shown.
 */
package com.calmenex.stu.activities;

import static android.net.ConnectivityManager.CONNECTIVITY_ACTION;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.mod.de1.RecordsInfoItem;
import com.calmenex.stu.mod.de1.getComment.GetCommentResponse;
import com.calmenex.stu.mod.de1.reportComment.ReportCommentResponse;
import com.calmenex.stu.receivers.InternetReceiver;
import com.calmenex.stu.zebra_sync.EndpointManager;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import app.adapters.CommentsAdapter;

import java.util.ArrayList;
import java.util.Objects;

import connectivity.ConnectivityMonitor;

import retrofit2.Call;

public class Comments extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {

    public ImageView profileImage;
    public TextView tvName, tvTime, tvMessage;
    public ImageButton menuButton;
    /**
     * Set from the post's id in onCreate. MenuItemClickListener passes this value to
     * reportComment, so the id reported is the id of the post shown in the header.
     */
    public int commentId;
    public RecyclerView commentsList;
    public LinearLayout addCommentLayout;

    public ConnectivityMonitor connectivityMonitor;
    /**
     * Set true in onInternetDisconnected when the dialog is shown and cleared on the next
     * reconnect, so dismiss only runs after a show.
     */
    public boolean connected = false;
    public InternetReceiver internetReceiver;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        connectivityMonitor = new ConnectivityMonitor(3, 0);
        internetReceiver = new InternetReceiver();
        internetReceiver.listener = this;
        registerReceiver(internetReceiver, new IntentFilter(CONNECTIVITY_ACTION));
        setContentView(R.layout.activity_comments);

        AppEngine.setLightStatusBar(this, true);

        profileImage = findViewById(R.id.ivItemCommunityAllFeeds);
        tvName = findViewById(R.id.tvItemComments_name);
        tvTime = findViewById(R.id.tvItemComments_time);
        tvMessage = findViewById(R.id.tvItemComments_msg);
        menuButton = findViewById(R.id.ibCommunityMenu);
        commentsList = findViewById(R.id.rvCa);
        addCommentLayout = findViewById(R.id.llCaAddComment);

        // The extra is cast directly to RecordsInfoItem. The header views, commentId and the
        // add-comment intent all read from this one object.
        RecordsInfoItem item = (RecordsInfoItem) getIntent().getSerializableExtra("model");

        com.squareup.picasso.Picasso.get().load(item.getProfilePicture()).into(profileImage, null);
        tvName.setText(item.getUser());
        String time = AppEngine.timeAgo(item.getCreatedAt());
        tvTime.setText(time);
        tvMessage.setText(item.getContent());
        commentId = item.getId();

        commentsList.setLayoutManager(new LinearLayoutManager(this));
        // An empty placeholder, so the RecyclerView has an adapter before the request returns.
        // GetCommentCallback installs a new adapter rather than filling this one.
        CommentsAdapter adapter = new CommentsAdapter(this, new ArrayList<>());
        androidx.recyclerview.widget.DividerItemDecoration divider = new androidx.recyclerview.widget.DividerItemDecoration(commentsList.getContext(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL);
        Drawable dDrawable = AppCompatResources.getDrawable(this, R.drawable.horizontal_line);
        // Throws here if the divider drawable cannot be resolved, so a null drawable never reaches
        // setDrawable.
        Objects.requireNonNull(dDrawable);
        divider.setDrawable(dDrawable);
        commentsList.addItemDecoration(divider);
        commentsList.setAdapter(adapter);

        // GetCommentCallback keeps this same url, so a retry after a token refresh reloads the
        // same list.
        loadComments(getIntent().getStringExtra("url"));

        findViewById(R.id.fabAc_back).setOnClickListener(v -> finish());

        menuButton.setOnClickListener(new CommentMenuClickListener(this));

        addCommentLayout.setOnClickListener(v -> {
            Intent commentsIntent = new Intent(this, AddComment.class);
            // AddComment receives the same id that commentId holds.
            commentsIntent.putExtra("postId", item.getId());
            startActivity(commentsIntent);
        });
    }

    @Override
    public final void onStart() {super.onStart();}

    @Override
    public final void onStop() {super.onStop();}

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (internetReceiver != null) {unregisterReceiver(internetReceiver);} // else this not registered
    }

    /**
     * Builds the request at call time, so the bearer header reflects AppEngine.accessToken as it
     * is at that moment. The url is passed to the endpoint along with the key, and the reply goes
     * to GetCommentCallback.
     */
    public final void loadComments(String url) {
        EndpointManager endpointManager = RetrofitClientManager_Url1.getInstance().getApi();
        String apiKey = AppEngine.API_KEY;
        Call<GetCommentResponse> call = endpointManager.getComment(
                url,
                apiKey, "Bearer " + AppEngine.accessToken);
        call.enqueue(new GetCommentCallback(this, url));
    }

    /**
     * Same request pattern as loadComments. ReportCommentCallback keeps commentId so that a retry
     * can resend the report for the same id.
     */
    public final void reportComment(int commentId) {
        EndpointManager endpointManager = RetrofitClientManager_Url1.getInstance().getApi();
        String apiKey = AppEngine.API_KEY;
        Call<ReportCommentResponse> call = endpointManager.reportComment(
                commentId, apiKey, "Bearer " + AppEngine.accessToken);
        call.enqueue(new ReportCommentCallback(this, commentId));
    }

    @Override
    public final void onInternetConnected() {
        if (connected) {
            connected = false;
            connectivityMonitor.dismiss();
        }
    }

    @Override
    public final void onInternetDisconnected() {
        connected = true;
        connectivityMonitor.show(this);
    }

}
