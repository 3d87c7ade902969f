/*
 * Click listener that does nothing, so clicks on its view are ignored.
 */
package com.calmenex.stu.activities;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
    }
}
