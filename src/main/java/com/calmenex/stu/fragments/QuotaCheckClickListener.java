/*
 * Click listener for a StudentsFragment that only shows AppEngine's "Checking quota limit..."
 * progress dialog; it enqueues no quota request.
 */
package com.calmenex.stu.fragments;

import android.view.View;

import com.calmenex.stu.AppEngine;

public final class QuotaCheckClickListener implements View.OnClickListener {
    public final StudentsFragment fragment;

    public QuotaCheckClickListener(StudentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        StudentsFragment current = this.fragment;
        AppEngine.showProgressDialog(4000, fragment.requireActivity(), "Checking quota limit...");
    }
}
