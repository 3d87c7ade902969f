/*
 * Plays the up-to-down animation on countryArrow when the country popup closes, reversing the
 * opening animation. The want-to-go picker's dismiss listener animates this same arrow.
 */
package com.calmenex.stu.module_forms;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.widget.PopupWindow;

import com.calmenex.stu.R;

public final class CountryPopupDismissListener implements PopupWindow.OnDismissListener {
    public final CountryClickListener listener;

    public CountryPopupDismissListener(CountryClickListener listener) {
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
