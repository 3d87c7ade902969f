/*
 * Runs the education-loan form screen. onCreate binds the form's views, fills the mobile country
 * code from the SIM country, starts loading the country lists into AppEngine when they are absent,
 * and wires each selector to a click handler that opens a popup list. Every picker, here and in
 * the separate listener classes, writes its popup and popup views into the shared selectionPopup,
 * popupSearchInput and popupNoDataText fields, so only the latest picker's views are reachable.
 * Submit reads every field, stops at the first missing one, and otherwise posts a
 * BodyEducationLoan built from the texts and the stored ids.
 */
package com.calmenex.stu.module_forms;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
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
import android.graphics.drawable.ColorDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.BodyEducationLoan;
import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;
import com.calmenex.stu.zebra_sync.EndpointManager;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import app.adapters.FormCountryAdapter;
import app.adapters.OptionAdapter;
import app.callbacks2.EducationLoanCollegeCountriesCallback;
import app.callbacks2.EducationLoanCountriesCallback;
import app.callbacks2.EducationLoanSubmitCallback;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class EducationLoan extends AppCompatActivity {

    public EditText firstNameInput,lastNameInput,mobileNumberInput,loanAmountInput;
    public LinearLayout mobileSelector,loanDetailSelector;
    public TextView mobileCodeText,countrySelector,stateSelector,citySelector,wantToGoCountrySelector
            ,admissionStatusSelector,targetIntakeSelector,currencyText,submitButton;
    public ProgressBar mobileFlagProgress;
    public ImageView mobileFlagImage,countryArrow,stateArrow,cityArrow,admissionArrow;
    public ImageButton targetIntakeButton;
    /**
     * Holds only the most recently opened picker popup; each picker replaces it with a new one.
     */
    public PopupWindow selectionPopup;
    public EditText popupSearchInput;
    public TextView popupNoDataText;
    /**
     * The value of the id fields before anything is picked; CityClickListener uses -1 instead when
     * a state has no cities.
     */
    public static final int NO_SELECTION = 0;
    /**
     * The ids go into BodyEducationLoan as they are. This screen never checks them; it checks the
     * selector texts instead.
     */
    public int countryId  = NO_SELECTION;
    public int stateId  = NO_SELECTION;
    public int cityId  = NO_SELECTION;
    public int courseId  = NO_SELECTION;
    /**
     * Set to "1" by the mobile-code and want-to-go pickers and to "2" by the country picker, just
     * before their lists open.
     */
    public String selectedType = "1";



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which return null otherwise.
        setContentView(R.layout.activity_education_loan);

        firstNameInput = findViewById(R.id.etEL_firstName);
        lastNameInput = findViewById(R.id.etEL_lastName);
        mobileNumberInput = findViewById(R.id.etMobilePhone1);
        mobileSelector = findViewById(R.id.llMobileSelector);
        mobileFlagProgress = findViewById(R.id.pbEL_MobileNumberImage);
        mobileFlagImage = findViewById(R.id.ivEL_MobileNumberImage);
        mobileCodeText = findViewById(R.id.tvLa_MobileNumber);

        countrySelector = findViewById(R.id.tvLD_countrySelector);
        stateSelector = findViewById(R.id.tvLD_stateSelector);
        citySelector = findViewById(R.id.tvLD_citySelector);
        wantToGoCountrySelector = findViewById(R.id.tvLD_country_Where_you_want_to_Go_Selector);
        admissionStatusSelector = findViewById(R.id.tvLD_AdmissionStatusSelector);
        targetIntakeSelector = findViewById(R.id.tvEduLoan_TargetIntakeSelector);
        targetIntakeButton = findViewById(R.id.ivTargetIntakeSelector);

        loanDetailSelector = findViewById(R.id.llLoanDetailSelector);
        loanAmountInput = findViewById(R.id.etLoanAmount);
        currencyText = findViewById(R.id.tvLD_defaultCurrency2);

        countryArrow = findViewById(R.id.ivCountrySelector);
        stateArrow = findViewById(R.id.ivStateSelector);
        cityArrow = findViewById(R.id.ivCitySelector);
        ImageView countryArrow2 = findViewById(R.id.ivCountrySelector2);
        admissionArrow = findViewById(R.id.ivAdmissionSelector);

        View back = findViewById(R.id.fabEl_back);
        submitButton = findViewById(R.id.tvLD_submit);

        ProgressBar pb = findViewById(R.id.pbLa_countryFlag2);
        // The back button just closes this screen.
        back.setOnClickListener(v -> {
            finish();
        });

        // Load initial data
        if (AppEngine.loginCountries != null) {
            // With countries cached, the SIM's country ISO code is upper-cased with Locale.ROOT,
            // so locale rules such as the Turkish dotless i cannot change it. It is then matched
            // against each country's short name; for example, "in" becomes "IN".
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            String networkCountryISO = tm.getSimCountryIso().toUpperCase(Locale.ROOT);
            for (ModelLoginCountriesDataRecordInfo country : AppEngine.loginCountries) {
                // Fills the flag and code only when none is stored yet. The first match wins and
                // is saved through AppEngine.saveDetails.
                if (country.getCountryShortName().equals(networkCountryISO) && AppEngine.loginCountryCode == null) {
                    AppEngine.loginCountryFlag = country.getImageUrl2();
                    AppEngine.loginCountryCode = String.valueOf(country.getCountryCode());
                    AppEngine.saveDetails(EducationLoan.this);
                    break;
                }
            }
            // Runs even with no match, falling back to the bundled flag and +91 when nothing is
            // stored.
            refreshCountryInfo();
        } else {
            // The empty list replaces null before the request, so the pickers' null checks now
            // pass and they open with whatever the list holds at the tap.
            AppEngine.loginCountries = new ArrayList<>();
            RetrofitClientManager_Url1.getInstance().getApi().loginCountries("YOUR_API_KEY")
                    .enqueue(new EducationLoanCountriesCallback(EducationLoan.this, this));
        }

        // The same pattern for the want-to-go list: an empty list first, then the request.
        if (AppEngine.collegeCountries == null) {
            AppEngine.collegeCountries = new ArrayList<>();
            RetrofitClientManager_Url1.getInstance().getApi().setPrefCountries("YOUR_API_KEY")
                    .enqueue(new EducationLoanCollegeCountriesCallback(EducationLoan.this, this));
        }


        // get and set country number
        mobileSelector.setOnClickListener(view -> {
            // Shows no popup and no message while the list is null; once onCreate has run, the
            // list is non-null because onCreate sets it.
            if (AppEngine.loginCountries == null) {
                return;
            }
            selectedType = "1";
            // Unlike the other pickers, this one adds no arrow animation or dismiss listener, and
            // it keeps the search box focused without hiding the keyboard.
            ArrayList<ModelLoginCountriesDataRecordInfo> countries = new ArrayList<>(AppEngine.loginCountries);
            // Create a new PopupWindow
            selectionPopup = new PopupWindow(EducationLoan.this);
            // Inflate the custom layout containing the RecyclerView
            View popupView = getLayoutInflater().inflate(R.layout.custom_popup2, null);
            selectionPopup.setContentView(popupView);
            selectionPopup.setBackgroundDrawable(new ColorDrawable(-1));
            selectionPopup.setOutsideTouchable(true);
            selectionPopup.setFocusable(true);
            selectionPopup.setElevation(5);
            selectionPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Match the popup width to the selector fields
            selectionPopup.setWidth(wantToGoCountrySelector.getWidth());
            // select anchor location on the screen
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1] + view.getHeight();
            popupSearchInput = popupView.findViewById(R.id.etSelect);
            popupNoDataText = popupView.findViewById(R.id.tvSelect_noData);
            // Focus moves off the phone field to the popup's search box.
            mobileNumberInput.clearFocus();
            popupSearchInput.requestFocus();

            RecyclerView listView = popupView.findViewById(R.id.rvSelect);
            listView.setLayoutManager(new LinearLayoutManager(this));
            // Set up the adapter for the RecyclerView
            FormCountryAdapter adapter = new FormCountryAdapter(EducationLoan.this, countries);
            selectionPopup.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
            listView.setAdapter(adapter);

            // Add text change listener to the search EditText

            popupSearchInput.addTextChangedListener(new MobileCodeSearchWatcher(adapter));
        });

        // get and set country name
        countrySelector.setOnClickListener(new CountryClickListener(this));


        // get and set state names
        stateSelector.setOnClickListener(new StateClickListener(this));


        // get and set city name
        citySelector.setOnClickListener(new CityClickListener(this));

        // Want to Go
        wantToGoCountrySelector.setOnClickListener(new WantToGoClickListener(this));


        // Admission Status
        admissionStatusSelector.setOnClickListener(new AdmissionClickListener(this));


        // choose intake
        targetIntakeSelector.setOnClickListener( new IntakeClickListener(this));
        // The icon next to the intake field reuses the field's click path.
        targetIntakeButton.setOnClickListener(v -> {
            targetIntakeSelector.performClick();
        });

        // Loan details - currency
        loanDetailSelector.setOnClickListener(view -> {
            // Currencies come straight from R.array.currencies with no relabelling, and the popup
            // is as wide as the country field.
            List<String> currencies = Arrays.asList(getResources().getStringArray(R.array.currencies));
            loanDetailSelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);
            // Create a new PopupWindow
            selectionPopup = new PopupWindow(EducationLoan.this);
            // Inflate the custom layout containing the RecyclerView
            View popupView = getLayoutInflater().inflate(R.layout.custom_popup2, null);
            selectionPopup.setContentView(popupView);
            selectionPopup.setBackgroundDrawable(new ColorDrawable(-1));
            selectionPopup.setOutsideTouchable(true);
            selectionPopup.setFocusable(true);
            selectionPopup.setElevation(5);
            selectionPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Match the popup width to the selector fields
            selectionPopup.setWidth(countrySelector.getWidth());
            // select anchor location on the screen
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1] + view.getHeight();
            popupSearchInput = popupView.findViewById(R.id.etSelect);
            popupNoDataText = popupView.findViewById(R.id.tvSelect_noData);
            // This list has no search, so the box and the no-data label are hidden.
            popupSearchInput.setVisibility(View.GONE);
            popupNoDataText.setVisibility(View.GONE);

            RecyclerView listView = popupView.findViewById(R.id.rvSelect);
            listView.setLayoutManager(new LinearLayoutManager(this));
            // Set up the adapter for the RecyclerView
            OptionAdapter adapter = new OptionAdapter(EducationLoan.this, currencies, "3");
            selectionPopup.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
            listView.setAdapter(adapter);

            // Add text change listener to the search EditText
            hideKeyboard(this);
            popupSearchInput.addTextChangedListener(new CurrencySearchWatcher(adapter));
        });

        // Submit to online server
        submitButton.setOnClickListener(view -> {
            String firstName = firstNameInput.getText().toString();
            String lastName = lastNameInput.getText().toString();
            // Drops the first character, the "+" that refreshCountryInfo writes, so "+91" becomes
            // "91".
            String formattedMobileNumber = mobileCodeText.getText().toString().substring(1);
            String mobileNumber = mobileNumberInput.getText().toString();
            String country = countrySelector.getText().toString();
            String state = stateSelector.getText().toString();
            String city = citySelector.getText().toString();
            String wantToGoCountry = wantToGoCountrySelector.getText().toString();
            // Reverses the admission labels: "Offer in Hand" becomes "offer_in_hand", and the
            // untouched placeholder "Select" becomes "select", which the check below compares
            // with.
            String admissionStatus = admissionStatusSelector.getText().toString().toLowerCase().replace(" ", "_");
            String intakeMonthYear = targetIntakeSelector.getText().toString();
            // Turns the picked day/month-name/year text into year-month-day form. Below, both null
            // and a literal "Select" count as no intake chosen.
            intakeMonthYear = AppEngine.formatDate("dd/MMM/yyyy", "yyyy-MM-dd", intakeMonthYear);
            String currency = currencyText.getText().toString();
            String amount = loanAmountInput.getText().toString();

            // Checks stop at the first gap: text fields get focus and a "Required" error, and
            // selectors get the error outline. Nothing is sent until every check passes.
            if (TextUtils.isEmpty(firstName)) {
                firstNameInput.requestFocus();
                firstNameInput.setError("Required");
            } else if (TextUtils.isEmpty(lastName)) {
                lastNameInput.requestFocus();
                lastNameInput.setError("Required");
            } else if (TextUtils.isEmpty(mobileNumber)) {
                mobileNumberInput.requestFocus();
                mobileNumberInput.setError("Required");
            } else if (country.equals("Select")) {
                countrySelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
            } else if (state.equals("Select")) {
                stateSelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
            } else if (city.equals("Select")) {
                citySelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
            } else if (wantToGoCountry.equals("Select")) {
                wantToGoCountrySelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
            } else if (admissionStatus.equals("select")) {
                admissionStatusSelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
            } else if (intakeMonthYear == null || intakeMonthYear.equals("Select")) {
                targetIntakeSelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
            }  else if (TextUtils.isEmpty(amount)) {
                loanAmountInput.requestFocus();
                loanAmountInput.setError("Required");
            } else {
                // A progress dialog opens before the request is queued.
                AppEngine.showProgressDialog(4000, EducationLoan.this, "Submitting details...");
                // The ids are sent, not the country, state and city texts read above; those texts
                // serve only the checks.
                BodyEducationLoan body = new BodyEducationLoan(firstName, lastName, formattedMobileNumber, mobileNumber, countryId, stateId, cityId, courseId, admissionStatus, intakeMonthYear, currency, amount);
                submitLoan(this, EducationLoan.this, body);
            }
        });



    }


    /**
     * Clears focus from the phone field first, then hides the soft keyboard for whatever holds
     * focus. With nothing focused, it uses a new View's window token.
     */
    public static void hideKeyboard(EducationLoan activity) {
        activity.mobileNumberInput.clearFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // Send details to the server
    public static void submitLoan(EducationLoan educationLoan, Activity activity, BodyEducationLoan body) {
        // Queues the loan request with the bearer token from AppEngine.accessToken;
        // EducationLoanSubmitCallback receives the activity and the same body.
        EndpointManager loan = RetrofitClientManager_Url1.getInstance().getApi();
        loan.educationLoan("YOUR_API_KEY", "Bearer " + AppEngine.accessToken, body)
                .enqueue(new EducationLoanSubmitCallback(educationLoan, activity, body));
    }


    /**
     * Shows the stored flag and dial code, with the bundled flag and "+91" as fallbacks; for
     * example, a stored code "44" is shown as "+44". onCreate calls it when the country list is
     * already loaded.
     */
    public final void refreshCountryInfo(){
        if(AppEngine.loginCountryFlag != null) {
            Picasso.get().load(AppEngine.loginCountryFlag).into(mobileFlagImage, new Callback() {
                @Override
                public void onSuccess() {
                    // The spinner is hidden after a load; onError hides it too and shows the bundled
                    // flag.
                    mobileFlagProgress.setVisibility(View.GONE);
                }
                @Override
                public void onError(Exception e) {
                    mobileFlagProgress.setVisibility(View.GONE);
                    // The same fallback as when no flag URL is stored.
                    mobileFlagImage.setImageResource(R.drawable.z_india);
                }
            });
        } else {
            mobileFlagProgress.setVisibility(View.GONE);
            mobileFlagImage.setImageResource(R.drawable.z_india);
        }
        if(AppEngine.loginCountryCode != null) {
            String libcc = "+" + AppEngine.loginCountryCode;
            mobileCodeText.setText(libcc);
        } else {
            mobileCodeText.setText("+91");
        }
    }
}
