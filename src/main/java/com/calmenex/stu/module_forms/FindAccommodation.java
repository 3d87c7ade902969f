/*
 * Runs the find-accommodation form: it binds the views, fills in the mobile dial code and flag,
 * starts loading the country lists and wires one listener per selector. The selector listeners in
 * this package share the activity's public fields (selectorPopup, searchInput, noDataText,
 * selectionMode and the id fields), and each overwrites them when its popup opens. The country
 * lists live in static AppEngine fields. onCreate seeds any that are null with empty lists before
 * requesting them, so later taps see non-null lists. Submit checks the inputs in a fixed order,
 * stops at the first failure, and otherwise sends a BodyFindAccommodation through
 * submitAccommodation.
 */
package com.calmenex.stu.module_forms;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import android.graphics.drawable.ColorDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.model.BodyFindAccommodation;
import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;
import com.calmenex.stu.model.ModelSP1CollegeCountriesDataRecordInfo;
import com.calmenex.stu.zebra_sync.EndpointManager;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import java.util.ArrayList;
import java.util.Locale;

import app.adapters.FormCountryAdapter;

import app.callbacks2.AccommodationCollegeCountriesCallback;
import app.callbacks2.AccommodationCountriesCallback;
import app.callbacks2.AccommodationSubmitCallback;

import com.squareup.picasso.Picasso;

/**
 * Form for finding accommodation.
 */
public class FindAccommodation extends androidx.appcompat.app.AppCompatActivity {
    // Views and selection state
    public EditText firstNameInput, lastNameInput, emailInput;
    /**
     * Tapping this layout opens the mobile-code popup wired in onCreate. It returns silently when
     * loginCountries is null. Otherwise it sets selectionMode to "1", builds a FormCountryAdapter
     * from a copy of that list and shows it under the tapped view at countrySelector's width.
     * Unlike the other selectors, it sets no dismiss listener or arrow animation and does not call
     * hideKeyboard.
     */
    public LinearLayout mobileSelector;
    /**
     * Shown while the flag loads, and refreshMobileCountry hides it on every path.
     */
    public ProgressBar mobileProgress;
    public ImageView mobileFlag;
    /**
     * Holds "+" followed by the dial code. Submit drops the first character, so "+91" is sent as
     * "91".
     */
    public TextView mobileCodeText;
    public EditText mobileNumberInput;
    /**
     * Submit treats the text "Select" on any of the first five of these as not chosen and gives
     * that selector the error background.
     */
    public TextView countrySelector, stateSelector, citySelector, wantCountrySelector, admissionStatusSelector, targetIntakeSelector;
    /**
     * Each arrow is switched to an animated drawable by its click listener and back by the
     * matching dismiss listener. countryArrow serves both the home-country and preferred-country
     * selectors.
     */
    public ImageView countryArrow, stateArrow, cityArrow, admissionArrow;
    public ImageButton targetIntakeButton;
    public TextView submitButton;
    /**
     * Holds only the most recently opened popup, since each selector listener replaces it.
     */
    public PopupWindow selectorPopup;
    /**
     * Together with noDataText, rebound to the views of each newly inflated popup.
     */
    public EditText searchInput;
    public TextView noDataText;
    /**
     * Set to "2" by the country selector, and to "1" by the mobile-code and preferred-country
     * selectors, before their adapters are created.
     */
    public String selectionMode = "1";
    /**
     * Sent as they stand in the request body. The city listener sets cityId to -1 when the city
     * list is empty.
     */
    public int countryId, stateId, cityId, optionId;
    public static final int INITIAL_INDEX = 0;

    // Hide keyboard utility
    public static void hideKeyboard(FindAccommodation accommodation) {
        // Clears the mobile number field's focus, then closes the soft keyboard through
        // InputMethodManager.
        accommodation.mobileNumberInput.clearFocus();
        InputMethodManager imm = (InputMethodManager) accommodation.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = accommodation.getCurrentFocus();
        // When nothing has focus, a new View built on the activity is used so getWindowToken still
        // has an object to call.
        imm.hideSoftInputFromWindow((currentFocus == null ? new View(accommodation) : currentFocus)
                .getWindowToken(), 0);
    }

    // Submit accommodation details
    public static void submitAccommodation(FindAccommodation accommodation, Activity activity,
            BodyFindAccommodation body) {
        // Sends the body with the fixed key and a bearer header built from AppEngine.accessToken.
        // The call is asynchronous, and AccommodationSubmitCallback receives the outcome along
        // with the activity and the body.
        EndpointManager api = RetrofitClientManager_Url1.getInstance().getApi();
        final String countryFlag = AppEngine.loginCountryFlag;
        final String authToken = AppEngine.accessToken;
        api.findAccommodation("YOUR_API_KEY", "Bearer " + authToken, body).enqueue(new AccommodationSubmitCallback(accommodation, activity, body));
    }

    // Refresh mobile country flag and code
    public final void refreshMobileCountry() {
        // With no stored flag URL, the spinner is hidden and the bundled fallback flag is shown at
        // once.
        if (AppEngine.loginCountryFlag != null) {
            // The load is asynchronous, so the flag can appear after onCreate has returned.
            Picasso.get().load(AppEngine.loginCountryFlag).into(mobileFlag, new com.squareup.picasso.Callback() {
                // The spinner is hidden on success and on error, and an error shows the bundled flag.
                @Override public final void onSuccess() { mobileProgress.setVisibility(View.GONE); }
                @Override public final void onError(Exception e) { mobileProgress.setVisibility(View.GONE); mobileFlag.setImageResource(com.calmenex.stu.R.drawable.z_india); }
            });
        } else { mobileProgress.setVisibility(View.GONE); mobileFlag.setImageResource(com.calmenex.stu.R.drawable.z_india); }
        // The code text always starts with "+", followed by either the stored code or 91, and
        // submit relies on that leading character.
        if (AppEngine.loginCountryCode != null) { String code = "+"+AppEngine.loginCountryCode; mobileCodeText.setText(code); }
        else mobileCodeText.setText("+91");
    }

    // Activity lifecycle
    @Override public final void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(com.calmenex.stu.R.layout.activity_find_accomodation);
        // Initialize views
        firstNameInput = findViewById(com.calmenex.stu.R.id.etFA_firstName); lastNameInput = findViewById(com.calmenex.stu.R.id.etFA_lastName); emailInput = findViewById(com.calmenex.stu.R.id.etfA_email);
        mobileSelector = findViewById(com.calmenex.stu.R.id.llMobileSelector); mobileProgress = findViewById(com.calmenex.stu.R.id.pbEL_MobileNumberImage); mobileFlag = (ImageView) findViewById(com.calmenex.stu.R.id.ivEL_MobileNumberImage); mobileCodeText = findViewById(com.calmenex.stu.R.id.tvLa_MobileNumber); mobileNumberInput = findViewById(com.calmenex.stu.R.id.etMobilePhone1);
        countrySelector = findViewById(com.calmenex.stu.R.id.tvFA_countrySelector); stateSelector = findViewById(com.calmenex.stu.R.id.tvFA_stateSelector); citySelector = findViewById(com.calmenex.stu.R.id.tvFA_citySelector);
        wantCountrySelector = findViewById(com.calmenex.stu.R.id.tvFA_country_Where_you_want_to_Go_Selector); countryArrow = (ImageView) findViewById(com.calmenex.stu.R.id.ivCountrySelector); stateArrow = (ImageView) findViewById(com.calmenex.stu.R.id.ivStateSelector); cityArrow = (ImageView) findViewById(com.calmenex.stu.R.id.ivCitySelector); ImageView countryArrow2 = (ImageView) findViewById(com.calmenex.stu.R.id.ivCountrySelector2);
        admissionArrow = (ImageView) findViewById(com.calmenex.stu.R.id.ivAdmissionSelector); admissionStatusSelector = findViewById(com.calmenex.stu.R.id.tvFA_AdmissionStatusSelector); targetIntakeSelector = findViewById(com.calmenex.stu.R.id.tvFA_TargetIntakeSelector); targetIntakeButton = findViewById(com.calmenex.stu.R.id.ivTargetIntakeSelector);
        // The submit handler wired below checks, in order: first name, last name, email present
        // and matching Patterns.EMAIL_ADDRESS, and mobile number. It then requires country, state,
        // city and preferred country not to read "Select", and the admission status not to read
        // "select" after lower-casing. Text fields get focus and an error message, and selectors
        // get the error background; only the first failing check is shown. The intake date passes
        // only when formatDate turns it into a non-null value other than "Select". Then a progress
        // dialog opens and the four id fields, not the selector texts, are sent.
        submitButton = findViewById(com.calmenex.stu.R.id.tvFa_submit);
        // Detect the mobile country from the SIM, or load the countries list
        if (AppEngine.loginCountries != null) {
            // getSimCountryIso gives a lower-case code, and it is upper-cased with Locale.ROOT.
            // The equals check below is case-sensitive, so only an upper-case short name can
            // match.
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE); final String country = tm.getSimCountryIso().toUpperCase(Locale.ROOT);
            // A stored loginCountryCode is never replaced from the SIM. The flag and code are set
            // and saved only when none is stored, and the loop stops at that first match.
            for (ModelLoginCountriesDataRecordInfo entry : AppEngine.loginCountries) if (entry.getCountryShortName().equals(country)) if (AppEngine.loginCountryCode == null) { AppEngine.loginCountryFlag = entry.getImageUrl2(); AppEngine.loginCountryCode = String.valueOf(entry.getCountryCode()); AppEngine.saveDetails(this); break; }
            // Runs after the SIM match so the flag and code shown reflect it.
            refreshMobileCountry();
        } else { AppEngine.loginCountries = new ArrayList<ModelLoginCountriesDataRecordInfo>(); RetrofitClientManager_Url1.getInstance().getApi().loginCountries("YOUR_API_KEY").enqueue(new AccommodationCountriesCallback(this, this)); }
        // An empty list is put in place before the preferred-countries request.
        // WantCountryClickListener's null check therefore passes while the request is pending, and
        // a later onCreate does not enqueue it again.
        if (AppEngine.collegeCountries == null) { AppEngine.collegeCountries = new ArrayList<ModelSP1CollegeCountriesDataRecordInfo>(); RetrofitClientManager_Url1.getInstance().getApi().setPrefCountries("YOUR_API_KEY").enqueue(new AccommodationCollegeCountriesCallback(this, this)); }
        // Back button
        findViewById(com.calmenex.stu.R.id.fabFindAccommodation_back).setOnClickListener(new View.OnClickListener() { @Override public final void onClick(View view) { finish(); } });
        // Mobile selector click
        mobileSelector.setOnClickListener(new View.OnClickListener() { @Override public final void onClick(View view) { if (AppEngine.loginCountries == null) return; selectionMode = "1"; ArrayList<ModelLoginCountriesDataRecordInfo> list = new ArrayList<ModelLoginCountriesDataRecordInfo>(AppEngine.loginCountries); selectorPopup = new PopupWindow(FindAccommodation.this); final View viewCard = getLayoutInflater().inflate(com.calmenex.stu.R.layout.custom_popup2, null); selectorPopup.setContentView(viewCard); selectorPopup.setBackgroundDrawable(new ColorDrawable(-1)); selectorPopup.setOutsideTouchable(true); selectorPopup.setFocusable(true); selectorPopup.setElevation(5.0f); selectorPopup.setHeight(-2); selectorPopup.setWidth(countrySelector.getWidth()); int[] location = new int[2]; view.getLocationOnScreen(location); int x = location[0]; int y = location[1]; int marginTop = view.getHeight() + y; searchInput = (EditText) viewCard.findViewById(com.calmenex.stu.R.id.etSelect); noDataText = (TextView) viewCard.findViewById(com.calmenex.stu.R.id.tvSelect_noData); mobileNumberInput.clearFocus(); searchInput.requestFocus(); RecyclerView recyclerView = (RecyclerView) viewCard.findViewById(com.calmenex.stu.R.id.rvSelect); recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false)); FormCountryAdapter adapter = new FormCountryAdapter(FindAccommodation.this, list); selectorPopup.showAtLocation(view, 0, x, marginTop); recyclerView.setAdapter(adapter); searchInput.addTextChangedListener(new MobileCodeSearchWatcher(adapter)); } });
        // Country click
        countrySelector.setOnClickListener(new AccommodationCountryClickListener(this));
        // State click
        stateSelector.setOnClickListener(new AccommodationStateClickListener(this));
        // City click
        citySelector.setOnClickListener(new AccommodationCityClickListener(this));
        // Preferred country click
        wantCountrySelector.setOnClickListener(new WantCountryClickListener(this));
        // Admission status click
        admissionStatusSelector.setOnClickListener(new AccommodationAdmissionClickListener(this));
        // Target intake date click
        targetIntakeSelector.setOnClickListener(new DateClickListener(this));
        // Target intake button click
        targetIntakeButton.setOnClickListener(new View.OnClickListener() { @Override public final void onClick(View view) { targetIntakeSelector.performClick(); } });
        // Submit button click
        submitButton.setOnClickListener(new View.OnClickListener() { @Override public final void onClick(View view) { final String firstName = firstNameInput.getText().toString(); final String lastName = lastNameInput.getText().toString(); final String email = emailInput.getText().toString(); final String mobileCode = mobileCodeText.getText().toString().substring(1); final String mobileNumber = mobileNumberInput.getText().toString(); final String country = countrySelector.getText().toString(); final String state = stateSelector.getText().toString(); final String city = citySelector.getText().toString(); final String preferredCountry = wantCountrySelector.getText().toString(); final String admissionStatus = admissionStatusSelector.getText().toString().toLowerCase().replace(" ", "_"); final String targetIntake = AppEngine.formatDate("dd/MMM/yyyy", "yyyy-MM-dd", targetIntakeSelector.getText().toString()); if (TextUtils.isEmpty(firstName)) { firstNameInput.requestFocus(); firstNameInput.setError("Required"); } else if (TextUtils.isEmpty(lastName)) { lastNameInput.requestFocus(); lastNameInput.setError("Required"); } else if (TextUtils.isEmpty(email)) { emailInput.requestFocus(); emailInput.setError("Required"); } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) { emailInput.setError("Enter valid email address"); emailInput.requestFocus(); } else if (TextUtils.isEmpty(mobileNumber)) { mobileNumberInput.requestFocus(); mobileNumberInput.setError("Required"); } else if (country.equals("Select")) { countrySelector.setBackgroundResource(com.calmenex.stu.R.drawable.shape_rectangle_all_radius_et_login_error); } else if (state.equals("Select")) { stateSelector.setBackgroundResource(com.calmenex.stu.R.drawable.shape_rectangle_all_radius_et_login_error); } else if (city.equals("Select")) { citySelector.setBackgroundResource(com.calmenex.stu.R.drawable.shape_rectangle_all_radius_et_login_error); } else if (preferredCountry.equals("Select")) { wantCountrySelector.setBackgroundResource(com.calmenex.stu.R.drawable.shape_rectangle_all_radius_et_login_error); } else if (admissionStatus.equals("select")) { admissionStatusSelector.setBackgroundResource(com.calmenex.stu.R.drawable.shape_rectangle_all_radius_et_login_error); } else if (targetIntake != null && !targetIntake.equals("Select")) { AppEngine.showProgressDialog(4000, FindAccommodation.this, "Submitting details..."); submitAccommodation(FindAccommodation.this, FindAccommodation.this, new BodyFindAccommodation(firstName, lastName, email, mobileCode, mobileNumber, countryId, stateId, cityId, optionId, admissionStatus, targetIntake)); } else { targetIntakeSelector.setBackgroundResource(com.calmenex.stu.R.drawable.shape_rectangle_all_radius_et_login_error); } } });
    }

}
