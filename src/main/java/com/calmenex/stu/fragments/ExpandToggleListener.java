/*
 * Click handler on the network fragment's root row that reveals the student tree. It rotates the
 * root icon once, indents the list and attaches the adapter built by NetworkCallback.
 */
package com.calmenex.stu.fragments;

import android.view.View;
import android.view.ViewGroup;

public final class ExpandToggleListener implements View.OnClickListener {
    public final NetworkFragment fragment;

    public ExpandToggleListener(NetworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NetworkFragment fragment = this.fragment;
        // IconCollapseRunnable disables the icon after the first turn, so later clicks skip the
        // rotation. The margin and adapter steps still run on every click.
        if (fragment.expandIcon.isEnabled()) {
            fragment.expandIcon.animate().rotationBy(90)
                    .withEndAction(new IconCollapseRunnable(this))
                    .start();
        }

        // Indents the tree below the root node
        if (fragment.recyclerView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) fragment.recyclerView.getLayoutParams())
                    .setMargins(80, 0, 0, 0);
            fragment.recyclerView.requestLayout();
        }
        // treeAdapter stays null until NetworkCallback builds a non-empty tree. Until then this
        // sets a null adapter and the list stays empty.
        fragment.recyclerView.setAdapter(fragment.treeAdapter);
    }
}
