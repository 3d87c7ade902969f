package com.calmenex.stu;

import android.view.View;

/**
 * Dismisses AppEngine.bottomSheet whichever view is clicked.
 */
public class DismissDialogListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        AppEngine.bottomSheet.dismiss();
    }
}
