/*
 * Reverses the home-country arrow when the country popup closes by loading the up-to-down animated
 * drawable and starting it, undoing the opening animation.
 */
package com.calmenex.stu.module_forms;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.widget.PopupWindow;

import com.calmenex.stu.R;

// Country popup dismiss listener
public final class CountryDismissListener implements PopupWindow.OnDismissListener {
    public final AccommodationCountryClickListener clickListener;
    public CountryDismissListener(AccommodationCountryClickListener clickListener) { this.clickListener = clickListener; }
    @Override public final void onDismiss() { clickListener.accommodation.countryArrow.setImageResource(R.drawable.avd_up_to_down); ((AnimatedVectorDrawable) clickListener.accommodation.countryArrow.getDrawable()).start(); }
}
