/*
 * Restores the state selector's arrow once the state popup is dismissed by setting the down
 * animation and starting it. It reaches the Welcome screen through the StateClickListener that
 * attached it.
 */
package com.calmenex.stu.activities;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.PopupWindow;

import com.calmenex.stu.R;

public final class StateDismissListener implements PopupWindow.OnDismissListener {
    public final StateClickListener stateClickListener;

    public StateDismissListener(StateClickListener stateClickListener) {
        this.stateClickListener = stateClickListener;
    }

    @Override
    public final void onDismiss() {
        StateClickListener c = this.stateClickListener;
        c.welcome.stateArrow.setImageResource(R.drawable.avd_up_to_down);
        Drawable drawable = c.welcome.stateArrow.getDrawable();
        ((AnimatedVectorDrawable) drawable).start();
    }
}
