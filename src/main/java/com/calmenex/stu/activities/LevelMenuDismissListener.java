/*
 * Plays the up-to-down arrow animation on the level selector when its popup menu closes. It
 * reaches the arrow view through the selector listener that opened the menu.
 */
package com.calmenex.stu.activities;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.PopupMenu;

import com.calmenex.stu.R;

final class LevelMenuDismissListener implements PopupMenu.OnDismissListener {
    private final LevelSelectorClickListener selector;

    LevelMenuDismissListener(LevelSelectorClickListener selector) {
        this.selector = selector;
    }

    @Override
    public final void onDismiss(PopupMenu p) {
        // Reverses the down-to-up animation started when the menu opened. The new drawable has to
        // be set before getDrawable can return it for the cast.
        selector.levelArrow.setImageResource(R.drawable.avd_up_to_down);
        Drawable drawable2 = selector.levelArrow.getDrawable();
        ((AnimatedVectorDrawable) drawable2).start();
    }
}
