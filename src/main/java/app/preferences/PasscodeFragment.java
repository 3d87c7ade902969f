/*
 * Passcode page of the SetPreferences pager: collects a passcode of at least four characters and a
 * remember flag, then checks the earlier choices held in AppEngine before submitting. Field values
 * live in AppEngine statics written by PasscodeTextWatcher and PasscodeCheckListener, so the page
 * restores them when recreated. On Save the checks run in a fixed order, and the first missing
 * item sends the pager to its page with a toast. Only when all checks pass is a
 * BodySetPreferencesAll built from AppEngine state and passed to ApiResponses.setPrefSubmit.
 */
package app.preferences;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.BodySetPreferencesAll;
import com.calmenex.stu.module_set_preferences.SetPreferences;
import com.calmenex.stu.zebra_sync.ApiResponses;

public class PasscodeFragment extends Fragment {

    /**
     * Views found in onCreateView; the click listeners read them, so they are only set after that
     * call.
     */
    public EditText passcodeInput;
    public ImageButton showPasscodeButton;
    public ImageButton hidePasscodeButton;
    public CheckBox rememberCheckBox;
    public TextView saveButton;

    /**
     * Restores saved values before attaching any listener, so restoring the text or the checkbox
     * does not fire the watchers or write anything back to AppEngine.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_sp7, container, false);

        passcodeInput = view.findViewById(R.id.etPasscodeSP6);
        showPasscodeButton = view.findViewById(R.id.ibShowPasscodeSP6);
        hidePasscodeButton = view.findViewById(R.id.ibHidePasscodeSP6);
        rememberCheckBox = view.findViewById(R.id.cbSP6);
        saveButton = view.findViewById(R.id.tvSaveSP6);

        // A null value means nothing was typed, because PasscodeTextWatcher stores null for empty
        // text.
        if (AppEngine.setPrefPassCode != null) {
            passcodeInput.setText(AppEngine.setPrefPassCode);
        }

        // Only ever ticks the box, never unticks it; an unset flag leaves the layout's default
        // state.
        if (AppEngine.setPrefRememberPassCode) rememberCheckBox.setChecked(true);

        // Each edit updates AppEngine.setPrefPassCode, which feeds the restore above; Save itself
        // parses the field text, not the stored copy.
        passcodeInput.addTextChangedListener(new PasscodeTextWatcher());

        // Shows the passcode as plain text and swaps which eye button is visible, so the hide
        // button is offered next.
        showPasscodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passcodeInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                // Puts the cursor back at the end of the text after the display mode changes.
                passcodeInput.setSelection(passcodeInput.getText().length());
                showPasscodeButton.setVisibility(View.GONE);
                hidePasscodeButton.setVisibility(View.VISIBLE);
            }
        });
        // Reverse of the show button: masks the text again and brings back the show button.
        hidePasscodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passcodeInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                passcodeInput.setSelection(passcodeInput.getText().length());
                hidePasscodeButton.setVisibility(View.GONE);
                showPasscodeButton.setVisibility(View.VISIBLE);
            }
        });

        rememberCheckBox.setOnCheckedChangeListener(new PasscodeCheckListener());

        // Checks run top to bottom and stop at the first failure, so the user lands on the
        // earliest incomplete page.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(passcodeInput.getText().toString())) {
                    passcodeInput.setError("Enter Login Passcode");
                    passcodeInput.requestFocus();
                } else if (passcodeInput.getText().length() < 4) {
                    passcodeInput.setError("Enter 4 Digit Passcode");
                    passcodeInput.requestFocus();
                } else if (AppEngine.setPrefCountry == null) {
                    ((SetPreferences) requireActivity()).pager.setCurrentItem(0);
                    // Page indices follow the pager order: 0 country, 1 interest, 2 first
                    // qualification and its marks, 3 second qualification, 4 scores, 5 passport.
                    AppEngine.showToast(requireActivity(), "info", "Select Country");
                } else if (AppEngine.setPrefInterest == null) {
                    ((SetPreferences) requireActivity()).pager.setCurrentItem(1);
                    AppEngine.showToast(requireActivity(), "info", "Select Area of Interest");
                } else if (AppEngine.setPrefQualification1 == null) {
                    ((SetPreferences) requireActivity()).pager.setCurrentItem(2);
                    AppEngine.showToast(requireActivity(), "info", "Select qualification");
                } else if (AppEngine.setPrefQualification1Marks == 0f) {
                    ((SetPreferences) requireActivity()).pager.setCurrentItem(2);
                    // A stored marks value of exactly 0 counts as not entered and sends the user
                    // back to page 2.
                    AppEngine.showToast(requireActivity(), "info", "Enter Marks");
                } else if (AppEngine.setPrefQualification2 == null) {
                    ((SetPreferences) requireActivity()).pager.setCurrentItem(3);
                    AppEngine.showToast(requireActivity(), "info", "Select any one");
                } else {
                    // Ids 2 and below carry no scores, so the score check is skipped for them; ids
                    // above 2 need every score field filled.
                    if (AppEngine.setPrefTestScoreId > 2) {
                        boolean flag = false;

                        // Stops at the first empty string; an empty list leaves flag false and
                        // lets Save continue.
                        for (int i = 0; i <= AppEngine.etsWidgetsList.size() - 1; i++)
                            if (AppEngine.etsWidgetsList.get(i).equals("")) {
                                flag = true;
                                break;
                            }

                        // An empty score field sends the user to page 4 and ends Save before the
                        // passport check and the submission.
                        if (flag) {
                            ((SetPreferences) requireActivity()).pager.setCurrentItem(4);
                            AppEngine.showToast(requireActivity(), "info", "Enter required score");
                            return;
                        }
                    }

                    // Same rule as PassportFragment's Next button: either passport text or the
                    // share-later flag must be present.
                    if (AppEngine.setPrefPassportDetails == null && !AppEngine.setPrefPassportShareLater) {
                        ((SetPreferences) requireActivity()).pager.setCurrentItem(5);
                        AppEngine.showToast(requireActivity(), "info", "Enter passport details\n\nor\n\nChoose share later");
                        return;
                    }

                    AppEngine.showProgressDialog(4000, requireActivity(), "Creating Dashboard...");
                    // Branches are tried in order, and each id test is open below, so the score
                    // count settles overlaps; for example, id 3 with six scores takes the
                    // six-score branch. Six and eight scores are passed in list order, each
                    // section's score followed by its percentile. If no branch matches, such as
                    // id 6 with five scores, body stays null when submitted.
                    BodySetPreferencesAll body = null;
                    // Clamps the id to at least 1, so an id of 0 is sent as 1; the branch tests
                    // below still use the unclamped value.
                    int testScoreId = Math.max(AppEngine.setPrefTestScoreId, 1);
                    // The sent value is the inverse of the share-later flag: ticked gives "no",
                    // unticked gives "yes".
                    String shareLater = AppEngine.setPrefPassportShareLater ? "no" : "yes";

                    // The body variant depends on the selected test and on how many scores were entered
                    if (AppEngine.setPrefTestScoreId <= 2)
                        body = new BodySetPreferencesAll(AppEngine.setPrefCountryId,
                                AppEngine.setPrefInterestId,
                                AppEngine.setPrefQualification1Id,
                                AppEngine.setPrefQualification1Marks,
                                AppEngine.setPrefQualification2Id,
                                testScoreId,
                                shareLater,
                                AppEngine.setPrefPassportDetails,
                                Integer.parseInt(passcodeInput.getText().toString()));
                    else if (AppEngine.setPrefTestScoreId <= 5 && AppEngine.etsWidgetsList.size() == 5)
                        body = new BodySetPreferencesAll(AppEngine.setPrefCountryId,
                                AppEngine.setPrefInterestId,
                                AppEngine.setPrefQualification1Id,
                                AppEngine.setPrefQualification1Marks,
                                AppEngine.setPrefQualification2Id,
                                testScoreId,
                                Float.parseFloat(AppEngine.etsWidgetsList.get(0)),
                                Float.parseFloat(AppEngine.etsWidgetsList.get(1)),
                                Float.parseFloat(AppEngine.etsWidgetsList.get(2)),
                                Float.parseFloat(AppEngine.etsWidgetsList.get(3)),
                                Float.parseFloat(AppEngine.etsWidgetsList.get(4)),
                                shareLater,
                                AppEngine.setPrefPassportDetails,
                                Integer.parseInt(passcodeInput.getText().toString()));
                    else if (AppEngine.setPrefTestScoreId == 6 && AppEngine.etsWidgetsList.size() == 1)
                        body = new BodySetPreferencesAll(AppEngine.setPrefCountryId,
                                AppEngine.setPrefInterestId,
                                AppEngine.setPrefQualification1Id,
                                AppEngine.setPrefQualification1Marks,
                                AppEngine.setPrefQualification2Id,
                                testScoreId,
                                Float.parseFloat(AppEngine.etsWidgetsList.get(0)),
                                shareLater,
                                AppEngine.setPrefPassportDetails,
                                Integer.parseInt(passcodeInput.getText().toString()));
                    else if (AppEngine.setPrefTestScoreId <= 7 && AppEngine.etsWidgetsList.size() == 6)
                        body = new BodySetPreferencesAll(AppEngine.setPrefCountryId,
                                AppEngine.setPrefInterestId,
                                AppEngine.setPrefQualification1Id,
                                AppEngine.setPrefQualification1Marks,
                                AppEngine.setPrefQualification2Id,
                                testScoreId,
                                Float.parseFloat(AppEngine.etsWidgetsList.get(0)),
                                Float.parseFloat(AppEngine.etsWidgetsList.get(1)),
                                Float.parseFloat(AppEngine.etsWidgetsList.get(2)),
                                Float.parseFloat(AppEngine.etsWidgetsList.get(3)),
                                Float.parseFloat(AppEngine.etsWidgetsList.get(4)),
                                Float.parseFloat(AppEngine.etsWidgetsList.get(5)),
                                shareLater,
                                AppEngine.setPrefPassportDetails,
                                Integer.parseInt(passcodeInput.getText().toString()));
                    else if (AppEngine.setPrefTestScoreId <= 8 && AppEngine.etsWidgetsList.size() == 8)
                        body = new BodySetPreferencesAll(AppEngine.setPrefCountryId,
                                AppEngine.setPrefInterestId,
                                AppEngine.setPrefQualification1Id,
                                AppEngine.setPrefQualification1Marks,
                                AppEngine.setPrefQualification2Id,
                                testScoreId,
                                Float.parseFloat(AppEngine.etsWidgetsList.get(0)),
                                Float.parseFloat(AppEngine.etsWidgetsList.get(1)),
                                Float.parseFloat(AppEngine.etsWidgetsList.get(2)),
                                Float.parseFloat(AppEngine.etsWidgetsList.get(3)),
                                Float.parseFloat(AppEngine.etsWidgetsList.get(4)),
                                Float.parseFloat(AppEngine.etsWidgetsList.get(5)),
                                Float.parseFloat(AppEngine.etsWidgetsList.get(6)),
                                Float.parseFloat(AppEngine.etsWidgetsList.get(7)),
                                shareLater,
                                AppEngine.setPrefPassportDetails,
                                Integer.parseInt(passcodeInput.getText().toString()));

                    FragmentActivity activity = requireActivity();
                    // Submitting the request and handling its outcome are left to ApiResponses;
                    // this listener does nothing after the call.
                    ApiResponses.setPrefSubmit(activity, body);
                }
            }
        });

        return view;
    }

}
