/*
 * Shows a paged feed of community posts in a vertical list and sends the feed, like, unlike and
 * report requests for it. Each request is queued on the shared Retrofit API with the bearer token
 * from AppEngine. Its result goes to a separate callback class, which updates this fragment's
 * public fields and views. FeedScrollListener raises currentPage when a drag reaches the end of
 * the list, FeedLoadCallback sets nextPage and the list contents, and the floating button opens
 * AddCommunityPost.
 */
package com.calmenex.stu.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.activities.AddCommunityPost;
import com.calmenex.stu.mod.de1.AllFeedResponse;
import com.calmenex.stu.mod.de1.postReaction.PostReactionResponse;
import com.calmenex.stu.mod.de1.reportPost.ReportPostResponse;
import com.calmenex.stu.zebra_sync.EndpointManager;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.adapters.CommunityFeedAdapter;

import java.util.ArrayList;

public class CommunityFeedFragment extends Fragment {

    public RelativeLayout baseLayout;
    public RecyclerView feedList;
    public FloatingActionButton fabAddPost;
    public ProgressBar pbPagination;
    public LinearLayoutManager layoutManager;
    /**
     * Holds the posts the adapter shows once the first non-empty page arrives; later pages are
     * appended to it in place.
     */
    public ArrayList feedItems;
    /**
     * This and totalItemCount are written by FeedScrollListener on each scroll, from the layout
     * manager's child and item counts.
     */
    public int visibleItemCount;
    public int totalItemCount;
    /**
     * The last appended batch, kept so FeedLoadCallback can work out where the inserted range
     * starts.
     */
    public ArrayList newItems;
    /**
     * Set when a drag starts and cleared once the end of the list is reached, so one drag asks for
     * at most one more page.
     */
    public boolean isUserScrolling = false;
    public CommunityFeedAdapter adapter;
    public final int pageSize = 15;
    /**
     * The last page asked for; only FeedScrollListener raises it, one step at a time and only
     * while it is below nextPage.
     */
    public int currentPage = 1;
    public static final int INITIAL_INDEX = 0;
    /**
     * The next page from the server's meta info; it is 0 until the first feed response, so page 1
     * counts as a fresh load (1 > 0).
     */
    public int nextPage = 0;
    
    public CommunityFeedFragment() {
    }
    
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_community_all_feeds, container, false);
        baseLayout = view.findViewById(R.id.rlBase);
        feedList = view.findViewById(R.id.rvFcAfFollowing);
        pbPagination = view.findViewById(R.id.pbFcAf_pagination);
        fabAddPost = view.findViewById(R.id.fabAfAddStu);
        layoutManager = new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false);
        feedList.setLayoutManager(layoutManager);
        feedItems = new ArrayList<>();
        
        // Starts over an empty list of its own; FeedLoadCallback swaps in a new adapter when the
        // first page arrives.
        adapter = new CommunityFeedAdapter(requireActivity(), new ArrayList<>(), this, null);
        feedList.setAdapter(adapter);
        feedList.addOnScrollListener(new FeedScrollListener(this));
        
        fabAddPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                startActivity(new Intent(requireActivity(), AddCommunityPost.class));
            }
        });
        return view;
    }
    
    @Override
    public final void onResume() {
        // Requests currentPage (on first display, the first page). FeedLoadCallback drops the
        // response when the server total already equals the number of items held.
        super.onResume();
        fetchFeeds(requireActivity(), pageSize, currentPage);
    }
    
    /**
     * The parameters shadow the fields of the same names, so the fields are read only by callers;
     * nothing here changes currentPage.
     */
    public final void fetchFeeds(Activity activity, int pageSize, int currentPage) {
        EndpointManager api = RetrofitClientManager_Url1.getInstance().getApi();
        retrofit2.Call<AllFeedResponse> call = api.communityAllFeeds(
                "YOUR_CLIENT_KEY",
                "Bearer " + AppEngine.accessToken,
                pageSize,
                currentPage
        );
        // The callback keeps page, size and activity so a token refresh can repeat exactly this
        // request.
        call.enqueue(new FeedLoadCallback(currentPage, pageSize, activity, this));
    }

    /**
     * postId and indexPosition go to the server, while position is the adapter position
     * LikeCallback uses to find the row to update.
     */
    public final void likePost(int postId, int indexPosition, int position) {
        EndpointManager api = RetrofitClientManager_Url1.getInstance().getApi();
        retrofit2.Call<PostReactionResponse> call = api.giveLike(
                postId,
                indexPosition,
                "YOUR_CLIENT_KEY",
                "Bearer " + AppEngine.accessToken
        );
        // LikeCallback takes position first, then postId and indexPosition; its retry puts them
        // back in likePost's order.
        call.enqueue(new LikeCallback(this, position, postId, indexPosition));
    }

    public final void removeLike(int postId, int indexPosition, int position) {
        EndpointManager api = RetrofitClientManager_Url1.getInstance().getApi();
        retrofit2.Call<PostReactionResponse> call = api.removeLike(
                postId,
                indexPosition,
                "YOUR_CLIENT_KEY",
                "Bearer " + AppEngine.accessToken
        );
        call.enqueue(new RemoveLikeCallback(this, position, postId, indexPosition));
    }

    /**
     * activity is kept by ReportPostCallback for its toasts and for the retry after a token
     * refresh.
     */
    public final void reportPost(Activity activity, int postId) {
        EndpointManager api = RetrofitClientManager_Url1.getInstance().getApi();
        retrofit2.Call<ReportPostResponse> call = api.reportPost(
                postId,
                "YOUR_CLIENT_KEY",
                "Bearer " + AppEngine.accessToken
        );
        call.enqueue(new ReportPostCallback(this, activity, postId));
    }
}
