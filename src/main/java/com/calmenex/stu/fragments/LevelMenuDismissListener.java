/*
 * Reverses the arrow animation when the level popup closes: on dismiss it swaps the selector's
 * arrow to the up-to-down vector and starts it, undoing the down-to-up animation that
 * LevelSelectorClickListener starts when it opens the menu.
 */
package com.calmenex.stu.fragments;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.widget.PopupMenu;

import com.calmenex.stu.R;

public final class LevelMenuDismissListener implements PopupMenu.OnDismissListener {
    public final LevelSelectorClickListener listener;

    public LevelMenuDismissListener(LevelSelectorClickListener levelSelectorClickListener) {
        this.listener = levelSelectorClickListener;
    }

    @Override
    public void onDismiss(PopupMenu popupMenu) {
        listener.arrowIcon.setImageResource(R.drawable.avd_up_to_down);
        AnimatedVectorDrawable drawable = (AnimatedVectorDrawable) listener.arrowIcon.getDrawable();
        drawable.start();
    }
}
