/*
 * Copies the passport field into AppEngine.setPrefPassportDetails after each edit, using null for
 * an empty field. PassportFragment and PasscodeFragment both treat null as missing unless share
 * later is set.
 */
package app.preferences;

import android.text.Editable;
import android.text.TextWatcher;

import com.calmenex.stu.AppEngine;

public final class PassportTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            AppEngine.setPrefPassportDetails = null;
            return;
        }

        AppEngine.setPrefPassportDetails = s.toString();
    }
}
