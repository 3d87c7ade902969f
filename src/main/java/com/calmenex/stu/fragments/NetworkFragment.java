/*
 * Shows the signed-in user's network of students as a collapsible tree under a root row.
 * onCreateView binds the views, observes viewModel for the profile picture and the unread-badge
 * flag, labels the root with the user's name, and calls loadNetworkTree. NetworkCallback fills
 * items and treeAdapter from the reply, ExpandToggleListener attaches the adapter when the root is
 * clicked, and RetryCallable calls loadNetworkTree again after an error. The public view and tree
 * fields are the state these helper classes share.
 */
package com.calmenex.stu.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;
import nodes.ExpandableStudentItem;
import tree.TreeAdapter;
import tree.TreeNode;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.activities.MainActivity;
import com.calmenex.stu.activities.Notifications;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Objects;

public class NetworkFragment extends BaseFragment {

    public RelativeLayout rootContainer;
    public RecyclerView recyclerView;
    public ImageView expandIcon;
    public CircleImageView profileImage, unreadBadge;
    public LinearLayout noDataLayout;
    public ProgressBar progressBar;

    /**
     * Working pointers that NetworkCallback uses while nesting nodes. After a build, each holds
     * the last group filled at its level.
     */
    public TreeNode<ExpandableStudentItem> level1Group, level2Group, level3Group, level4Group;
    public TreeAdapter treeAdapter;
    /**
     * Top-level nodes for the tree adapter. The field is final, so each load clears and refills
     * this same list.
     */
    public final ArrayList<TreeNode> items = new ArrayList<>();

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_network, container, false);
        profileImage = view.findViewById(R.id.civFn);
        unreadBadge = view.findViewById(R.id.civFn_unreadBadge);
        expandIcon = view.findViewById(R.id.ivFnSu_expandCollapse);
        rootContainer = view.findViewById(R.id.rlFnSu_rootContainer);
        TextView rootText = view.findViewById(R.id.tvFnSu_rootNode);
        recyclerView = view.findViewById(R.id.rvFnSu);
        progressBar = view.findViewById(R.id.pbNetwork);
        noDataLayout = view.findViewById(R.id.llFnSu_noData);

        // Both observers are bound to the view lifecycle owner, so they stop when the view is
        // destroyed and are registered again on the next onCreateView.
        viewModel.getUserInfo(requireActivity()).observe(getViewLifecycleOwner(), userInfoResponse -> {
            Picasso.get()
                    .load(userInfoResponse.getData().getUserInfo().getProfilePicture())
                    .into(profileImage, new Callback.EmptyCallback() {
                        @Override
                        public void onError(Exception e) {
                            Picasso.get()
                                    .load(R.drawable.no_profile_picture)
                                    .into(profileImage, this);
                        }
                    });
        });

        viewModel.getUnreadBadge(requireActivity()).observe(getViewLifecycleOwner(), hasUnreadBadge -> {
            // Objects.equals(true, ...) treats a null flag as false, which hides the badge.
            if (Objects.equals(true, hasUnreadBadge)) {
                unreadBadge.setVisibility(View.VISIBLE);
            } else {
                unreadBadge.setVisibility(View.GONE);
            }
        });

        // Uses a fixed label while AppEngine.userInfo has not been loaded.
        if (AppEngine.userInfo == null)
            rootText.setText("Examplo User Network");
        else
            rootText.setText(AppEngine.userInfo.getData().getUserInfo().getName());

        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        loadNetworkTree();

        view.findViewById(R.id.civFn).setOnClickListener(mView -> ((MainActivity) requireActivity()).toggleDrawer());

        view.findViewById(R.id.fabFn_notification).setOnClickListener(mView ->
                startActivity(new Intent(requireActivity(), Notifications.class)));

        // Clicking the root row expands the tree. NetworkCallback turns this click off when the
        // tree is empty.
        rootContainer.setOnClickListener(new ExpandToggleListener(this));

        view.findViewById(R.id.llFnSu_shareCode).setOnClickListener(mView -> {
            // The referral code and URL are read from AppEngine at click time, so values loaded
            // after the view was created are still used.
            String shareUrl = "Just apply my code <" + AppEngine.myReferralCode + "> on Refer and Earn page OR click here: " + AppEngine.myReferralUrl;
            String extra = "A LEADING DIGITAL MARKETPLACE FOR UNIVERSITY APPLICATIONS\n\n" +
                    "No more endless searching & paperwork. Examplo simplifies the admissions process for the world’s leading universities. Creating space for you to do what you do best.\n\n" + shareUrl;
            AppEngine.shareText(requireActivity(), extra);
        });

        return view;
    }

    public final void loadNetworkTree() {
        // Each call enqueues a new asynchronous request carrying the current access token, and its
        // reply goes to a fresh NetworkCallback.
        RetrofitClientManager_Url1.getInstance().getApi().network("YOUR_API_KEY",
                "Bearer " + AppEngine.accessToken)
                .enqueue(new NetworkCallback(this));
    }
}
