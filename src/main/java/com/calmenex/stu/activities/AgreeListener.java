/*
 * Click listener with an empty handler, so tapping the view it is attached to has no effect.
 */
package com.calmenex.stu.activities;

import android.view.View;

public final class AgreeListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Agreeing performs no action.
    }
}
