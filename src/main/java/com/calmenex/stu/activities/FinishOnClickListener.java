/*
 * Finishes the StudentApplications activity on any click of the view it is attached to, closing
 * that screen.
 */
package com.calmenex.stu.activities;

import android.view.View;

public final class FinishOnClickListener implements View.OnClickListener {

    public final StudentApplications applications;

    public FinishOnClickListener(StudentApplications applications) {
        this.applications = applications;
    }

    @Override
    public final void onClick(View view) {
        applications.finish();
    }
}
