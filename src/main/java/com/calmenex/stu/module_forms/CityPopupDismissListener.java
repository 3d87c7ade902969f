/*
 * Plays the up-to-down arrow animation on the city field when its popup closes, whether by a pick,
 * an outside touch or back, undoing the animation that CityClickListener started.
 */
package com.calmenex.stu.module_forms;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.widget.PopupWindow;

import com.calmenex.stu.R;

public final class CityPopupDismissListener implements PopupWindow.OnDismissListener {
    public final CityClickListener listener;

    public CityPopupDismissListener(CityClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss() {
        // Change the drawable on dismiss
        listener.loan.cityArrow.setImageResource(R.drawable.avd_up_to_down);
        AnimatedVectorDrawable avd = (AnimatedVectorDrawable) listener.loan.cityArrow.getDrawable();
        avd.start();
    }
}
