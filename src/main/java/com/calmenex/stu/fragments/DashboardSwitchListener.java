/*
 * Reacts to the dashboard role switch by showing a progress dialog naming the target dashboard,
 * then posting a DashboardSwitchRunnable with the new checked state to the main looper.
 */
package com.calmenex.stu.fragments;

import android.os.Handler;
import android.os.Looper;
import android.widget.CompoundButton;

import com.calmenex.stu.AppEngine;

public final class DashboardSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final DashboardFragment fragment;

    public DashboardSwitchListener(DashboardFragment dashboardFragment) {
        this.fragment = dashboardFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            AppEngine.showProgressDialog(1000, this.fragment.requireActivity(), "Switching to Scout dashboard...");
        } else {
            AppEngine.showProgressDialog(1000, this.fragment.requireActivity(), "Switching to Student dashboard...");
        }
        // The swap runs 2000 ms later on the main thread, and the runnable dismisses the dialog
        // itself.
        new Handler(Looper.getMainLooper()).postDelayed(new DashboardSwitchRunnable(DashboardSwitchListener.this,isChecked), 2000L);
    }
}
