/*
 * Reverses countryArrow when the preferred-country popup closes, using the up-to-down animated
 * drawable. This is the same arrow the home-country popup animates.
 */
package com.calmenex.stu.module_forms;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.widget.PopupWindow;

import com.calmenex.stu.R;

// Want country popup dismiss listener
public final class WantCountryDismissListener implements PopupWindow.OnDismissListener {
    public final WantCountryClickListener clickListener;
    public WantCountryDismissListener(WantCountryClickListener clickListener) { this.clickListener = clickListener; }
    @Override public final void onDismiss() { clickListener.accommodation.countryArrow.setImageResource(R.drawable.avd_up_to_down); ((AnimatedVectorDrawable) clickListener.accommodation.countryArrow.getDrawable()).start(); }
}
