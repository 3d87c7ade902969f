/*
 * Reverses the city arrow when the city popup closes by loading the up-to-down animated drawable
 * and starting it, undoing the animation begun on open.
 */
package com.calmenex.stu.module_forms;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.widget.PopupWindow;

import com.calmenex.stu.R;

// City popup dismiss listener
public final class CityDismissListener implements PopupWindow.OnDismissListener {
    public final AccommodationCityClickListener clickListener;
    public CityDismissListener(AccommodationCityClickListener clickListener) { this.clickListener = clickListener; }
    @Override public final void onDismiss() { clickListener.accommodation.cityArrow.setImageResource(R.drawable.avd_up_to_down); ((AnimatedVectorDrawable) clickListener.accommodation.cityArrow.getDrawable()).start(); }
}
