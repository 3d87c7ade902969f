package com.calmenex.stu.fragments;

import android.view.View;

import com.calmenex.stu.activities.MainActivity;

/**
 * Toggles the drawer. The cast throws ClassCastException unless requireActivity() returns a MainActivity.
 */
public final class MainMenuClickListener implements View.OnClickListener {
    public final StudentsFragment fragment;

    public MainMenuClickListener(StudentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) fragment.requireActivity()).toggleDrawer();
    }
}
