/*
 * Click listener with an empty onClick; DashboardFragment attaches it to searchButton.
 */
package com.calmenex.stu.fragments;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
