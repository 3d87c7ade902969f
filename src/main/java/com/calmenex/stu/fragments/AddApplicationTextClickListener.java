/*
 * Gives the empty-state add-application text the same behaviour as the floating button: a progress
 * dialog opens, then the static quota check in ApplicationsActiveFragment is enqueued against the
 * fragment's activity.
 */
package com.calmenex.stu.fragments;

import android.view.View;

import com.calmenex.stu.AppEngine;

public final class AddApplicationTextClickListener implements View.OnClickListener {
    public final ApplicationsActiveFragment fragment;

    public AddApplicationTextClickListener(final ApplicationsActiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        AppEngine.showProgressDialog(4000, this.fragment.requireActivity(), "Checking quota limit...");
        ApplicationsActiveFragment.checkCanAddApplication(this.fragment, this.fragment.requireActivity());
    }
}
