/*
 * Makes a tap behave like the system back key by calling onBackPressed on the AddNewApplication3
 * screen.
 */
package com.calmenex.stu.activities;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final AddNewApplication3 application;

    public BackClickListener(AddNewApplication3 application) {
        this.application = application;
    }

    @Override
    public void onClick(View v) {
        application.onBackPressed();
    }
}
