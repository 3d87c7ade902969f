/*
 * Receives the network-tree reply for NetworkFragment and rebuilds the fragment's items as
 * TreeNodes. A student with children becomes an ExpandableStudentItem node, and a student without
 * children becomes a StudentItem leaf. While their children are added, nodes at levels one to four
 * are held in the fragment's level1Group to level4Group fields. Fifth-level entries get no
 * children of their own. A non-empty tree gets a new TreeAdapter for ExpandToggleListener to
 * attach, an empty one shows the no-data layout, and a failed reply goes to ErrorResponse.handle
 * with a RetryCallable.
 */
package com.calmenex.stu.fragments;

import android.view.View;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelNetworkResponse;
import com.calmenex.stu.model.ModelNetworkTreeItem;
import com.calmenex.stu.zebra_sync.ErrorResponse;

import nodes.ExpandableNodeType;
import nodes.ExpandableStudentItem;
import nodes.HeaderNodeType;
import nodes.StudentItem;
import tree.TreeAdapter;
import tree.TreeNode;
import app.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Turns the network response into TreeNodes on the fragment. Every step that touches the fragment
 * is guarded by fragment.isAdded().
 */
public final class NetworkCallback implements Callback<ModelNetworkResponse> {
    public final NetworkFragment fragment;

    public NetworkCallback(NetworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<ModelNetworkResponse> call, Throwable throwable) {
        NetworkFragment fragment = this.fragment;
        // The error toast is shown only while fragment.isAdded() holds.
        if (fragment.isAdded()) {
            AppUtils.showErrorToast(fragment.requireActivity(), throwable);
        }
    }

    @Override
    public final void onResponse(Call<ModelNetworkResponse> call, Response<ModelNetworkResponse> response) {
        // Only the inner branch returns. If response.isSuccessful() is false, control falls through to the
        // error handling at the end.
        if (response.isSuccessful()) {
            NetworkFragment fragment = this.fragment;
            if (fragment.isAdded()) {
                ModelNetworkResponse networkResponse = response.body();
                if (networkResponse == null) {
                    AppEngine.showToast(fragment.requireActivity(), "error", "Null Response");
                } else {
                    if (networkResponse.getStatus() > 199 && networkResponse.getStatus() < 300) {
                        if (fragment.isAdded()) {
                            ArrayList<ModelNetworkTreeItem> networkTree = new ArrayList<>(networkResponse.getData().getNetworkTree());
                            // items is cleared before rebuilding, so a repeated load, for example
                            // a retry, replaces the previous tree instead of adding to it.
                            fragment.items.clear();
                            if (networkTree.size() > 0) {
                                // Builds the tree, nesting up to five levels deep
                                for (ModelNetworkTreeItem level1 : networkTree) {
                                    // Example: a top entry A with children B (no children) and C
                                    // (one child D) gives an expandable A holding leaf B and an
                                    // expandable C, which holds leaf D.
                                    if (level1.getChildren().size() > 0) {
                                        // Each group field is overwritten for every expandable
                                        // node at its level, so it points only to the node
                                        // currently being filled.
                                        fragment.level1Group = new TreeNode(new ExpandableStudentItem(level1.getStudent()));
                                        fragment.items.add(fragment.level1Group);
                                        for (ModelNetworkTreeItem level2 : level1.getChildren()) {
                                            if (level2.getChildren().size() > 0) {
                                                fragment.level2Group = new TreeNode(new ExpandableStudentItem(level2.getStudent()));
                                                fragment.level1Group.addChild(fragment.level2Group);
                                                for (ModelNetworkTreeItem level3 : level2.getChildren()) {
                                                    if (level3.getChildren().size() > 0) {
                                                        fragment.level3Group = new TreeNode(new ExpandableStudentItem(level3.getStudent()));
                                                        fragment.level2Group.addChild(fragment.level3Group);
                                                        for (ModelNetworkTreeItem level4 : level3.getChildren()) {
                                                            if (level4.getChildren().size() > 0) {
                                                                fragment.level4Group = new TreeNode(new ExpandableStudentItem(level4.getStudent()));
                                                                fragment.level3Group.addChild(fragment.level4Group);
                                                                for (ModelNetworkTreeItem level5 : level4.getChildren()) {
                                                                    if (level5.getChildren().size() > 0) {
                                                                        // A fifth-level entry with children is shown as
                                                                        // expandable, but its own children are not read.
                                                                        fragment.level4Group.addChild(new TreeNode<>(new ExpandableStudentItem(level5.getStudent())));
                                                                    } else {
                                                                        fragment.level4Group.addChild(new TreeNode<>(new StudentItem(level5.getStudent())));
                                                                    }
                                                                }
                                                            } else {
                                                                fragment.level3Group.addChild(new TreeNode<>(new StudentItem(level4.getStudent())));
                                                            }
                                                        }
                                                    } else {
                                                        fragment.level2Group.addChild(new TreeNode<>(new StudentItem(level3.getStudent())));
                                                    }
                                                }
                                            } else {
                                                fragment.level1Group.addChild(new TreeNode<>(new StudentItem(level2.getStudent())));
                                            }
                                        }
                                    } else {
                                        // Top-level students without children go straight into
                                        // items, beside the expandable groups.
                                        fragment.items.add(new TreeNode<>(new StudentItem(level1.getStudent())));
                                    }
                                }

                                // The adapter is only stored here. ExpandToggleListener sets it on
                                // the RecyclerView when the root row is clicked.
                                fragment.treeAdapter = new TreeAdapter(
                                        fragment.items, Arrays.asList(
                                        new HeaderNodeType(),
                                        new ExpandableNodeType()));
                                // Each row's expand change turns its icon through
                                // TreeExpandListener.
                                fragment.treeAdapter.setOnExpandListener(new TreeExpandListener());
                                fragment.progressBar.setVisibility(View.GONE);
                                fragment.rootContainer.setVisibility(View.VISIBLE);
                            } else {
                                // For an empty tree, the root row is shown already in its expanded
                                // look, a minus icon turned 90 degrees, and made non-clickable
                                // above the no-data layout.
                                fragment.progressBar.setVisibility(View.GONE);
                                fragment.rootContainer.setVisibility(View.VISIBLE);
                                fragment.expandIcon.setImageResource(R.drawable.ic_minus);
                                fragment.expandIcon.setRotation(90);
                                fragment.rootContainer.setClickable(false);
                                fragment.noDataLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // This toast also appears for a body status such as 401, even though the
                        // HTTP call succeeded.
                        AppEngine.showToast(fragment.requireActivity(), "response", "300 - 400");
                    }
                }
                return;
            }
        }

        NetworkFragment fragment = this.fragment;
        if (fragment.isAdded()) {
            // The retry reloads saved details and then calls loadNetworkTree again through
            // RetryCallable.
            ErrorResponse.handle(fragment.requireActivity(), response, new RetryCallable(this));
        }
    }
}
