/*
 * Animates a tree row's expand icon when the row's expansion changes. Expanding turns the icon 90
 * degrees and collapsing turns it back, and IconResetRunnable swaps the drawable once the turn
 * ends.
 */
package com.calmenex.stu.fragments;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import nodes.ExpandableNodeType;
import tree.TreeAdapter;

public final class TreeExpandListener implements TreeAdapter.OnExpandListener {

    @Override
    public final void onExpandChanged(RecyclerView.ViewHolder holder, boolean expanded) {
        ImageView expIcon = ((ExpandableNodeType.ViewHolder) holder).expandIcon;
        int degree = expanded ? 90 : -90;
        expIcon.animate()
                .rotationBy(degree)
                .withEndAction(new IconResetRunnable(degree, expIcon))
                .start();
    }
}
