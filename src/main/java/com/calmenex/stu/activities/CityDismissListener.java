/*
 * Restores the city selector's arrow when the city popup closes by swapping in the down animation
 * and starting it. It reaches the Welcome screen through the CityClickListener that attached it.
 */
package com.calmenex.stu.activities;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.PopupWindow;

import com.calmenex.stu.R;

public final class CityDismissListener implements PopupWindow.OnDismissListener {
    public final CityClickListener cityClickListener;

    public CityDismissListener(CityClickListener cityClickListener) {
        this.cityClickListener = cityClickListener;
    }

    @Override
    public final void onDismiss() {
        CityClickListener c = this.cityClickListener;
        c.welcome.cityArrow.setImageResource(R.drawable.avd_up_to_down);
            Drawable drawable = c.welcome.cityArrow.getDrawable();
            ((AnimatedVectorDrawable) drawable).start();
    }
}
