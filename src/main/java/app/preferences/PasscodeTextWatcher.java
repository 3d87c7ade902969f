/*
 * Mirrors the passcode field into AppEngine.setPrefPassCode after each edit, storing null instead
 * of an empty string, so PasscodeFragment's restore check treats a cleared field as never entered.
 */
package app.preferences;

import android.text.Editable;
import android.text.TextWatcher;

import com.calmenex.stu.AppEngine;

public final class PasscodeTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            AppEngine.setPrefPassCode = null;
            return;
        }

        AppEngine.setPrefPassCode = s.toString();
    }
}
