/*
 * Reverses the state arrow when the state popup closes by loading the up-to-down animated drawable
 * and starting it, undoing the animation started when the list opened.
 */
package com.calmenex.stu.module_forms;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.widget.PopupWindow;

import com.calmenex.stu.R;

// State popup dismiss listener
public final class StateDismissListener implements PopupWindow.OnDismissListener {
    public final AccommodationStateClickListener clickListener;
    public StateDismissListener(AccommodationStateClickListener clickListener) { this.clickListener = clickListener; }
    @Override public final void onDismiss() { clickListener.accommodation.stateArrow.setImageResource(R.drawable.avd_up_to_down); ((AnimatedVectorDrawable) clickListener.accommodation.stateArrow.getDrawable()).start(); }
}
