/*
 * Runs when the admission popup closes, by any route, and plays the up-to-down arrow animation on
 * the admission field, reversing the one started when the popup opened.
 */
package com.calmenex.stu.module_forms;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.widget.PopupWindow;

import com.calmenex.stu.R;

public final class AdmissionPopupDismissListener implements PopupWindow.OnDismissListener {
    public final AdmissionClickListener listener;

    public AdmissionPopupDismissListener(AdmissionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss() {
        listener.loan.admissionArrow.setImageResource(R.drawable.avd_up_to_down);
        AnimatedVectorDrawable avd = (AnimatedVectorDrawable) listener.loan.admissionArrow.getDrawable();
        avd.start();
    }
}
