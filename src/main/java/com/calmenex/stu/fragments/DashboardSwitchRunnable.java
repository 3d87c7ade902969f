/*
 * Completes a role switch posted by DashboardSwitchListener by dismissing the progress dialog. If
 * the dashboard fragment is still attached, it replaces the child dashboard, swaps the bottom
 * navigation menu in MainActivity, and records and saves the role. Checked selects the scout
 * dashboard and menu; unchecked selects the student ones.
 */
package com.calmenex.stu.fragments;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.activities.MainActivity;

public final class DashboardSwitchRunnable implements Runnable {
    public final boolean checked;
    public final DashboardSwitchListener listener;

    public DashboardSwitchRunnable(DashboardSwitchListener dashboardSwitchListener, boolean checked) {
        this.listener = dashboardSwitchListener;
        this.checked = checked;
    }

    @Override
    public void run() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.removeCallbacks(DashboardSwitchRunnable.this, null);
        AppEngine.dismissProgressDialog();
        // The dialog is dismissed first, so it closes even when the fragment was detached during
        // the delay.
        if (!this.listener.fragment.isAdded()) {
            return;
        }
        if (this.checked) {
            FragmentManager dashboard = this.listener.fragment.getChildFragmentManager();
            FragmentTransaction transaction = dashboard.beginTransaction();
            Fragment scoutDashboard = new ScoutDashboardFragment();
            transaction.replace(R.id.fragDashContainer, scoutDashboard);
            // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws if
            // the activity state was saved during the delay.
            transaction.commitAllowingStateLoss();
            ((MainActivity) this.listener.fragment.requireActivity()).binding.bottomNav.getMenu().clear();
            ((MainActivity) this.listener.fragment.requireActivity()).binding.bottomNav.inflateMenu(R.menu.menu_bnv_scout);
            // These role strings are the ones DashboardFragment tests when it next builds its
            // view.
            AppEngine.selectedRole = "scout";
        } else {
            FragmentManager fragmentManager = this.listener.fragment.getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment universitiesDashboard = new DashboardUniversitiesFragment();
            transaction.replace(R.id.fragDashContainer, universitiesDashboard);
            transaction.commitAllowingStateLoss();
            ((MainActivity) this.listener.fragment.requireActivity()).binding.bottomNav.getMenu().clear();
            ((MainActivity) this.listener.fragment.requireActivity()).binding.bottomNav.inflateMenu(R.menu.menu_bnv_student);
            AppEngine.selectedRole = "student";
        }
        // Saved after the role is set, so the stored details carry the new role.
        AppEngine.saveDetails(this.listener.fragment.requireActivity());
    }
}
