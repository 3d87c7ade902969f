/*
 * Click handler that reads the "mobile" string extra from the StudentApplications activity's
 * launching intent and passes it, with that activity, to AppEngine.dialPhone.
 */
package com.calmenex.stu.activities;

import android.view.View;

import com.calmenex.stu.AppEngine;

public final class MobileClickListener implements View.OnClickListener {
    public final StudentApplications applications;

    public MobileClickListener(StudentApplications applications) {
        this.applications = applications;
    }

    @Override
    public final void onClick(View view) {
        AppEngine.dialPhone(applications, applications.getIntent().getStringExtra("mobile"));

    }
}
