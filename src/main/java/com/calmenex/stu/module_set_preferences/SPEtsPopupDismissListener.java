/*
 * Plays the up-to-down arrow animation on the selector arrow when the test popup closes, reversing
 * the animation SPEtsSelectorClickListener starts on open.
 */
package com.calmenex.stu.module_set_preferences;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.calmenex.stu.R;

public final class SPEtsPopupDismissListener implements PopupWindow.OnDismissListener {
    public final SPEtsSelectorClickListener selectorClickListener;

    public SPEtsPopupDismissListener(SPEtsSelectorClickListener listener) {
        this.selectorClickListener = listener;
    }

    @Override
    public final void onDismiss() {
        ImageView iv = this.selectorClickListener.arrowView;
        // The resource is set before getDrawable so that the new animation is the one cast and
        // started.
        iv.setImageResource(R.drawable.avd_up_to_down);
        ((AnimatedVectorDrawable) iv.getDrawable()).start();
    }
}
