/*
 * Shows a paged feed of community posts and sends like and unlike requests for single posts.
 * loadPosts asks for one page and hands the reply to FeedResponseCallback, which fills or extends
 * records and sets lastPage. FollowingScrollListener compares currentPage with lastPage to ask for
 * the next page. likePost and unlikePost give their callbacks the row position, used to update the
 * row, and the ids, used to resend after a token refresh.
 */
package com.calmenex.stu.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.CommunityFeedAdapter;
import databinding.FragmentCommunityFollowingBinding;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.activities.AddCommunityPost;
import com.calmenex.stu.mod.de1.AllFeedResponse;
import com.calmenex.stu.mod.de1.postReaction.PostReactionResponse;
import com.calmenex.stu.zebra_sync.EndpointManager;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import java.util.ArrayList;

import retrofit2.Call;

public class CommunityFollowingFragment extends Fragment {
    public FragmentCommunityFollowingBinding mBinding;
    public int visibleItemCount, totalItemCount;
    /**
     * FollowingScrollListener sets this when a touch scroll starts and clears it once it has found
     * the bottom, so one drag asks for at most one page.
     */
    public boolean isLoading = false;

    public CommunityFeedAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * records holds the loaded posts once the first page arrives, and newRecords holds the page
     * most recently appended to it.
     */
    public ArrayList records, newRecords;

    public static final int DEFAULT_PAGE = 0;
    public final int pageSize = 15;
    public int currentPage = 1;
    /**
     * Set to the reply's next page after each page. A reply for a page above it replaces the list,
     * and any other page is appended. Starting at 0 means the first page 1 replaces.
     */
    public int lastPage = 0;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentCommunityFollowingBinding.inflate(inflater, container, false);

        layoutManager = new LinearLayoutManager(requireActivity());
        mBinding.rv.setLayoutManager(layoutManager);

        records = new ArrayList<>();
        // The adapter starts on its own empty list, not on records. FeedResponseCallback swaps in
        // a new adapter built over records once posts arrive.
        adapter = new CommunityFeedAdapter(requireActivity(), new ArrayList<>(), null, this);
        mBinding.rv.setAdapter(adapter);

        mBinding.rv.addOnScrollListener(new FollowingScrollListener(this));

        loadPosts(requireActivity(), pageSize, currentPage);

        mBinding.fab.setOnClickListener(v-> startActivity(new Intent(requireActivity(), AddCommunityPost.class)));

        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadPosts(requireActivity(), pageSize, currentPage);
    }

    public void loadPosts(Activity activity, int pageSize, int currentPage) {
        EndpointManager endpointManager = RetrofitClientManager_Url1.getInstance().getApi();

        // The country flag and bearer token are read from AppEngine at call time, so a retry made
        // after a token refresh sends the new token.
        Call<AllFeedResponse> call = endpointManager.communityMyPosts(AppEngine.loginCountryFlag, "Bearer " + AppEngine.accessToken,
                pageSize, currentPage);

        // The callback keeps this page, size and activity so it can choose between replace and
        // append, and can repeat this exact request.
        call.enqueue(new FeedResponseCallback(currentPage, pageSize, activity, this));
    }

    public void likePost(int currentPostId, int currentUserId, int position) {
        EndpointManager endpointManager = RetrofitClientManager_Url1.getInstance().getApi();

        Call<PostReactionResponse> call = endpointManager.giveLike(currentPostId, currentUserId,
                AppEngine.loginCountryFlag, "Bearer " + AppEngine.accessToken);

        call.enqueue(new LikeResponseCallback(this, position, currentPostId, currentUserId));
    }

    public void unlikePost(int currentPostId, int currentUserId, int position) {
        EndpointManager endpointManager = RetrofitClientManager_Url1.getInstance().getApi();

        Call<PostReactionResponse> call = endpointManager.removeLike(currentPostId, currentUserId,
                AppEngine.loginCountryFlag, "Bearer " + AppEngine.accessToken);

        call.enqueue(new UnlikeResponseCallback(this, position, currentPostId, currentUserId));
    }

}
