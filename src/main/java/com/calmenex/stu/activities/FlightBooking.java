/*
 * Collects a traveller's name, country code, phone, whether a flight is booked, flight name and
 * number, and arrival date and time, then validates them and posts a BodyFlightBooking through
 * Retrofit. onCreate binds every view, registers a connectivity receiver that onDestroy releases,
 * and wires up the pickers and popups. The country popup and the flight-booked popup share the
 * popupWindow field. The date listener, the flight popup listener and hideKeyboard all use this
 * activity's public fields. The login country list is cached in AppEngine and is fetched only
 * while it is still null.
 */
package com.calmenex.stu.activities;

import android.graphics.drawable.ColorDrawable;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.BodyFlightBooking;
import com.calmenex.stu.receivers.InternetReceiver;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.adapters.CountrySelectorAdapter3;

import app.util.StringUtils;

import connectivity.ConnectivityMonitor;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class FlightBooking extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {
    public InternetReceiver internetReceiver;
    public ConnectivityMonitor connectivityMonitor;
    /**
     * Set when the connection drops, so that onInternetConnected dismisses the monitor only after
     * it has been shown.
     */
    public boolean wasDisconnected = false;

    /**
     * Flags argument for hideSoftInputFromWindow; 0 asks for no extra behaviour.
     */
    public static final int NO_FLAG = 0;
    public EditText firstNameField, lastNameField;
    public LinearLayout countrySelector;
    public ImageView countryFlagImage;
    public ProgressBar countryFlagProgress;
    public TextView countryCodeText;
    public EditText mobilePhoneField;
    public TextView flightBookedSelector;
    public ImageView dropdownArrow;
    public TextView notYetText;
    public LinearLayout flightNameLayout;
    public EditText flightNameField;
    public LinearLayout flightNumberLayout;
    public EditText flightNumberField;
    public LinearLayout dateTimeLayout;
    public TextView arrivalDateText, arrivalTimeText;
    public ImageButton datePickerButton, timePickerButton;
    public TextView submitView;
    /**
     * Holds whichever popup was opened last, country or flight-booked; each tap replaces it with a
     * new window.
     */
    public PopupWindow popupWindow;
    public EditText popupSearchField;
    public TextView popupNoDataText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_booking);

        connectivityMonitor = new ConnectivityMonitor(3, 0);
        internetReceiver = new InternetReceiver();
        internetReceiver.listener = this;
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Paired with unregisterReceiver in onDestroy; the two must stay together or the receiver
        // outlives the activity.
        registerReceiver(internetReceiver, intentFilter);

        AppEngine.setLightStatusBar(this, true);
        firstNameField = findViewById(R.id.etFb_firstName);
        lastNameField = findViewById(R.id.etFb_lastName);
        countrySelector = findViewById(R.id.llCountrySelector);
        countryFlagImage = findViewById(R.id.ivLa_defaultCountryImage);
        countryFlagProgress = findViewById(R.id.pbLa_countryFlag);
        countryCodeText = findViewById(R.id.tvLa_defaultCountryName);
        mobilePhoneField = findViewById(R.id.etPB_MobilePhone1);
        flightBookedSelector = findViewById(R.id.tvPB_FlightBooked);
        dropdownArrow = findViewById(R.id.dropdown_menu);
        notYetText = findViewById(R.id.tvFb_notYet);
        flightNameLayout = findViewById(R.id.llPB_FlightName);
        flightNumberLayout = findViewById(R.id.llPB_FlightNumber);
        dateTimeLayout = findViewById(R.id.llFbDateTime);
        flightNameField = findViewById(R.id.etPB_FlightName);
        flightNumberField = findViewById(R.id.etPB_FlightNumber);
        arrivalDateText = findViewById(R.id.tvPB_ArrivalDate);
        arrivalTimeText = findViewById(R.id.tvPB_ArrivalTime);
        datePickerButton = findViewById(R.id.ibWe_datePicker);
        timePickerButton = findViewById(R.id.ibWe_timePicker);
        submitView = findViewById(R.id.tvPB_submit);


        //<editor-fold desc="--Country selector popup--">
        if (AppEngine.loginCountries == null) {
            // The empty list is set before the request goes out. A later onCreate then finds a
            // non-null list and sends no second request, and copying the list when the popup opens
            // gets an empty list instead of failing on null.
            AppEngine.loginCountries = new ArrayList<>(); // initialize login countries to be empty list
            RetrofitClientManager_Url1.getInstance().getApi()
                    .loginCountries("<SUBSCRIPTION_KEY>")
                    .enqueue(new CountriesCallback2(this, this));
        } else {
            // The list is already cached, so the default flag and code are shown at once.
            loadDefaultCountry();
        }
        //</editor-fold>


        //<editor-fold desc="--Click Listeners--">
        findViewById(R.id.fabFb_back).setOnClickListener(v -> onBackPressed());

        /*showing country selector popup*/
        countrySelector.setOnClickListener(view -> {
            // The copy gives the adapter its own list, so changes the adapter makes to it leave
            // the shared AppEngine list as it is.
            ArrayList loginCountries = new ArrayList<>(AppEngine.loginCountries);

            popupWindow = new PopupWindow(FlightBooking.this);
            @SuppressLint("InflateParams") View inflatedView =
                    getLayoutInflater().inflate(R.layout.custom_popup2, null);
            popupWindow.setContentView(inflatedView);
            // As an ARGB color int, -1 is opaque white.
            popupWindow.setBackgroundDrawable(new ColorDrawable(-1));

            //outside window tap handling
            popupWindow.setOutsideTouchable(true);
            // Being focusable lets the search field inside the popup take keyboard input.
            popupWindow.setFocusable(true);
            popupWindow.setElevation(5f);

            // Finding location of 'searchField'
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // The width comes from the flight-booked selector, not from the tapped country
            // selector, so this popup matches the width of the flight-booked popup.
            popupWindow.setWidth(flightBookedSelector.getWidth());
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int x = location[0];
            // getLocationOnScreen fills in the view's top-left corner, and adding the view's
            // height puts the popup just under it: a view at y 400 that is 120 high gives y 520.
            int y = location[1] + view.getHeight();

            popupSearchField = inflatedView.findViewById(R.id.etSelect);
            popupNoDataText = inflatedView.findViewById(R.id.tvSelect_noData);
            popupSearchField.clearFocus();
            popupSearchField.requestFocus();
            RecyclerView recyclerView = inflatedView.findViewById(R.id.rvSelect);

            //recycler view
            LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), 1, false);
            recyclerView.setLayoutManager(layoutManager);
            CountrySelectorAdapter3 adapter = new CountrySelectorAdapter3(this, loginCountries);
            // With NO_GRAVITY, x and y are the popup's top-left corner in screen coordinates.
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
            recyclerView.setAdapter(adapter);

            // Add a TextWatcher to the EditText to filter the data
            popupSearchField.addTextChangedListener(new SearchTextWatcher(adapter));
        });

        /*showing FlightBooked popup*/
        flightBookedSelector.setOnClickListener(new FlightBookingPopupClickListener(this));

        // The icon buttons forward to these text views through performClick, so each picker has a
        // single handler.
        arrivalDateText.setOnClickListener(new DatePickerClickListener(this));
        datePickerButton.setOnClickListener(view -> arrivalDateText.performClick());
        arrivalTimeText.setOnClickListener(view -> {
            Calendar calendar = Calendar.getInstance();
            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            int currentMinute = calendar.get(Calendar.MINUTE);

            hideKeyboard(FlightBooking.this);
            // A 24-hour dialog that opens at the current time. The hour is not padded but the
            // minute is, so 9 and 5 give 9:05, and 14 and 30 give 14:30.
            TimePickerDialog timePickerDialog = new TimePickerDialog(FlightBooking.this, (view1, hourOfDay, minute) -> {
                String minuteString = String.format(Locale.getDefault(), "%02d", minute);
                String validDate = hourOfDay + ":" + minuteString;
                arrivalTimeText.setText(validDate);
            }, currentHour, currentMinute, true);
            timePickerDialog.setTitle("Select Time");
            // The back key and outside taps leave the dialog open; it closes through its own
            // buttons.
            timePickerDialog.setCancelable(false);
            timePickerDialog.setCanceledOnTouchOutside(false);
            timePickerDialog.show();
        });

        timePickerButton.setOnClickListener(v -> arrivalTimeText.performClick());


        // Reads every field, then checks them in a fixed order and stops at the first failure, so
        // each tap flags only one error. The flight-booked, date and time views show placeholder
        // text until a choice is made. When StringUtils.textEquals matches the placeholder, the
        // value stays empty and the empty checks below catch it.
        submitView.setOnClickListener(v -> {
            String firstName = firstNameField.getText().toString();
            String lastName = lastNameField.getText().toString();
            // The code is read from the label, including its plus sign, such as +91.
            String countryCode = countryCodeText.getText().toString();
            String mobilePhone1 = mobilePhoneField.getText().toString();
            String flightBooked = "";
            if (!StringUtils.textEquals(flightBookedSelector, "Select"))
                flightBooked = flightBookedSelector.getText().toString();
            String flightName = flightNameField.getText().toString();
            String flightNumber = flightNumberField.getText().toString();
            String arrivalDate = "";
            if (!StringUtils.textEquals(arrivalDateText, "Select Date"))
                arrivalDate = arrivalDateText.getText().toString();
            String arrivalTime = "";
            if (!StringUtils.textEquals(arrivalTimeText, "Select Time"))
                arrivalTime = arrivalTimeText.getText().toString();

            if (TextUtils.isEmpty(firstName)) {
                firstNameField.requestFocus();
                firstNameField.setError("Required");
            } else if (TextUtils.isEmpty(lastName)) {
                lastNameField.requestFocus();
                lastNameField.setError("Required");
            } else if (TextUtils.isEmpty(mobilePhone1)){
                mobilePhoneField.requestFocus();
                mobilePhoneField.setError("Required");
            } else if (TextUtils.isEmpty(flightBooked)) {
                // This selector is a TextView, so the error is shown by swapping in the error
                // background. FlightBookingPopupClickListener puts the normal background back when
                // the selector is tapped.
                flightBookedSelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
            } else if (flightNameLayout.getVisibility() == View.VISIBLE &&
                    TextUtils.isEmpty(flightName)){
                // Flight name, number, date and time are required only while their layouts are
                // visible; sections that are not visible are skipped.
                flightNameField.requestFocus();
                flightNameField.setError("Required");
            } else if (flightNumberLayout.getVisibility() == View.VISIBLE &&
                    TextUtils.isEmpty(flightNumber)) {
                flightNumberField.requestFocus();
                flightNumberField.setError("Required");
            } else if (dateTimeLayout.getVisibility() == View.VISIBLE &&
                    TextUtils.isEmpty(arrivalDate)){
                // DateSetListener puts the normal background back once a date is picked.
                arrivalDateText.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
            } else if (dateTimeLayout.getVisibility() == View.VISIBLE &&
                    TextUtils.isEmpty(arrivalTime)) {
                arrivalTimeText.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
            } else {
                Activity activity = FlightBooking.this;
                // The progress dialog is shown first; submitBooking only enqueues the request, so
                // this handler returns at once.
                AppEngine.showProgressDialog(1000 * 4, activity, "Submitting details...");
                BodyFlightBooking body;
                // Only the exact text Yes sends flight details. Any other choice, such as Not Yet,
                // uses the short constructor with no, which drops the flight name, number, date
                // and time even if they were typed.
                if (flightBooked.equals("Yes")) {
                    body = new BodyFlightBooking(firstName, lastName, countryCode, mobilePhone1,
                            "yes", flightNumber, flightName, arrivalDate, arrivalTime);
                } else {
                    body = new BodyFlightBooking(firstName, lastName, countryCode, mobilePhone1,
                            "no");
                }

                submitBooking(FlightBooking.this, activity, body);
            }


        });


        //</editor-fold>
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in onCreate.
        if (internetReceiver != null) unregisterReceiver(internetReceiver);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onInternetDisconnected() {
        wasDisconnected = true;
        connectivityMonitor.show(this);
    }

    @Override
    public final void onInternetConnected() {
        // A connected event with no earlier drop leaves the monitor alone.
        if (wasDisconnected) {
            wasDisconnected = false;
            connectivityMonitor.dismiss();
        }
    }

    /**
     * Shows the cached login country's flag and dialling code, falling back to the India drawable
     * and +91 when the cached value is null. Picasso loads the flag asynchronously, and the
     * progress bar stays visible until the load succeeds or fails.
     */
    public final void loadDefaultCountry() {
        if (AppEngine.loginCountryFlag != null) {
            Picasso.get().load(AppEngine.loginCountryFlag).into(countryFlagImage,
                    new Callback() {
                        @Override
                        public final void onSuccess() {
                            // The progress bar is hidden here and in onError, which also shows the
                            // India drawable instead.
                            countryFlagProgress.setVisibility(View.GONE);
                        }

                        @Override
                        public final void onError(Exception e) {
                            countryFlagProgress.setVisibility(View.GONE);
                            countryFlagImage.setImageResource(R.drawable.z_india);
                        }
                    });
        } else {
            countryFlagProgress.setVisibility(View.GONE);
            countryFlagImage.setImageResource(R.drawable.z_india);
        }
        if (AppEngine.loginCountryCode != null) {
            // A plus sign is added in front, so a cached 44 shows as +44.
            String validCountryCode = "+" + AppEngine.loginCountryCode;
            countryCodeText.setText(validCountryCode);
        } else {
            countryCodeText.setText("+91");
        }
    }

    /**
     * Static and takes the activity, so the listener classes can call it. onCreate must already
     * have bound all five edit fields, or the clearFocus calls throw a NullPointerException. Focus
     * is cleared before getCurrentFocus is read, so the keyboard is hidden through whichever view
     * holds focus afterwards.
     */
    public static void hideKeyboard(FlightBooking booking) {
        /** To hide keyboard*/
        booking.firstNameField.clearFocus();
        booking.lastNameField.clearFocus();
        booking.mobilePhoneField.clearFocus();
        booking.flightNameField.clearFocus();
        booking.flightNumberField.clearFocus();

        InputMethodManager imm = (InputMethodManager) booking.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        View view = booking.getCurrentFocus();
        // If nothing holds focus, the window's decor view stands in so the call still has a view to
        // take a window token from.
        if (view == null) {
            view = booking.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), NO_FLAG);
    }

    public static void submitBooking(FlightBooking flightBooking, Activity activity,
                                     BodyFlightBooking body) {
        // Sends the body with the subscription key and the cached access token as a Bearer header.
        // enqueue returns at once, and FlightBookingCallback, which gets the same activity and
        // body, handles the reply when it arrives.
        RetrofitClientManager_Url1.getInstance().getApi()
                .flightBooking("<SUBSCRIPTION_KEY>",
                        "Bearer " + AppEngine.accessToken, body)
                .enqueue(new FlightBookingCallback(flightBooking, activity, body));
    }
}
