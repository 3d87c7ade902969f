/*
 * Runs when the root icon's rotation ends. It switches the icon to the minus drawable and disables
 * it, so ExpandToggleListener won't rotate it again.
 */
package com.calmenex.stu.fragments;

import com.calmenex.stu.R;

public final class IconCollapseRunnable implements Runnable {
    public final ExpandToggleListener listener;

    public IconCollapseRunnable(ExpandToggleListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        ExpandToggleListener listener1 = this.listener;
        listener1.fragment.expandIcon.setImageResource(R.drawable.ic_minus);
        listener1.fragment.expandIcon.setEnabled(false);
    }
}
