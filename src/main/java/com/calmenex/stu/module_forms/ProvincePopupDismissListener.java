/*
 * When the province popup opened by ProvinceSelector closes, sets provinceArrow to the up-to-down
 * animated drawable and starts it, turning the arrow back down.
 */
package com.calmenex.stu.module_forms;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.widget.PopupWindow;

import com.calmenex.stu.R;

public final class ProvincePopupDismissListener implements PopupWindow.OnDismissListener {
    public final ProvinceSelector selector;

    public ProvincePopupDismissListener(ProvinceSelector provinceSelector) {
        selector = provinceSelector;
    }

    public final void onDismiss() {
        GICAccount gicAccount = selector.owner;
        // Setting the resource first gives a fresh drawable to cast and start.
        gicAccount.provinceArrow.setImageResource(R.drawable.avd_up_to_down);
        ((AnimatedVectorDrawable) gicAccount.provinceArrow.getDrawable()).start();
    }
}
