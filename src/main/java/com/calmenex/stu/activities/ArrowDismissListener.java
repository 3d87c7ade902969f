package com.calmenex.stu.activities;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.calmenex.stu.R;

/**
 * Plays the up-to-down arrow animation when the popup closes, reversing the one started on open.
 */
public final class ArrowDismissListener implements PopupWindow.OnDismissListener {
    public final ImageView arrow;

    public ArrowDismissListener(ImageView topicSelectorArrow) {
        arrow = topicSelectorArrow;
    }

    @Override
    public final void onDismiss() {
        arrow.setImageResource(R.drawable.avd_up_to_down);
        // The drawable must be an AnimatedVectorDrawable, or the cast throws.
        AnimatedVectorDrawable animatedVectorDrawable = (AnimatedVectorDrawable) arrow.getDrawable();
        animatedVectorDrawable.start();
    }
}
