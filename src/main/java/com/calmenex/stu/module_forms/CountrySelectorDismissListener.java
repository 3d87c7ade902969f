/*
 * Runs when the country popup closes and plays the down-pointing arrow animation on the owner's
 * countryArrow, undoing the one CountrySelector started on open.
 */
package com.calmenex.stu.module_forms;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.widget.PopupWindow;

import com.calmenex.stu.R;

public final class CountrySelectorDismissListener implements PopupWindow.OnDismissListener {
    public final CountrySelector selector;

    public CountrySelectorDismissListener(CountrySelector countrySelector) {
        selector = countrySelector;
    }

    public final void onDismiss() {
        GICAccount gicAccount = selector.owner;
        // Setting the resource first gives a fresh AnimatedVectorDrawable to cast and start.
        gicAccount.countryArrow.setImageResource(R.drawable.avd_up_to_down);
        ((AnimatedVectorDrawable) gicAccount.countryArrow.getDrawable()).start();
    }
}
