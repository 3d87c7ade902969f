/*
 * Plays the up-to-down animation on countryArrow when the want-to-go popup closes, reversing the
 * opening animation. The home-country picker's dismiss listener drives this same arrow.
 */
package com.calmenex.stu.module_forms;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.widget.PopupWindow;

import com.calmenex.stu.R;

public final class WantToGoPopupDismissListener implements PopupWindow.OnDismissListener {
    public final WantToGoClickListener listener;

    public WantToGoPopupDismissListener(WantToGoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss() {
        // Change the drawable on dismiss
        listener.loan.countryArrow.setImageResource(R.drawable.avd_up_to_down);
        AnimatedVectorDrawable avd = (AnimatedVectorDrawable) listener.loan.countryArrow.getDrawable();
        avd.start();
    }
}
