/*
 * When a popup is dismissed, swaps the held arrow image to the avd_up_to_down animation and starts
 * it. This reverses the turn that CountrySelectClickListener plays on open.
 */
package com.calmenex.stu.activities;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.calmenex.stu.R;

public final class DismissArrowListener implements PopupWindow.OnDismissListener {

    public final ImageView arrow;

    public DismissArrowListener(ImageView arrow) {
        this.arrow = arrow;
    }

    @Override
    public final void onDismiss() {
        arrow.setImageResource(R.drawable.avd_up_to_down);
        // The cast needs the resource to inflate as an AnimatedVectorDrawable.
        AnimatedVectorDrawable amvd = (AnimatedVectorDrawable) arrow.getDrawable();
        amvd.start();
    }
}
