/*
 * When the type popup from GicSelector closes, sets gicArrow to the up-to-down animated drawable
 * and starts it, reversing the animation played on open.
 */
package com.calmenex.stu.module_forms;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.widget.PopupWindow;

import com.calmenex.stu.R;

public final class GicPopupDismissListener implements PopupWindow.OnDismissListener {
    public final GicSelector selector;

    public GicPopupDismissListener(GicSelector gicSelector) {
        selector = gicSelector;
    }

    public final void onDismiss() {
        GICAccount gicAccount = selector.owner;
        gicAccount.gicArrow.setImageResource(R.drawable.avd_up_to_down);
        ((AnimatedVectorDrawable) gicAccount.gicArrow.getDrawable()).start();
    }
}
