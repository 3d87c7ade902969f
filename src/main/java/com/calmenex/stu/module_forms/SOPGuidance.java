/*
 * Collects the details for a statement-of-purpose request (name, email, mobile number, home
 * country, state, city, destination country and one PDF file) and sends them as a multipart
 * upload. onCreate fills the phone-code prefix from the SIM country and the cached country lists,
 * or requests those lists when they are missing. It then wires one searchable popup picker per
 * dropdown and a file picker whose result handler sorts files by size. The submit handler checks
 * the fields in a fixed order and passes the first complete form to submitSop. A connectivity
 * receiver registered in onCreate and removed in onDestroy shows or hides a monitor as the network
 * drops and returns.
 */
package com.calmenex.stu.module_forms;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import android.graphics.drawable.ColorDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CountryAdapter;
import app.adapters.CountrySelectorAdapter;
import app.adapters.CountrySelectorAdapter2;
import app.adapters.FormCountryAdapter;
import app.base.UriPathUtils;
import app.callbacks2.SopCountriesCallback;
import app.callbacks2.SopCountriesCallback2;
import app.callbacks2.SopSubmitCallback;

import collections.ListUtils;

import app.util.StringUtils;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.activities.PermissionResultHandler;
import com.calmenex.stu.model.BodySOP;
import com.calmenex.stu.model.ModelLoginCountriesDataRecordInfo;
import com.calmenex.stu.receivers.InternetReceiver;
import com.calmenex.stu.zebra_sync.ApiResponses;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import connectivity.ConnectivityMonitor;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class SOPGuidance extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {

    public static final int DEFAULT_STATE = 0;

    public EditText firstNameField,lastNameField,emailField,mobileField,searchField;
    public LinearLayout mobileContainer, countrySelectorLayout;
    public ImageView defaultFlagImage,countryArrow,stateArrow, cityArrow, destinationCountryArrow;
    public RelativeLayout uploadLayout;
    public TextView defaultCountryNameText, noDataText,
            countryView, stateView,cityView, destinationCountryView,
            uploadFileText,submitButton;
    public PopupWindow selectionPopup;
    public ProgressBar countryFlagProgress;
    /**
     * Written as "1" by the phone-code and destination-country pickers and as "2" by the
     * home-country picker, before each popup is built.
     */
    public String selectionType ="1";
    /**
     * These ids are copied unchanged into BodySOP on submit; the city handler sets cityId to -1
     * when the chosen state has no cities.
     */
    public int countryId,stateId,cityId,destinationCountryId;
    /**
     * Raw list of the File objects accepted from the picker. It is replaced with a new list each
     * time the upload area is tapped or resetLauncher succeeds, and the picker result handler only
     * appends to it.
     */
    public ArrayList selectedFiles;
    /**
     * Set when any file in a multi-select batch reaches the size limit, so one warning toast can
     * be shown after the whole batch has been checked.
     */
    public boolean fileTooLarge = false;
    public ConnectivityMonitor connectivityMonitor;
    public InternetReceiver internetReceiver;
    /**
     * The launchers are final and assigned in the constructor, because AndroidX only accepts
     * registerForActivityResult calls made before the activity is created.
     */
    public final ActivityResultLauncher<String> permissionLauncher;
    public final ActivityResultLauncher<Intent> resetLauncher;
    public final ActivityResultLauncher<Intent> filePickerLauncher;
    /**
     * Records that onInternetDisconnected ran, so onInternetConnected dismisses the monitor only when one
     * was shown.
     */
    public boolean internetLost = false;

    /**
     * Registers three result handlers. A permission result goes to PermissionResultHandler with
     * argument 3. A successful result on resetLauncher clears the selection and reopens the PDF
     * picker. A picker result is split into accepted and rejected files.
     */
    public SOPGuidance() {
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                new PermissionResultHandler(this, 3)
        );
        resetLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Any other result code leaves selectedFiles and the picker untouched.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            selectedFiles = new ArrayList<>();
                            openFilePicker();

                        }
                    }
                });

        filePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if(result.getResultCode() == Activity.RESULT_OK){
                            Intent data = result.getData();
                            if (data != null) {
                                // Multi-select pickers return their choices as ClipData, and a
                                // single pick arrives through getData, so both shapes are handled.
                                if (data.getClipData() != null) {
                                    int count = data.getClipData().getItemCount();
                                    // Cleared at the start of the batch, so a warning left from an
                                    // earlier batch does not repeat.
                                    fileTooLarge = false;
                                    Uri fileUri;
                                    File file;

                                    // The bound count - 1 with <= walks indexes 0 to count - 1, so
                                    // each clip item is visited once.
                                    for (int i = 0; i <= count - 1; i++) {
                                        fileUri = data.getClipData().getItemAt(i).getUri();
                                        // Each content Uri is turned into a filesystem path so
                                        // that File.length can measure it and the file can later
                                        // be streamed into the multipart body.
                                        file = new File(UriPathUtils.getPathFromUri(SOPGuidance.this, fileUri));
                                        // The comparison is strict. A file of exactly 4,194,304
                                        // bytes is rejected, and one of 4,194,303 bytes is
                                        // accepted.
                                        if(file.length() < MAX_FILE_SIZE_BYTES){
                                            selectedFiles.add(file);
                                        }else{
                                            fileTooLarge = true;
                                        }

                                        // The label (the last accepted file, if any) and the warning
                                        // are updated once, on the last item, after the whole batch
                                        // has been sorted into accepted and rejected files.
                                        if(i==data.getClipData().getItemCount()-1){
                                            if (!selectedFiles.isEmpty()) {
                                                // The label is built from the item ListUtils.getItem
                                                // returns for argument 1. That is the same call
                                                // submit uses to pick the upload, so the label names
                                                // the file that will be sent. The display name and
                                                // extension are joined with no separator.
                                                String fileName = UriPathUtils.getDisplayName(SOPGuidance.this,Uri.fromFile((File) ListUtils.getItem(selectedFiles,1)));
                                                String fileExt = UriPathUtils.getFileExtension(Uri.fromFile((File) ListUtils.getItem(selectedFiles,1)));
                                                uploadFileText.setText(fileName+fileExt);
                                            }
                                            if (fileTooLarge) {
                                                AppEngine.showToast(SOPGuidance.this,"warning","File larger than 4MB has been not accepted");
                                            }
                                        }
                                    }

                                } else {
                                    // Single-pick path: one size check, then either the label
                                    // update or the warning, with no fileTooLarge flag involved.
                                    Uri fileUri = data.getData();
                                    File file = new File(UriPathUtils.getPathFromUri(SOPGuidance.this, fileUri));
                                    if (file.length() < MAX_FILE_SIZE_BYTES) {
                                        selectedFiles.add(file);
                                        String fileName = UriPathUtils.getDisplayName(SOPGuidance.this,Uri.fromFile((File) ListUtils.getItem(selectedFiles,1)));
                                        String fileExt = UriPathUtils.getFileExtension(Uri.fromFile((File) ListUtils.getItem(selectedFiles,1)));
                                        uploadFileText.setText(fileName+fileExt);
                                    }else {
                                        AppEngine.showToast(SOPGuidance.this, "warning", "File larger than 4MB has been not accepted");
                                    }
                                }
                            } else {
                                // Reached when the picker reports RESULT_OK but returns no Intent.
                                AppEngine.showToast(SOPGuidance.this, "error", "Data Null");
                            }
                        }
                    }
                });
    }

    private static final int DEFAULT_GRAVITY = Gravity.NO_GRAVITY;
    /**
     * 4 × 1024 × 1024 = 4,194,304 bytes, the limit the "4MB" toasts refer to.
     */
    private static final long MAX_FILE_SIZE_BYTES = 4L * 1024 * 1024;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the receiver is registered, because onInternetDisconnected calls
        // connectivityMonitor.show. A broadcast delivered right after registration must not find
        // it null.
        connectivityMonitor = new ConnectivityMonitor(3, 0);

        internetReceiver = new InternetReceiver();
        internetReceiver.listener = this;

        // CONNECTIVITY_ACTION broadcasts drive InternetReceiver, which calls back
        // onInternetConnected or onInternetDisconnected on this activity.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(internetReceiver, intentFilter);

        setContentView(R.layout.activity_sop_guidance);
        AppEngine.setLightStatusBar(this, true);

        firstNameField = findViewById(R.id.etSOP_firstName);
        lastNameField = findViewById(R.id.etSOP_lastName);
        emailField = findViewById(R.id.etSOP_email);
        mobileContainer = findViewById(R.id.llLa_mobileNumber);
        countrySelectorLayout = findViewById(R.id.llCountrySelector);
        countryFlagProgress = findViewById(R.id.pbSOP_countryFlag);
        defaultFlagImage = findViewById(R.id.ivLa_defaultCountryImage);
        defaultCountryNameText = findViewById(R.id.tvLa_defaultCountryName);
        mobileField = findViewById(R.id.etSOP_MobilePhone1);
        countryView = findViewById(R.id.tvSOP_countrySelector);
        stateView = findViewById(R.id.tvSOP_stateSelector);
        cityView = findViewById(R.id.tvSOP_citySelector);
        destinationCountryView = findViewById(R.id.tvSOP_country_Where_you_want_to_Go_Selector);
        countryArrow = findViewById(R.id.ivCountryWhereYouSelector);
        stateArrow = findViewById(R.id.ivStateSelector);
        cityArrow = findViewById(R.id.ivCitySelector);
        destinationCountryArrow = findViewById(R.id.ivSOPCountrySelector2);

        uploadLayout = findViewById(R.id.rlSop_open);
        uploadFileText = findViewById(R.id.tvSop_Upload_File);
        submitButton = findViewById(R.id.tvSOP_submit);

        // A non-null loginCountries means the list was loaded or requested earlier in the app, so
        // the prefix is worked out locally instead of being fetched again.
        if (AppEngine.loginCountries != null) {
            TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            // The SIM ISO code is upper-cased before matching, so a SIM reporting "in" matches a
            // country whose short name is "IN".
            String shortName = tm.getSimCountryIso().toUpperCase(Locale.ROOT);

            for (ModelLoginCountriesDataRecordInfo country : AppEngine.loginCountries) {
                // The match only counts while no code is stored, so a saved choice is never
                // overwritten; the first matching country wins, is saved through saveDetails, and
                // ends the loop.
                if (country.getCountryShortName().equals(shortName) && AppEngine.loginCountryCode == null) {
                    AppEngine.loginCountryFlag = country.getImageUrl2();
                    AppEngine.loginCountryCode = String.valueOf(country.getCountryCode());
                    AppEngine.saveDetails(this);
                    break;
                }
            }
            updateDefaultCountry();
        } else {
            // The shared list is set to an empty ArrayList before the request is queued, so a
            // later onCreate sees it as non-null and does not queue a second request while this
            // one is in flight.
            AppEngine.loginCountries = new ArrayList<>();
            RetrofitClientManager_Url1.getInstance().getApi().loginCountries("YOUR_APP_KEY").enqueue(
                    new SopCountriesCallback(this, this));
        }

        if (AppEngine.collegeCountries == null) {
            // Same pattern for the destination-country list: it is marked non-null at once, and
            // SopCountriesCallback2 receives the response.
            AppEngine.collegeCountries = new ArrayList<>();
            RetrofitClientManager_Url1.getInstance().getApi().setPrefCountries("YOUR_APP_KEY").enqueue(
                    new SopCountriesCallback2(this, this));
        }

        findViewById(R.id.fabSOP_back).setOnClickListener(v -> finish());

        countrySelectorLayout.setOnClickListener(v1 -> {
            
            // The popup needs a list to copy, so taps do nothing while loginCountries is null.
            if (AppEngine.loginCountries == null) return;

            selectionType = "1";
            // The adapter gets a copy, so filtering inside the popup cannot reorder or shrink the
            // shared AppEngine list.
            ArrayList tempCountries = new ArrayList(AppEngine.loginCountries);

            selectionPopup = new PopupWindow(SOPGuidance.this);
            View customContentView = getLayoutInflater().inflate(R.layout.custom_popup2, null);
            selectionPopup.setContentView(customContentView);
            // ColorDrawable(-1) is opaque white, since -1 is 0xFFFFFFFF. A background drawable is
            // also needed for outside touches to dismiss the popup.
            selectionPopup.setBackgroundDrawable(new ColorDrawable(-1));
            selectionPopup.setOutsideTouchable(true);
            selectionPopup.setFocusable(true);
            selectionPopup.setElevation(5.0f);

            selectionPopup.setHeight(WRAP_CONTENT);
            // The popup takes the width of the mobile-number row, so it lines up with the form
            // fields under it.
            selectionPopup.setWidth(mobileContainer.getWidth());
            int[] location1 = new int[2];
            v1.getLocationOnScreen(location1);
            int popupX1 = location1[0];
            // getLocationOnScreen gives the view's top-left corner, and adding its height puts the
            // popup's top edge at the view's bottom. For example, a view at y = 600 with height
            // 120 places the popup at y = 720. NO_GRAVITY makes showAtLocation treat x and y as
            // absolute screen coordinates.
            int popupY1 = location1[1] + v1.getHeight();

            searchField = customContentView.findViewById(R.id.etSelect);
            noDataText = customContentView.findViewById(R.id.tvSelect_noData);
            // Focus moves from the mobile field to the popup's search box, so typing goes to the
            // filter and not into the phone number.
            mobileField.clearFocus();
            searchField.requestFocus();
            RecyclerView recyclerView = customContentView.findViewById(R.id.rvSelect);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), 1, false);
            recyclerView.setLayoutManager(linearLayoutManager);

            // FormCountryAdapter serves both the phone-code picker and the home-country picker;
            // selectionType is the only value that differs between the two setups.
            FormCountryAdapter countryAdapter = new FormCountryAdapter(SOPGuidance.this, tempCountries);

            selectionPopup.showAtLocation(v1, DEFAULT_GRAVITY, popupX1, popupY1);
            recyclerView.setAdapter(countryAdapter);

            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
                @Override
                public void afterTextChanged(Editable s) {
                    String text = s.toString();
                    // Each edit runs the adapter's filter over the copied list with the full
                    // current text, not just the latest change.
                    countryAdapter.filter.filter(text);
                }
            });
        });

        countryView.setOnClickListener(v13 -> {
            // While the list is missing, the tap starts a load through ApiResponses and shows a
            // toast, and the popup opens only on a later tap once the list exists.
            if (AppEngine.loginCountries == null) {
                ApiResponses.loginCountries(SOPGuidance.this);
                AppEngine.showToast(SOPGuidance.this, "info", "Countries list not loaded yet");
            } else {

                selectionType = "2";
                ArrayList tempCountries = new ArrayList(AppEngine.loginCountries);

                // The normal background is restored here in case a failed submit had painted the
                // error background on this field.
                countryView.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);
                selectionPopup = new PopupWindow(SOPGuidance.this);
                View customContentView = getLayoutInflater().inflate(R.layout.custom_popup2, null);

                selectionPopup.setContentView(customContentView);

                selectionPopup.setBackgroundDrawable(new ColorDrawable(-1));
                selectionPopup.setOutsideTouchable(true);
                selectionPopup.setFocusable(true);
                selectionPopup.setElevation(5.0f);

                selectionPopup.setHeight(WRAP_CONTENT);
                selectionPopup.setWidth(mobileContainer.getWidth());

                int[] location1 = new int[2];
                v13.getLocationOnScreen(location1);

                int popupX1 = location1[0];
                int popupY1 = location1[1] + v13.getHeight();

                searchField = customContentView.findViewById(R.id.etSelect);
                noDataText = customContentView.findViewById(R.id.tvSelect_noData);
                searchField.setHint("Search Country");
                searchField.requestFocus();
                RecyclerView recyclerView = customContentView.findViewById(R.id.rvSelect);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), 1, false);
                recyclerView.setLayoutManager(linearLayoutManager);

                FormCountryAdapter countryAdapter = new FormCountryAdapter(SOPGuidance.this, tempCountries);

                selectionPopup.showAtLocation(v13, DEFAULT_GRAVITY, popupX1, popupY1);
                recyclerView.setAdapter(countryAdapter);

                /*popup keyboard hide*/
                hideKeyboard(SOPGuidance.this);

                searchField.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String text = s.toString();
                        countryAdapter.filter.filter(text);
                    }
                });

                // The arrow plays its down-to-up animation while the popup is open, and the
                // dismiss listener plays the reverse. The arrow therefore flips back however the
                // popup closes, whether by an outside touch or after a selection.
                countryArrow.setImageResource(R.drawable.avd_down_to_up);
                ((AnimatedVectorDrawable) countryArrow.getDrawable()).start();
                selectionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        countryArrow.setImageResource(R.drawable.avd_up_to_down);
                        ((AnimatedVectorDrawable) countryArrow.getDrawable()).start();
                    }
                });

            }
        });

        stateView.setOnClickListener(v -> {
            // Order is enforced on the label: while the country still reads "Select", the state
            // list is not offered.
            if (StringUtils.textEquals(countryView, "Select")) {
                AppEngine.showToast(SOPGuidance.this, "info", "Select country first");
            } else {
                // The state list lives in AppEngine.loginCountriesSecond; if it is null, a load is
                // requested for the current countryId and the user has to tap again.
                if (AppEngine.loginCountriesSecond == null) {
                    ApiResponses.welcomeInventoryStates(SOPGuidance.this, countryId);
                    AppEngine.showToast(SOPGuidance.this, "info", "State list not loaded yet");
                } else {
                    // Opening the state picker resets the city to "Select" and re-enables it, so
                    // the submit check forces a new city choice after any state change.
                    cityView.setEnabled(true);
                    cityView.setText("Select");
                    cityView.setBackgroundResource(R.drawable.shape_rectangle_all_radius_drop_down);

                    ArrayList tempCountries = new ArrayList(AppEngine.loginCountriesSecond);

                    stateView.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);
                    selectionPopup = new PopupWindow(SOPGuidance.this);
                    View customContentView = getLayoutInflater().inflate(R.layout.custom_popup2, null);

                    selectionPopup.setContentView(customContentView);

                    selectionPopup.setBackgroundDrawable(new ColorDrawable(-1));
                    selectionPopup.setOutsideTouchable(true);
                    selectionPopup.setFocusable(true);
                    selectionPopup.setElevation(5.0f);

                    selectionPopup.setHeight(WRAP_CONTENT);
                    selectionPopup.setWidth(mobileContainer.getWidth());

                    int[] location1 = new int[2];
                    v.getLocationOnScreen(location1);

                    int popupX1 = location1[0];
                    int popupY1 = location1[1] + v.getHeight();

                    searchField = customContentView.findViewById(R.id.etSelect);
                    noDataText = customContentView.findViewById(R.id.tvSelect_noData);
                    searchField.setHint("Search State");
                    searchField.requestFocus();
                    RecyclerView recyclerView = customContentView.findViewById(R.id.rvSelect);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), 1, false);
                    recyclerView.setLayoutManager(linearLayoutManager);

                    CountryAdapter countryAdapter = new CountryAdapter(SOPGuidance.this, tempCountries);

                    selectionPopup.showAtLocation(v, DEFAULT_GRAVITY, popupX1, popupY1);
                    recyclerView.setAdapter(countryAdapter);

                    /*popup keyboard hide*/
                    hideKeyboard(SOPGuidance.this);

                    searchField.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String text = s.toString();
                            countryAdapter.filter.filter(text);
                        }
                    });

                    stateArrow.setImageResource(R.drawable.avd_down_to_up);
                    ((AnimatedVectorDrawable) stateArrow.getDrawable()).start();

                    selectionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            stateArrow.setImageResource(R.drawable.avd_up_to_down);
                            ((AnimatedVectorDrawable) stateArrow.getDrawable()).start();
                        }
                    });
                }

            }

        });

        // The city picker has two guards: the country label must not read "Select", and then
        // neither may the state label. The first guard that fails decides the toast.
        cityView.setOnClickListener(v -> {
            if (StringUtils.textEquals(countryView, "Select")) {
                AppEngine.showToast(SOPGuidance.this, "info", "Select Country First");
            } else {
                if (StringUtils.textEquals(stateView, "Select")) {
                    AppEngine.showToast(SOPGuidance.this, "info", "Select State First");
                } else {

                    if (AppEngine.loginCountriesThird == null) {
                        // City data is requested for stateId and read from
                        // AppEngine.loginCountriesThird once present.
                        ApiResponses.welcomeInventoryCities(SOPGuidance.this, stateId);
                        AppEngine.showToast(SOPGuidance.this, "info", "Cities list not loaded yet");
                    } else {
                        ArrayList tempCountries = new ArrayList(AppEngine.loginCountriesThird);

                        cityView.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);

                        // With an empty city list, cityId becomes -1 and the view is disabled with
                        // "No Cities". That label is not "Select", so submit passes the city check
                        // and sends cityId "-1". The popup still opens over the empty list.
                        if (tempCountries.size() == 0) {
                            cityId = -1;
                            cityView.setEnabled(false);
                            cityView.setText("No Cities");
                            cityView.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_disabled);
                        } else {
                            cityView.setEnabled(true);
                            cityView.setText("Select");
                            cityView.setBackgroundResource(R.drawable.shape_rectangle_all_radius_drop_down);
                        }

                        selectionPopup = new PopupWindow(SOPGuidance.this);
                        View customContentView = getLayoutInflater().inflate(R.layout.custom_popup2, null);

                        selectionPopup.setContentView(customContentView);

                        selectionPopup.setBackgroundDrawable(new ColorDrawable(-1));
                        selectionPopup.setOutsideTouchable(true);
                        selectionPopup.setFocusable(true);
                        selectionPopup.setElevation(5.0f);

                        selectionPopup.setHeight(WRAP_CONTENT);
                        // The city popup takes its width from countryView, whereas the first three
                        // pickers use the mobile row.
                        selectionPopup.setWidth(countryView.getWidth());

                        int[] location1 = new int[2];
                        v.getLocationOnScreen(location1);

                        int popupX1 = location1[0];
                        int popupY1 = location1[1] + v.getHeight();

                        searchField = customContentView.findViewById(R.id.etSelect);
                        noDataText = customContentView.findViewById(R.id.tvSelect_noData);
                        searchField.setHint("Search City");
                        searchField.requestFocus();
                        RecyclerView recyclerView = customContentView.findViewById(R.id.rvSelect);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), 1, false);
                        recyclerView.setLayoutManager(linearLayoutManager);

                        CountrySelectorAdapter countryAdapter = new CountrySelectorAdapter(SOPGuidance.this, tempCountries);

                        selectionPopup.showAtLocation(v, DEFAULT_GRAVITY, popupX1, popupY1);
                        recyclerView.setAdapter(countryAdapter);

                        /*popup keyboard hide*/
                        hideKeyboard(SOPGuidance.this);

                        searchField.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                String text = s.toString();
                                countryAdapter.filter.filter(text);
                            }
                        });

                        cityArrow.setImageResource(R.drawable.avd_down_to_up);
                        ((AnimatedVectorDrawable) cityArrow.getDrawable()).start();

                        selectionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                cityArrow.setImageResource(R.drawable.avd_up_to_down);
                                ((AnimatedVectorDrawable) cityArrow.getDrawable()).start();
                            }
                        });

                    }

                }
            }

        });

        destinationCountryView.setOnClickListener(v -> {
            // If the destination list is still missing, the same request onCreate makes is queued
            // again, and this tap only shows the toast.
            if (AppEngine.collegeCountries == null) {
                RetrofitClientManager_Url1.getInstance().getApi().setPrefCountries("YOUR_APP_KEY").enqueue(
                        new SopCountriesCallback2(SOPGuidance.this, SOPGuidance.this));
                AppEngine.showToast(SOPGuidance.this, "info", "Countries list not loaded yet");
            } else {
                selectionType = "1";
                // Destination countries come from AppEngine.collegeCountries and use
                // CountrySelectorAdapter2, separate from the home-country list.
                ArrayList tempCountries = new ArrayList(AppEngine.collegeCountries);

                destinationCountryView.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);
                selectionPopup = new PopupWindow(SOPGuidance.this);
                View customContentView = getLayoutInflater().inflate(R.layout.custom_popup2, null);

                selectionPopup.setContentView(customContentView);

                selectionPopup.setBackgroundDrawable(new ColorDrawable(-1));
                selectionPopup.setOutsideTouchable(true);
                selectionPopup.setFocusable(true);
                selectionPopup.setElevation(5.0f);

                selectionPopup.setHeight(WRAP_CONTENT);
                selectionPopup.setWidth(destinationCountryView.getWidth());

                int[] location1 = new int[2];
                v.getLocationOnScreen(location1);

                int popupX1 = location1[0];
                int popupY1 = location1[1] + v.getHeight();

                searchField = customContentView.findViewById(R.id.etSelect);
                noDataText = customContentView.findViewById(R.id.tvSelect_noData);
                searchField.setHint("Search Country");
                searchField.requestFocus();
                RecyclerView recyclerView = customContentView.findViewById(R.id.rvSelect);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), 1, false);
                recyclerView.setLayoutManager(linearLayoutManager);

                CountrySelectorAdapter2 countryAdapter = new CountrySelectorAdapter2(SOPGuidance.this, tempCountries);

                selectionPopup.showAtLocation(v, DEFAULT_GRAVITY, popupX1, popupY1);
                recyclerView.setAdapter(countryAdapter);

                /*popup keyboard hide*/
                hideKeyboard(SOPGuidance.this);

                searchField.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String text = s.toString();
                        countryAdapter.filter.filter(text);
                    }
                });

                destinationCountryArrow.setImageResource(R.drawable.avd_down_to_up);
                ((AnimatedVectorDrawable) destinationCountryArrow.getDrawable()).start();
                selectionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        destinationCountryArrow.setImageResource(R.drawable.avd_up_to_down);
                        ((AnimatedVectorDrawable) destinationCountryArrow.getDrawable()).start();
                    }
                });
            }
        });

        uploadLayout.setOnClickListener(v -> {
            // READ_EXTERNAL_STORAGE is requested only below Android 11 (API 30) and only while it
            // is not granted, and that tap does not open the picker. From API 30 up, the picker
            // opens without the check.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && !AppEngine.hasReadStoragePermission(SOPGuidance.this)) {
                permissionLauncher.launch(READ_EXTERNAL_STORAGE);
            } else {
                uploadLayout.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);
                // The selection and label are reset before the picker opens, so a cancelled pick
                // leaves "No File Chosen" and submit reports the upload field until a file is
                // accepted.
                selectedFiles = new ArrayList();
                uploadFileText.setText("No File Chosen");
                openFilePicker();
            }
        });

        submitButton.setOnClickListener(view -> {
            String firstname = firstNameField.getText().toString();
            String lastName = lastNameField.getText().toString();
            String email = emailField.getText().toString();
            String mobileCountryCode, mobileNumber,
                    country, state, city, destinationCountry,
                    fileName;

            // substring(1) drops the "+" that updateDefaultCountry puts in front of the code, so
            // "+91" is sent as "91".
            mobileCountryCode = defaultCountryNameText.getText().toString().substring(1);
            mobileNumber = mobileField.getText().toString();
            country = countryView.getText().toString();
            state = stateView.getText().toString();
            city = cityView.getText().toString();
            destinationCountry = destinationCountryView.getText().toString();
            fileName = uploadFileText.getText().toString();

            // The checks run in form order and stop at the first failure, so only one field is
            // flagged per tap. Text fields get an error and focus, and dropdowns and the upload
            // area get the error background.
            if (TextUtils.isEmpty(firstname)) {
                firstNameField.requestFocus();
                firstNameField.setError("Required");
            } else if (TextUtils.isEmpty(lastName)) {
                lastNameField.requestFocus();
                lastNameField.setError("Required");
            } else if (TextUtils.isEmpty(email)) {
                emailField.requestFocus();
                emailField.setError("Required");
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                emailField.setError("Enter valid email address");
                emailField.requestFocus();
            } else if (TextUtils.isEmpty(mobileNumber)) {
                mobileField.requestFocus();
                mobileField.setError("Required");
            } else if (country.equals("Select")) {
                countryView.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
            } else if (state.equals("Select")) {
                stateView.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
            } else if (city.equals("Select")) {
                cityView.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
            } else if (destinationCountry.equals("Select")) {
                destinationCountryView.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
            } else if (fileName.equals("No File Chosen")) {
                uploadLayout.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
            } else {
                int SERVER_TIMEOUT = 4_000;
                // The progress dialog opens before the request is queued and receives 4_000 as its
                // first argument.
                AppEngine.showProgressDialog(SERVER_TIMEOUT, this, "Submitting details...");

                BodySOP bodySOP = new BodySOP(firstname, lastName, email, mobileCountryCode, mobileNumber,
                        countryId, stateId, cityId, destinationCountryId);

                // The upload is the file ListUtils.getItem returns for argument 1, the same entry
                // the picker label shows.
                File file = (File) ListUtils.getItem(selectedFiles, 1);

                submitSop(this, this, bodySOP, file);
            }
        });

    }

    /**
     * Opens the system content picker limited to the application/pdf MIME type; filePickerLauncher
     * receives the result.
     */
    public final void openFilePicker() {
        Intent intent;
        intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/pdf");

        filePickerLauncher.launch(intent);
    }

    /**
     * Takes focus from the email field, then hides the soft keyboard using the window token of
     * whatever view now has focus.
     */
    public static void hideKeyboard(SOPGuidance activity) {
        activity.emailField.clearFocus();

        // With nothing focused, a new View stands in so there is still an object to ask for a
        // window token.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Sets the flag image and the "+code" prefix from AppEngine.loginCountryFlag and
     * loginCountryCode, using the bundled flag and "+91" when they are absent.
     */
    public final void updateDefaultCountry() {
        if (AppEngine.loginCountryFlag != null) {
            // Picasso loads the flag asynchronously, and the progress spinner stays visible until
            // one of the two callbacks hides it.
            Picasso.get().load(AppEngine.loginCountryFlag).into(defaultFlagImage, new Callback() {
                @Override
                public void onError(Exception e) {
                    countryFlagProgress.setVisibility(View.GONE);
                    defaultFlagImage.setImageResource(R.drawable.z_india);
                }

                @Override
                public void onSuccess() {
                    // The spinner is hidden after a load; if loading fails, onError also shows the
                    // bundled flag.
                    countryFlagProgress.setVisibility(View.GONE);
                }
            });
        } else {
            countryFlagProgress.setVisibility(View.GONE);
            defaultFlagImage.setImageResource(R.drawable.z_india);
        }

        // The stored code is shown with a "+" prefix, for example "44" becomes "+44", and submit
        // removes that prefix again.
        if (AppEngine.loginCountryCode != null) {
            String code = "+" + AppEngine.loginCountryCode;
            defaultCountryNameText.setText(code);
        } else {
            defaultCountryNameText.setText("+91");
        }
    }

    /**
     * Wraps each BodySOP field as a text/plain part and the file as a multipart part, adds the
     * bearer token, and queues the upload call. SopSubmitCallback receives the activity, the
     * context, the body and the file to handle the reply.
     */
    public static void submitSop(SOPGuidance activity, Activity context,
                                 BodySOP body, File file) {
        final String appKey = "YOUR_APP_KEY";
        // Every request carries the accessToken currently held by AppEngine, read when submitSop
        // runs.
        String token = "Bearer " + AppEngine.accessToken;
        String logoUrl = AppEngine.loginCountryFlag;
        RequestBody firstName = RequestBody.create(MediaType.parse("text/plain"), body.getFirstName());
        RequestBody lastName = RequestBody.create(MediaType.parse("text/plain"), body.getLastName());
        RequestBody email = RequestBody.create(MediaType.parse("text/plain"), body.getEmail());
        RequestBody mobileCountryCode = RequestBody.create(MediaType.parse("text/plain"), body.getMobileCountryCode());
        RequestBody mobileNo = RequestBody.create(MediaType.parse("text/plain"), body.getMobileNo());

        // Numeric ids are sent as decimal strings, so an unset id goes out as "0" and the
        // empty-city case as "-1".
        RequestBody countryId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(body.getCountryId()));
        RequestBody stateId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(body.getStateId()));
        RequestBody cityId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(body.getCityId()));
        RequestBody destinationCountryId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(body.getDestinationCountryId()));

        // The file is streamed from disk when the request is written, not read into memory here,
        // and its form field name is "sopUploadFile" with the file's own name.
        RequestBody mFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part sopUploadFile = MultipartBody.Part.createFormData("sopUploadFile", file.getName(), mFile);

        // enqueue returns at once; the reply arrives through SopSubmitCallback on Retrofit's
        // callback thread.
        RetrofitClientManager_Url1.getInstance().getApi()
                .sop(appKey, token, firstName, lastName,email, mobileCountryCode, mobileNo,
                        countryId, stateId, cityId, destinationCountryId, sopUploadFile)
                .enqueue(new SopSubmitCallback(activity, context, body, file));
    }

    /**
     * Dismisses the monitor only after a disconnect was recorded, and clears the flag so repeated
     * connected broadcasts do nothing.
     */
    @Override
    public final void onInternetConnected() {
        if (internetLost) {
            internetLost = false;
            connectivityMonitor.dismiss();
        }
    }

    /**
     * Each disconnect broadcast sets the flag and calls show on the monitor created in onCreate.
     */
    @Override
    public final void onInternetDisconnected() {
        internetLost = true;
        connectivityMonitor.show(this);
    }

    /**
     * Unregisters the receiver registered in onCreate, so it stops calling this activity's
     * connectivity methods after destruction.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (internetReceiver != null) {
            unregisterReceiver(internetReceiver);
        }
    }
}
