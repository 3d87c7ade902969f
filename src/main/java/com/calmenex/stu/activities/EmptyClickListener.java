/*
 * Click listener whose onClick does nothing, leaving the clicked view inert.
 */
package com.calmenex.stu.activities;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
