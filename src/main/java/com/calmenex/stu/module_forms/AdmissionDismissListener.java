/*
 * Reverses the admission arrow when its popup closes by swapping in the up-to-down animated
 * drawable and starting it. This undoes the animation that AccommodationAdmissionClickListener
 * started on open.
 */
package com.calmenex.stu.module_forms;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.widget.PopupWindow;

import com.calmenex.stu.R;

// Admission popup dismiss listener
public final class AdmissionDismissListener implements PopupWindow.OnDismissListener {
    public final AccommodationAdmissionClickListener clickListener;
    public AdmissionDismissListener(AccommodationAdmissionClickListener clickListener) { this.clickListener = clickListener; }
    @Override public final void onDismiss() { clickListener.accommodation.admissionArrow.setImageResource(R.drawable.avd_up_to_down); ((AnimatedVectorDrawable) clickListener.accommodation.admissionArrow.getDrawable()).start(); }
}
