/*
 * Reacts to a tap on the add-application floating button: it opens a progress dialog reading
 * "Checking quota limit..." and then enqueues the fragment's static quota check, whose reply
 * CanAddApplicationCallback2 handles.
 */
package com.calmenex.stu.fragments;

import android.view.View;

import com.calmenex.stu.AppEngine;

public final class AddApplicationFabClickListener implements View.OnClickListener {
    public final ApplicationsActiveFragment fragment;

    public AddApplicationFabClickListener(final ApplicationsActiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        AppEngine.showProgressDialog(4000, this.fragment.requireActivity(), "Checking quota limit...");
        ApplicationsActiveFragment.checkCanAddApplication(this.fragment, this.fragment.requireActivity());
    }
}
