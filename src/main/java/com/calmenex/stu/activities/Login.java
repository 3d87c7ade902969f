/*
 * Runs the login screen in one of two modes chosen by AppEngine.initialActivity. In "Passcode"
 * mode the stored number is shown locked and partly masked, and a passcode is checked. Otherwise
 * the user picks a country and types a number to request an OTP. onCreate loads the shared country
 * list once, either fetching it or calling refreshLoginView straight away, and wires every button.
 * A registered InternetReceiver reports connection changes back to this activity, and onPause
 * writes the mode into AppEngine before saving.
 */
package com.calmenex.stu.activities;

import android.graphics.drawable.ColorDrawable;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.BodyLoginVerifyPasscode;
import com.calmenex.stu.receivers.InternetReceiver;
import com.calmenex.stu.zebra_sync.ApiResponses;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import app.adapters.CountrySelectorAdapter3;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import connectivity.ConnectivityMonitor;

/**
 * Implements ConnectivityListener2 so the InternetReceiver registered in onCreate can call back
 * onInternetConnected and onInternetDisconnected.
 */
public class Login extends androidx.appcompat.app.AppCompatActivity implements InternetReceiver.ConnectivityListener2 {

    public LinearLayout rootLayout, countrySelector, passcodeLayout, mobileNumberLayout;
    public ImageButton backButton, showPasscodeButton, hidePasscodeButton;
    public TextView titleText, subtitleText, countryNameText, forgotPasscodeText, sendOtpText, acceptText, noDataText;
    public EditText mobileNumberInput, countrySearchInput, passcodeInput;
    public RelativeLayout mobileNumberBackground;
    public com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
    public InternetReceiver internetReceiver;
    public ConnectivityMonitor connectivityMonitor;
    /**
     * Set only by onInternetDisconnected, so onInternetConnected dismisses the monitor only after
     * it was shown.
     */
    public boolean isConnectionLost = false;
    public static final int DEFAULT_CODE = 0;
    public PopupWindow countryPopup;
    public ImageView countryFlagImage;
    public ProgressBar countryFlagProgress;

    /**
     * Builds and shows the terms and privacy sheet, whose two links open AppBrowser with a title
     * and a page address.
     */
    public final void showBottomSheet() {
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_login, rootLayout, false);
        if (bottomSheet == null) {
            bottomSheet = new com.google.android.material.bottomsheet.BottomSheetDialog(this, R.style.BottomSheet);
            bottomSheet.setContentView(view);
            bottomSheet.setCancelable(true);

            TextView termsAndConditions = bottomSheet.findViewById(R.id.tvBsTermsConditions);
            if (termsAndConditions != null) {
                termsAndConditions.setOnClickListener(view1 -> {
                    Intent intent = new Intent(Login.this, AppBrowser.class);
                    intent.putExtra("webViewTitle", "Terms & Conditions");
                    intent.putExtra("webViewUrl", "https://app.acme.example/terms-students");
                    startActivity(intent);
                });
            }

            TextView privacyPolicy = bottomSheet.findViewById(R.id.tvBsPrivacy);
            if (privacyPolicy != null) {
                privacyPolicy.setOnClickListener(view1 -> {
                    Intent intent = new Intent(Login.this, AppBrowser.class);
                    intent.putExtra("webViewTitle", "Privacy Policy");
                    intent.putExtra("webViewUrl", "https://app.acme.example/pages/privacy");
                    startActivity(intent);
                });
            }
            bottomSheet.show();
        } else {
            // When a sheet already exists, the field is cleared and the method calls itself. Each
            // later tap therefore builds a fresh dialog from a newly inflated view instead of
            // reusing the old one.
            bottomSheet = null;
            showBottomSheet();
        }
    }

    @SuppressLint("SetTextI18n")
    public final void refreshLoginView() {
        if (AppEngine.initialActivity != null && AppEngine.initialActivity.equals("Passcode")) {
            titleText.setText("Login to your account");
            subtitleText.setText("Enter your passcode to login to your Acme's student dashboard.");

            sendOtpText.setText("Login");
            mobileNumberLayout.setVisibility(View.VISIBLE);

            // In passcode mode the country and number are fixed, so the selector, code text and
            // number field are disabled and the flag is dimmed to half opacity.
            countrySelector.setEnabled(false);
            if (AppEngine.loginCountryFlag != null) {
                // The progress bar is hidden whether the flag loads or fails. On failure, or when
                // there is no flag address, the bundled default flag is shown.
                Picasso.get().load(AppEngine.loginCountryFlag).into(countryFlagImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        countryFlagProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                        countryFlagProgress.setVisibility(View.GONE);
                        countryFlagImage.setImageResource(R.drawable.z_india);
                    }
                });
            } else {
                countryFlagProgress.setVisibility(View.GONE);
                countryFlagImage.setImageResource(R.drawable.z_india);
            }
            countryFlagImage.setAlpha(0.5f);

            countryNameText.setEnabled(false);
            // This branch shows the code without a leading "+", unlike the other mode.
            countryNameText.setText(AppEngine.loginCountryCode);
            mobileNumberInput.setEnabled(false);

            /* Mask the middle digits of the phone number with 'X' */
            String data = AppEngine.loginPhoneNumber;

            // Every character except the first two and the last two becomes 'X'. For example,
            // "9876543210" (length 10) has indices 2 to 7 replaced, giving "98XXXXXX10". A number
            // of four digits or fewer is left unchanged.
            for (int i = 0; i <= data.length() - 1; i++) {
                if ((i > 1) && (i < AppEngine.loginPhoneNumber.length() - 2)) {
                    char[] chars = data.toCharArray();
                    chars[i] = 'X';
                    data = String.valueOf(chars);
                }
            }
            mobileNumberInput.setText(data);
            mobileNumberBackground.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_disabled);
            passcodeLayout.setVisibility(View.VISIBLE);

            /* Auto Fill - Passcode */
            if (AppEngine.setPrefRememberPassCode) {
                passcodeInput.setText(AppEngine.setPrefPassCode);
            }
        } else {
            titleText.setText("Login or Create account");
            subtitleText.setText("Enter your Mobile number & we’ll send you a verification code.");
            sendOtpText.setText("Send OTP");

            if (AppEngine.loginCountryFlag != null) {
                Picasso.get().load(AppEngine.loginCountryFlag).into(countryFlagImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        countryFlagProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                        countryFlagProgress.setVisibility(View.GONE);
                        countryFlagImage.setImageResource(R.drawable.z_india);
                    }
                });
            } else {
                countryFlagProgress.setVisibility(View.GONE);
                countryFlagImage.setImageResource(R.drawable.z_india);
            }

            // The "+" prefix matters because the Send OTP handler strips the first character to
            // recover the code. With no stored code, "+91" is shown.
            if (AppEngine.loginCountryCode != null) {
                String data = "+" + AppEngine.loginCountryCode;
                countryNameText.setText(data);
            } else {
                countryNameText.setText("+91");
            }
            mobileNumberInput.requestFocus();
        }
    }

    @Override
    public void onInternetDisconnected() {
        isConnectionLost = true;
        connectivityMonitor.show(this);
    }

    @Override
    public void onInternetConnected() {
        if (isConnectionLost) {
            isConnectionLost = false;
            connectivityMonitor.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishAffinity();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The receiver is registered before the layout is set, and onDestroy unregisters it to
        // match.
        connectivityMonitor = new ConnectivityMonitor(3, 0);
        internetReceiver = new InternetReceiver();
        internetReceiver.listener = this;
        registerReceiver(internetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        setContentView(R.layout.activity_login);
        AppEngine.setLightStatusBar(Login.this, true);

        rootLayout = findViewById(R.id.llRootLogin);
        backButton = findViewById(R.id.ibBackLogin);
        titleText = findViewById(R.id.tvTitleLogin);
        subtitleText = findViewById(R.id.tvSubtitleLogin);
        mobileNumberLayout = findViewById(R.id.llLa_mobileNumber);
        mobileNumberBackground = findViewById(R.id.rlLa_mobileNumber);
        countrySelector = findViewById(R.id.llCountrySelector);
        countryFlagProgress = findViewById(R.id.pbLa_countryFlag);
        countryFlagImage = findViewById(R.id.ivLa_defaultCountryImage);
        countryNameText = findViewById(R.id.tvLa_defaultCountryName);
        mobileNumberInput = findViewById(R.id.etMobilePhone);
        passcodeLayout = findViewById(R.id.llEnterPasscode);
        passcodeInput = findViewById(R.id.etPasscode);
        showPasscodeButton = findViewById(R.id.ibShowPasscode);
        hidePasscodeButton = findViewById(R.id.ibHidePasscode);
        forgotPasscodeText = findViewById(R.id.tvForgotPasscode);
        sendOtpText = findViewById(R.id.tvSp2_save);
        acceptText = findViewById(R.id.tvAccept);

        // The country list is shared across instances. Setting it to an empty list before the
        // request means later Login instances skip the fetch, and the country popup copies
        // whatever the list holds at tap time. When the list already exists, the view is refreshed
        // directly.
        if (AppEngine.loginCountries == null) {
            AppEngine.loginCountries = new ArrayList<>();
            RetrofitClientManager_Url1.getInstance().getApi().loginCountries("YOUR_API_KEY").enqueue(new LoginCountriesCallback3(Login.this, this));
        } else {
            refreshLoginView();
        }

        backButton.setOnClickListener(view -> onBackPressed());
        countrySelector.setOnClickListener(view -> {
            // The adapter gets a new list built from AppEngine.loginCountries, so it never holds
            // the shared list object itself.
            ArrayList countryList = new ArrayList<>(AppEngine.loginCountries);
            countryPopup = new PopupWindow(this);
            View popupView = getLayoutInflater().inflate(R.layout.custom_popup2, null);
            countryPopup.setContentView(popupView);
            countryPopup.setBackgroundDrawable(new ColorDrawable(-1));
            countryPopup.setOutsideTouchable(true);
            countryPopup.setFocusable(true);
            countryPopup.setElevation(5);
            countryPopup.setHeight(RecyclerView.LayoutParams.WRAP_CONTENT);
            // The popup matches the width of the number row.
            countryPopup.setWidth(mobileNumberLayout.getWidth());

            int[] location = new int[2];
            view.getLocationOnScreen(location);

            int x = location[0];
            // Anchors the popup just below the tapped selector: the left edge is the selector's
            // screen x, and the top is the selector's screen y plus its height.
            int y = location[1] + view.getHeight();

            countrySearchInput = popupView.findViewById(R.id.etSelect);
            noDataText = popupView.findViewById(R.id.tvSelect_noData);

            // Focus moves from the number field to the search box so typing filters countries at
            // once.
            mobileNumberInput.clearFocus();
            countrySearchInput.requestFocus();
            RecyclerView countryListRecycler = popupView.findViewById(R.id.rvSelect);
            countryListRecycler.setLayoutManager(new LinearLayoutManager(countryListRecycler.getContext(), RecyclerView.VERTICAL, false));

            CountrySelectorAdapter3 adapter = new CountrySelectorAdapter3(this, countryList);

            countryPopup.showAtLocation(view, 0, x, y);
            countryListRecycler.setAdapter(adapter);
            // Each edit in the search box is forwarded to the adapter's filter.
            countrySearchInput.addTextChangedListener(new SearchTextWatcher(adapter));
        });
        // Shows the passcode as plain text and swaps which toggle button is visible. The cursor is
        // moved back to the end of the text.
        showPasscodeButton.setOnClickListener(view -> {
            passcodeInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passcodeInput.setSelection(passcodeInput.getText().length());
            view.setVisibility(View.GONE);
            View hideButton = findViewById(R.id.ibHidePasscode);
            hideButton.setVisibility(View.VISIBLE);
        });
        // Masks the passcode again, reversing the show button's steps.
        hidePasscodeButton.setOnClickListener(view -> {
            passcodeInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passcodeInput.setSelection(passcodeInput.getText().length());
            view.setVisibility(View.GONE);
            View showButton = findViewById(R.id.ibShowPasscode);
            showButton.setVisibility(View.VISIBLE);
        });
        forgotPasscodeText.setOnClickListener(new ForgotPasscodeClickListener(this));
        // The visible layout decides the action. The passcode layout is checked first because it
        // is visible only in passcode mode, where the number layout is also visible.
        sendOtpText.setOnClickListener(view -> {
            if (passcodeLayout.getVisibility() == View.VISIBLE) {
                String passcode = String.valueOf(passcodeInput.getText());
                if (TextUtils.isEmpty(passcode)) {
                    passcodeInput.setError("Enter passcode");
                    passcodeInput.requestFocus();
                } else if (passcode.length() < 4) {
                    passcodeInput.setError("Passcode required 4 digits");
                    passcodeInput.requestFocus();
                } else {
                    AppEngine.showProgressDialog(4000, Login.this, "Verifying Passcode...");
                    BodyLoginVerifyPasscode requestBody = new BodyLoginVerifyPasscode(AppEngine.loginCountryCode,
                            AppEngine.loginPhoneNumber, Integer.parseInt(passcode), "passcode", "phone");
                    ApiResponses.loginVerifyPasscode(Login.this, requestBody);
                }
            } else if (mobileNumberLayout.getVisibility() == View.VISIBLE) {
                // Drops the first character, the "+", from the shown code, so "+91" becomes "91".
                String countryCode = countryNameText.getText().toString().substring(1);
                String phoneNumber = String.valueOf(mobileNumberInput.getText());
                if (TextUtils.isEmpty(phoneNumber)) {
                    mobileNumberInput.setError("Required");
                    mobileNumberInput.requestFocus();
                } else {
                    // A non-empty number opens AppEngine's OTP method sheet with the code and
                    // number.
                    AppEngine.showOtpMethodSheet(Login.this, countryCode, phoneNumber);
                }
            }
        });

        acceptText.setOnClickListener(view -> showBottomSheet());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in onCreate.
        if (internetReceiver != null) unregisterReceiver(internetReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps "Passcode" if that was the mode and otherwise records "Login", so
        // AppEngine.saveDetails runs with the current mode in initialActivity.
        if (AppEngine.initialActivity != null && AppEngine.initialActivity.equals("Passcode")) {
            AppEngine.initialActivity = "Passcode";
        } else AppEngine.initialActivity = "Login";
        AppEngine.saveDetails(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
