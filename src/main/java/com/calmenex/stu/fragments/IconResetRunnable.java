/*
 * Runs after a tree row's expand icon finishes turning, and picks the drawable from the turn that
 * was applied. For example, 90 (expanding) shows minus, and -90 (collapsing) shows the expand
 * icon.
 */
package com.calmenex.stu.fragments;

import android.widget.ImageView;

import com.calmenex.stu.R;

public final class IconResetRunnable implements Runnable {
    public final int degree;
    public final ImageView expIcon;

    public IconResetRunnable(int degree, ImageView expIcon) {
        this.degree = degree;
        this.expIcon = expIcon;
    }

    @Override
    public final void run() {
        int degree = this.degree;
        ImageView expIcon = this.expIcon;
        if (degree == 90)
            expIcon.setImageResource(R.drawable.ic_minus);
        else
            expIcon.setImageResource(R.drawable.ic_expand);
    }
}
