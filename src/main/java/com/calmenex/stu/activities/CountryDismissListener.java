/*
 * Restores the country selector's arrow when the country popup closes by setting the down
 * animation and starting it. It reaches the Welcome screen through the CountryClickListener that
 * created it.
 */
package com.calmenex.stu.activities;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.PopupWindow;

import com.calmenex.stu.R;

public final class CountryDismissListener implements PopupWindow.OnDismissListener {
    public final CountryClickListener countryClickListener;

    public CountryDismissListener(CountryClickListener countryClickListener) {
        this.countryClickListener = countryClickListener;
    }

    @Override
    public final void onDismiss() {
        CountryClickListener c = this.countryClickListener;
        c.welcome.countryArrow.setImageResource(R.drawable.avd_up_to_down);
            Drawable drawable = c.welcome.countryArrow.getDrawable();
            ((AnimatedVectorDrawable) drawable).start();
    }
}
