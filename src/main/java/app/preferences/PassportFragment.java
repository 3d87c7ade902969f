/*
 * Passport page of the SetPreferences pager: the user either types passport details or ticks share
 * later. Both choices are kept in AppEngine statics, so the page restores them when rebuilt.
 * PassportTextWatcher copies the field text into AppEngine.setPrefPassportDetails, while the
 * checkbox listener disables and clears the field and sets AppEngine.setPrefPassportShareLater.
 * Next advances the pager only when one of the two is present, the same rule PasscodeFragment
 * applies before submitting.
 */
package app.preferences;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.module_set_preferences.SetPreferences;

public class PassportFragment extends Fragment {

    public EditText passportInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_sp6, container, false);

        passportInput = view.findViewById(R.id.etPassportNumber);
        CheckBox shareLater = (CheckBox) view.findViewById(R.id.cbSP5);

        // Stored details take priority: if both the details and the share-later flag are set, the
        // text is restored and the box stays unticked.
        if (AppEngine.setPrefPassportDetails != null) {
            passportInput.setText(AppEngine.setPrefPassportDetails);
        } else if (AppEngine.setPrefPassportShareLater) {
            // setChecked runs before the listener below is attached, so the listener does not fire
            // for it. That is why the cleared text, the disabled field and the disabled background
            // are set here by hand.
            shareLater.setChecked(true);
            passportInput.setEnabled(false);
            passportInput.getText().clear();
            passportInput.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_disabled);
            AppEngine.setPrefPassportShareLater = true;
        }

        // Attached after the restore, so restoring the text does not write it back to AppEngine.
        passportInput.addTextChangedListener(new PassportTextWatcher());

        shareLater.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The field is usable only while share later is unticked.
                passportInput.setEnabled(!isChecked);

                if (isChecked) {
                    // Clearing the text also fires PassportTextWatcher, which stores null for
                    // empty text; the explicit null below sets the same value directly.
                    passportInput.getText().clear();
                    passportInput.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_disabled);
                    AppEngine.setPrefPassportDetails = null;
                    AppEngine.setPrefPassportShareLater = true;
                } else {
                    // Unticking re-enables an empty field, and the details stay null until the
                    // user types, so Next stays blocked until then.
                    passportInput.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);
                    AppEngine.setPrefPassportShareLater = false;
                }
            }
        });

        View tvNext = view.findViewById(R.id.tvNext5);
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppEngine.setPrefPassportDetails == null && !AppEngine.setPrefPassportShareLater) {
                    AppEngine.showToast(requireActivity(), "info", "Enter passport details\n\nor\n\nChoose share later");
                } else
                    ((SetPreferences) requireActivity()).pager.setCurrentItem(((SetPreferences) requireActivity()).pager.getCurrentItem() + 1);
            }
        });

        return view;
    }

}
