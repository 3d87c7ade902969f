/*
 * Mirrors the remember-passcode checkbox into AppEngine.setPrefRememberPassCode, which
 * PasscodeFragment reads to restore the box when its view is rebuilt.
 */
package app.preferences;

import android.widget.CompoundButton;

import com.calmenex.stu.AppEngine;

public final class PasscodeCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppEngine.setPrefRememberPassCode = isChecked;
    }
}
