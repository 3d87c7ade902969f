/*
 * Copies the checkbox state into the shared AppEngine.setPrefRememberPassCode flag on every
 * toggle, for code that reads it later.
 */
package com.calmenex.stu.activities;

import android.widget.CompoundButton;

import com.calmenex.stu.AppEngine;

public final class PasscodeCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AppEngine.setPrefRememberPassCode = isChecked;
    }
}
