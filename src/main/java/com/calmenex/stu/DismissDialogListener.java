package com.calmenex.stu;

import android.view.View;

/**
 * Dismisses AppEngine.otpMethodSheet whichever view is clicked.
 */
public class DismissDialogListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        AppEngine.otpMethodSheet.dismiss();
    }
}
