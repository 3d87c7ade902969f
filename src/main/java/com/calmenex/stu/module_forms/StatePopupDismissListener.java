/*
 * Plays the up-to-down animation on stateArrow when the state popup closes by any route, reversing
 * the down-to-up animation that StateClickListener started when opening it.
 */
package com.calmenex.stu.module_forms;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.widget.PopupWindow;

import com.calmenex.stu.R;

public final class StatePopupDismissListener implements PopupWindow.OnDismissListener {
    public final StateClickListener listener;

    public StatePopupDismissListener(StateClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss() {
        // Change the drawable on dismiss
        listener.loan.stateArrow.setImageResource(R.drawable.avd_up_to_down);
        AnimatedVectorDrawable avd = (AnimatedVectorDrawable) listener.loan.stateArrow.getDrawable();
        avd.start();
    }
}
