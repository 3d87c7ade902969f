/*
 * Collects the new user's profile after phone login: names, email, date of birth, country, state,
 * city, gender and an optional referral code. It submits these through ApiResponses.welcomeSubmit
 * together with the login code, number, OTP and lead id held in AppEngine. saveFormData copies the
 * form into AppEngine on pause and on submit, and loadSavedData puts it back on start, so a
 * half-filled form survives leaving the screen. The selectors open popups through click listeners
 * that share this activity's popup fields, and an InternetReceiver drives a ConnectivityMonitor
 * overlay.
 */
package com.calmenex.stu.activities;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.BodyWelcome;
import com.calmenex.stu.receivers.InternetReceiver;
import com.calmenex.stu.zebra_sync.ApiResponses;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.util.AppUtils;
import java.util.ArrayList;

import connectivity.ConnectivityMonitor;
import androidx.core.content.ContextCompat;

public class Welcome extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {


    /**
     * Overlay shown while the receiver reports no connection and dismissed once it returns.
     */
    public ConnectivityMonitor connectivityMonitor;

    public FloatingActionButton fabBack;
    public TextView changeNumberView;
    public EditText firstNameField,lastNameField,emailField;
    public TextView dobView;
    public RelativeLayout dobLayout;

    public ImageButton datePickerButton;
    public TextView countryView,stateView,cityView;
    public ImageView countryArrow,stateArrow,cityArrow;
    public TextView genderLabel;
    public RadioButton maleRadio,femaleRadio,otherRadio;
    public EditText referralCodeField;
    /**
     * popupWindow, popupSearchField and popupNoDataView are replaced each time a selector popup
     * opens, so they refer to the most recently opened popup.
     */
    public PopupWindow popupWindow;
    public EditText popupSearchField;
    public TextView popupNoDataView;
    /**
     * Ids chosen in the selectors. They are 0 after the change-number reset and -1 for a city when
     * the city list is empty. saveFormData and loadSavedData copy them to and from AppEngine.
     */
    public int selectedCountryId, selectedStateId,selectedCityId;

    public InternetReceiver internetReceiver;
    /**
     * True only between a disconnect and the next connect callback, so a connected report while
     * already online does not dismiss an overlay that was never shown.
     */
    public boolean noInternet=false;
    @Override
    public final void onInternetConnected() {
        if (noInternet) {
            noInternet=false;
            connectivityMonitor.dismiss();
        }


    }

    @Override
    public final void onInternetDisconnected() {
        noInternet=true;

        connectivityMonitor.show(Welcome.this);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate, so broadcasts stop reaching this
        // destroyed activity.
        if (internetReceiver != null) {
            unregisterReceiver(internetReceiver);
        }

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // finishAffinity also closes the task's other activities below this screen, so back does
        // not return to earlier screens.
        finishAffinity();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        connectivityMonitor=new ConnectivityMonitor(3, 0);

        internetReceiver = new InternetReceiver();
        internetReceiver.listener = this;
        // The receiver gets connectivity change broadcasts, and with this activity as its
        // listener, its connect and disconnect callbacks land in the two methods above.
        registerReceiver(internetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // ADJUST_RESIZE shrinks the window when the soft keyboard opens, keeping lower fields such
        // as the referral code reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Marks this screen in AppEngine.initialActivity and saves it; onPause sets the same mark
        // again before each save.
        AppEngine.initialActivity = "Welcome";
        AppEngine.saveDetails(this);

        LinearLayout llRoot=findViewById(R.id.llWeRoot);
        fabBack=findViewById(R.id.fabWe_back);
        changeNumberView = findViewById(R.id.tvWE_changeNumber);
        firstNameField =findViewById(R.id.etWe_firstName);
        lastNameField =findViewById(R.id.etWe_lastName);
        emailField=findViewById(R.id.etWe_email);

        dobView=findViewById(R.id.etWe_dob);
        dobLayout = findViewById(R.id.rlWe_dob);
        datePickerButton = findViewById(R.id.ibWe_datePicker);

        countryView=findViewById(R.id.tvWe_countrySelector);
         countryArrow= findViewById(R.id.ivWe_countrySelector);
        stateView=findViewById(R.id.tvWe_stateSelector);
        stateArrow = findViewById(R.id.ivWe_stateSelector);
        cityView=findViewById(R.id.tvWe_citySelector);
         cityArrow = findViewById(R.id.ivWe_citySelector);

        genderLabel = findViewById(R.id.tvWe_gender);
        maleRadio = findViewById(R.id.rbWe_male);
        femaleRadio = findViewById(R.id.rbWe_female);
        otherRadio = findViewById(R.id.rbWe_other);

        referralCodeField = findViewById(R.id.etWe_referralCode);


        // An empty list is stored before the request is sent. A second onCreate while the request
        // is in flight therefore sends no duplicate, and CountryClickListener opens an empty popup
        // rather than requesting again.
        if (AppEngine.loginCountries == null) {
            AppEngine.loginCountries = new ArrayList<>();
            RetrofitClientManager_Url1
                    .getInstance()
                    .getApi().loginCountries("YOUR_API_KEY")
                    .enqueue(new CountriesLoadCallback(Welcome.this, this));
        }


        fabBack.setOnClickListener(v -> {
            onBackPressed();
        });
        // Clears the login and welcome state in AppEngine and the form, then saves that empty
        // state. It restarts at Login with the back stack cleared by CLEAR_TOP and NEW_TASK, and
        // finishes this screen.
        changeNumberView.setOnClickListener(v -> {

            AppEngine.loginCountryFlag = null;
            AppEngine.loginCountryCode = null;
            AppEngine.loginPhoneNumber = null;
            AppEngine.loginOtp = null;
            AppEngine.leadId = 0;

            AppEngine.welcomeFirstName = null;
            AppEngine.welcomeLastName = null;
            AppEngine.welcomeEmail = null;
            AppEngine.welcomeDob = null;
            AppEngine.welcomeCountryId = 0;
            AppEngine.welcomeCountry = null;
            AppEngine.welcomeStateId = 0;
            AppEngine.welcomeState = null;
            AppEngine.welcomeCityId = 0;
            AppEngine.welcomeCity = null;
            AppEngine.welcomeGender = null;
            AppEngine.welcomeReferralCode = null;
            // The views are emptied too: onPause saves the form's views again as this screen leaves.
            firstNameField.setText("");
            lastNameField.setText("");
            emailField.setText("");
            dobView.setText("");
            countryView.setText("Select");
            stateView.setText("Select");
            cityView.setText("Select");
            // The ids go back to 0, matching the zeroed AppEngine ids.
            selectedCountryId = selectedStateId = selectedCityId = 0;
            maleRadio.setChecked(false);
            femaleRadio.setChecked(false);
            otherRadio.setChecked(false);
            referralCodeField.setText("");

            AppEngine.saveDetails(Welcome.this);

            Intent intent = new Intent(Welcome.this, Login.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();

        });

        dobLayout.setOnClickListener(new DobClickListener(Welcome.this));
        // The picker button only forwards a click to the date row, so both open the same
        // DobClickListener.
        datePickerButton.setOnClickListener(v -> {
            dobLayout.performClick();
        });

        countryView.setOnClickListener(new CountryClickListener(Welcome.this));


        stateView.setOnClickListener(new StateClickListener(Welcome.this));
        cityView.setOnClickListener(new CityClickListener(Welcome.this));

        View btnSubmit = findViewById(R.id.tvWe_submit);
        // Checks run top to bottom and stop at the first failure, marking only that field. Text
        // fields get an error and focus, the date and selectors get the error background and a
        // toast, and gender recolors its label. A filled form with no city chosen shows only
        // Select City.
        btnSubmit.setOnClickListener((v) -> {

            if (TextUtils.isEmpty(firstNameField.getText())) {
                firstNameField.setError("Enter first name");
                firstNameField.requestFocus();
            } else if (TextUtils.isEmpty(lastNameField.getText())) {
                lastNameField.setError("Enter last name");
                lastNameField.requestFocus();
            } else if (TextUtils.isEmpty(emailField.getText())) {
                emailField.setError("Enter email");
                emailField.requestFocus();
            } else if (!Patterns.EMAIL_ADDRESS.matcher(emailField.getText()).matches()) {
                emailField.setError("Enter valid email address");
                emailField.requestFocus();
            }else if (TextUtils.isEmpty(dobView.getText())) {
                dobView.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
                AppEngine.showToast(Welcome.this,"info", "Enter DOB");

            } else if (countryView.getText().equals("Select")) {
                countryView.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
                AppEngine.showToast(Welcome.this,"info", "Select Country");

            } else if (stateView.getText().equals("Select")) {
                stateView.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
                AppEngine.showToast(Welcome.this,"info", "Select State");
            }else if ( cityView.getText().equals("Select")) {
             cityView.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
                AppEngine.showToast(Welcome.this,"info", "Select City");
            }else if (!maleRadio.isChecked() && !femaleRadio.isChecked() && !otherRadio.isChecked()) {
                genderLabel.setTextColor(ContextCompat.getColor(this, R.color.snackErrorBack));
                AppEngine.showToast(Welcome.this,"info", "Select Gender");
            }



            else if (AppUtils.isNetworkUnavailable(Welcome.this)){
                AppEngine.showToast(Welcome.this, "info", "Internet Not Connected");
            }
            else {

                // saveFormData copies the views into AppEngine and saves them, and loadSavedData
                // writes the same values back. The request below is built from the AppEngine
                // fields, not from the views.
                saveFormData();
                loadSavedData();
                // The progress dialog opens before the request is built, so the catch below always
                // has a dialog to dismiss.
                AppEngine.showProgressDialog(4000, Welcome.this, "Submitting data...");

                // The dd/MMM/yyyy text written by DobDateSetListener is converted to yyyy-MM-dd
                // for the request.
                String dob = AppEngine.formatDate("dd/MMM/yyyy", "yyyy-MM-dd", AppEngine.welcomeDob);
                // An empty referral field is sent as null rather than an empty string; any other
                // text, spaces included, is sent as typed.
                String referralCode = referralCodeField.getText().toString().equals("") ? null : referralCodeField.getText().toString();

                // Integer.parseInt throws NumberFormatException for a null or non-numeric login
                // code or OTP. The catch then closes the progress dialog and shows the exception
                // message instead of sending.
                try {

                    ApiResponses.welcomeSubmit(Welcome.this,
                            new BodyWelcome(Integer.parseInt(AppEngine.loginCountryCode),
                                    AppEngine.loginPhoneNumber,
                                    Integer.parseInt(AppEngine.loginOtp),
                                    AppEngine.leadId,
                                    AppEngine.welcomeFirstName,
                                    AppEngine.welcomeLastName,
                                    AppEngine.welcomeEmail,
                                    dob,
                                    AppEngine.welcomeGender,
                                    AppEngine.welcomeCountryId,
                                    AppEngine.welcomeStateId, AppEngine.welcomeCityId,
                                    referralCode));
                } catch (NumberFormatException e) {
                    AppEngine.dismissProgressDialog();
                    AppEngine.showToast(Welcome.this, "error", e.getMessage());
                }


            }
        });

    }

    /**
     * Copies every form value into AppEngine's welcome fields and persists them with saveDetails.
     * Text is stored as shown, so an unset selector stores Select and an empty referral field
     * stores an empty string.
     */
    public final void saveFormData() {
        AppEngine.welcomeFirstName = firstNameField.getText().toString();
        AppEngine.welcomeLastName = lastNameField.getText().toString();
        AppEngine.welcomeEmail = emailField.getText().toString();
        AppEngine.welcomeDob = dobView.getText().toString();
        AppEngine.welcomeCountry = countryView.getText().toString();
        AppEngine.welcomeCountryId = selectedCountryId;
        AppEngine.welcomeState = stateView.getText().toString();
        AppEngine.welcomeStateId = selectedStateId;

        AppEngine.welcomeCity = cityView.getText().toString();
        AppEngine.welcomeCityId = selectedCityId;

        // Gender is male, female or other from the first checked radio in that order, or null when
        // none is checked.
        AppEngine.welcomeGender = maleRadio.isChecked() ? "male" :
                femaleRadio.isChecked() ? "female" :
                        otherRadio.isChecked() ? "other" : null;
        AppEngine.welcomeReferralCode = referralCodeField.getText().toString();
        AppEngine.saveDetails(this);
    }
    /**
     * Writes back only the AppEngine values that are not null; a null value leaves its view
     * unchanged. Selector ids are restored together with their text.
     */
    public final void loadSavedData() {
        if (AppEngine.welcomeFirstName != null)
            firstNameField.setText(AppEngine.welcomeFirstName);
        if (AppEngine.welcomeLastName != null)
            lastNameField.setText(AppEngine.welcomeLastName);
        if (AppEngine.welcomeEmail != null)
            emailField.setText(AppEngine.welcomeEmail);
        if (AppEngine.welcomeDob != null)
            dobView.setText(AppEngine.welcomeDob);
        if (AppEngine.welcomeCountry != null) {
            countryView.setText(AppEngine.welcomeCountry);
            selectedCountryId = AppEngine.welcomeCountryId;
        }
        if (AppEngine.welcomeState != null) {
            stateView.setText(AppEngine.welcomeState);
            selectedStateId = AppEngine.welcomeStateId;
        }
        if (AppEngine.welcomeCity != null) {
            cityView.setText(AppEngine.welcomeCity);
            selectedCityId = AppEngine.welcomeCityId;
        }
        // An unknown gender string checks no radio, and this method never unchecks a radio.
        if (AppEngine.welcomeGender != null) {
            switch (AppEngine.welcomeGender) {
                case "male":
                    maleRadio.setChecked(true);
                    break;
                case "female":
                    femaleRadio.setChecked(true);
                    break;
                case "other":
                    otherRadio.setChecked(true);
                    break;
            }
        }
        if (AppEngine.welcomeReferralCode != null)
            referralCodeField.setText(AppEngine.welcomeReferralCode);
    }

    /**
     * Runs whenever the screen is left, including on the change-number path, so whatever the views
     * hold at that moment is what gets saved.
     */
    @Override
    public final void onPause() {
        super.onPause();
        AppEngine.initialActivity = "Welcome";
        saveFormData();
    }

    /**
     * Refills the views each time the screen becomes visible, after onCreate on the first start,
     * so values held in AppEngine reappear.
     */
    @Override
    public final void onStart() {
        super.onStart();
        loadSavedData();
    }

    @Override
    public final void onStop() {
        super.onStop();

    }

    /**
     * Called from the selector listeners with the activity. It clears the email field's focus
     * before looking up the focused view whose window token is used.
     */
    public static void hideKeyboard(Welcome activity) {
        activity.emailField.clearFocus();
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();

        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
