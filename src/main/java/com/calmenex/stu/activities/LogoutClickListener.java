/*
 * Click handler for the logout entry on MyProfile. It shows a Logout/Cancel confirmation and hands
 * the dialog a LogoutCallable, which performs the logout.
 */
package com.calmenex.stu.activities;

import android.view.View;

import com.calmenex.stu.AppEngine;

public final class LogoutClickListener implements View.OnClickListener {
    public final MyProfile activity;

    public LogoutClickListener(MyProfile activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppEngine.showAlertDialog(activity, null, null, "Are you sure to logout your current session?", "Logout", "Cancel", new LogoutCallable(this));
    }


}
