/*
 * Runs a single-screen application form. onCreate binds every view, starts the country, state and
 * institution loads, and wires one listener for each control. The lists for phone codes, country,
 * province, type, institution, intake and intake year each open in a PopupWindow just below the
 * tapped view. Every opener stores its window in popupWindow and its search box in searchField, so
 * these fields only reach the newest popup. Network callbacks fill institutions and intakes. The
 * submit listener checks fields in a fixed order, marks only the first failure, and when all
 * checks pass posts a multipart request with the chosen PDF and an optional image.
 */
package com.calmenex.stu.module_forms;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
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
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import android.graphics.drawable.ColorDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FormCountryAdapter;
import app.adapters.IntakeAdapter;
import app.adapters.InstitutionAdapter;
import app.adapters.StateSelectorAdapter;
import app.base.UriPathUtils;
import app.callbacks2.GicAccountCountriesCallback;
import app.callbacks2.GicSubmitCallback;
import app.callbacks2.GicSubmitCallback2;

import app.util.StringUtils;
import app.util.UrlBuilder;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.activities.PermissionResultHandler;
import com.calmenex.stu.activities.StoragePermissionResultCallback;
import com.calmenex.stu.model.BodyGic;
import com.calmenex.stu.model.ModelNewApplicationInstitutionResponse;
import com.calmenex.stu.model.ModelNewApplicationIntakeResponse;
import com.calmenex.stu.receivers.InternetReceiver;
import com.calmenex.stu.zebra_sync.ApiResponses;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import connectivity.ConnectivityMonitor;

import retrofit2.Call;

import okhttp3.RequestBody;
import okhttp3.MediaType;

/**
 * Implements InternetReceiver.ConnectivityListener2 so the receiver registered in onCreate can
 * call onInternetConnected and onInternetDisconnected.
 */
public class GICAccount extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {

    /**
     * Tag of the list popup opened last: "1" for the primary phone-code and province lists, "2"
     * for the secondary phone-code and type lists, and "3" for the country list. The institution,
     * intake and intake-year openers leave it unchanged.
     */
    public String selectorType = "1";
    /**
     * genderLabel and maritalStatusLabel turn to the error colour when submit finds no choice, and
     * back to black when a matching radio is checked. dobText holds the picked date in dd/MMM/yyyy
     * form; the placeholder DD/MM/YYYY means no date has been chosen.
     */
    public TextView  genderLabel, dobText, maritalStatusLabel, submitButton;

    public LinearLayout secondaryPhoneLayout;
    public LinearLayout primaryPhoneLayout;

    /**
     * Institution records from the last successful InstitutionCallback. onCreate starts it empty,
     * so the institution popup shows no rows until the request returns.
     */
    public ArrayList institutions;
    /**
     * Search box of the most recent popup; every opener overwrites it.
     */
    public EditText searchField;
    /**
     * Intake records sorted by name. It stays null until IntakeCallback stores a successful
     * result.
     */
    public ArrayList intakes;

    public ConnectivityMonitor connectivityMonitor;
    public RelativeLayout mobileNumberLayout;

    /**
     * The primary and secondary phone rows each have a field, a flag, a dial-code label and a
     * progress bar. resetPhoneCodes gives both rows their default flag and code.
     */
    public EditText primaryPhoneField;
    public EditText motherNameField, fatherNameField;

    public ImageView primaryPhoneFlag;
    public TextView primaryPhoneCode;

    /**
     * Set on every loss, so onInternetConnected dismisses the monitor only after a real outage
     * and not on the first connected broadcast.
     */
    public boolean wasOffline = false;
    /**
     * Registered in onCreate with this activity as its listener, and unregistered in onDestroy.
     */
    public InternetReceiver internetReceiver;

    /**
     * Each popup opener assigns a new window here, so only the newest one is held.
     */
    public PopupWindow popupWindow;
    public ImageView provinceArrow;
    public TextView provinceSelector;
    public TextView institutionSelector;
    public TextView intakeSelector;
    public TextView countrySelector;
    public EditText firstNameField;
    public EditText lastNameField;
    public EditText emailField;
    public RadioButton maleRadio;
    public RadioButton femaleRadio;
    public RadioButton otherRadio;
    public RelativeLayout dobLayout;
    public ImageButton dobPickerButton;
    public RadioButton marriedRadio;
    public RadioButton unMarriedRadio;

    public ProgressBar primaryPhoneProgress;
    public ProgressBar secondaryPhoneProgress;
    public ImageView secondaryPhoneFlag;
    public TextView secondaryPhoneCode;
    public EditText secondaryPhoneField;
    public EditText passportNumberField;
    public EditText passportAddressField;
    public RelativeLayout imageLayout;
    /**
     * countryArrow, provinceArrow and gicArrow each hold an animated arrow. The matching selector
     * turns it up on open, and that selector's dismiss listener turns it back down on close.
     */
    public ImageView countryArrow;
    public RelativeLayout pdfLayout;
    public TextView pdfNameText;
    public TextView imageNameText;
    public ImageButton pdfButton;
    public ImageButton imageButton;
    /**
     * Set when a multi-file pick rejects a file of 4 MB or more. The flag is reported in a single
     * toast after the last item and then cleared.
     */
    public boolean pdfTooLarge = false;
    public boolean imageTooLarge = false;
    /**
     * Files accepted from the current pick. Submit sends only the last element of each list.
     * pdfFiles must be non-null before a PDF result arrives, and imageFiles before an image
     * result.
     */
    public ArrayList<File> pdfFiles;
    public ArrayList<File> imageFiles;

    /**
     * Sent as strings in BodyGic on submit. No code in this class assigns them, so each stays 0
     * unless it is set elsewhere.
     */
    public int countryId;
    public int provinceId;
    public int institutionId;
    public int intakeId;
    public ImageView gicArrow;
    public TextView intakeSelectorYear;
    public TextView gicSelector;
    public TextView simpliiNotAvailableText;

    /**
     * The four lifecycle overrides only call through to the superclass.
     */
    @Override
    public final void onStart() {
        super.onStart();

    }

    @Override
    public final void onStop() {
        super.onStop();

    }

    @Override
    public final void onPause() {
        super.onPause();

    }

    @Override
    public final void onResume() {
        super.onResume();

    }

    /**
     * 4 * 1024 * 1024 = 4,194,304 bytes. A file is kept only if it is strictly smaller, so a file
     * of exactly that size is rejected; the image limit below is the same.
     */
    private static final int PDF_SIZE_LIMIT = 4 * 1024 * 1024;
    private static final int IMAGE_SIZE_LIMIT = 4 * 1024 * 1024;
    /**
     * The launchers are created as field initialisers so they are registered before the activity
     * reaches STARTED, which ActivityResultRegistry requires. This one asks for
     * READ_EXTERNAL_STORAGE before a PDF pick on versions below Android 11.
     */
    public final ActivityResultLauncher<String> pdfPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new StoragePermissionResultCallback(this, 1));


    /**
     * On RESULT_OK from the activity it launches, this starts an empty PDF list and opens the PDF
     * picker.
     */
    public final ActivityResultLauncher<Intent> pdfResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // Any other result code, such as a cancel, leaves pdfFiles and the label
                        // as they were.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            pdfFiles = new ArrayList<>();
                            openPdfPicker();
                        }
                    });


    /**
     * Receives the PDF picker result. Several selections arrive as ClipData and are checked one by
     * one; a single selection arrives through getData. Each Uri is turned into a File through
     * UriPathUtils.getPathFromUri and kept only if it is under PDF_SIZE_LIMIT. pdfNameText then
     * shows the name of the last file kept.
     */
    public final ActivityResultLauncher<Intent> pdfPickerLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent pdfs = result.getData();
                            if (pdfs != null) {
                                if (pdfs.getClipData() != null) {
                                    // Example: picking three PDFs where the second is 5 MB keeps
                                    // two files, shows the third file's name and gives one warning
                                    // toast.
                                    for (int pos = 0; pos <= pdfs.getClipData().getItemCount() - 1; pos++) {
                                        Uri pdf = pdfs.getClipData().getItemAt(pos).getUri();
                                        File file_pdf = new File(UriPathUtils.getPathFromUri(GICAccount.this, pdf));
                                        if (file_pdf.length() < PDF_SIZE_LIMIT) {
                                            pdfFiles.add(file_pdf);
                                        } else {
                                            pdfTooLarge = true;
                                        }

                                        // The label and the warning are updated once, on the last
                                        // item, not once per file.
                                        if (pos == pdfs.getClipData().getItemCount() - 1) {
                                            // If every file was too large, the label keeps its
                                            // previous text; after a tap on pdfLayout that text is
                                            // No File Chosen.
                                            if (!pdfFiles.isEmpty()) {
                                                String fileName = UriPathUtils.getDisplayName(this, Uri.fromFile(pdfFiles.get(pdfFiles.size() - 1)));
                                                // The display name and the extension are joined with
                                                // nothing added between them, so any dot must come
                                                // from one of the two UriPathUtils results.
                                                String fileNameWithExtension = fileName + UriPathUtils.getFileExtension(Uri.fromFile(pdfFiles.get(pdfFiles.size() - 1)));
                                                pdfNameText.setText(fileNameWithExtension);
                                            }
                                            if (pdfTooLarge) {
                                                AppEngine.showToast(this, "warning", "File larger than 4MB has been not accepted");
                                                // Cleared so the next pick starts with no pending
                                                // warning.
                                                pdfTooLarge = false;
                                            }
                                        }

                                    }
                                } else {
                                    // Single selection: a rejected file leaves pdfFiles and the
                                    // label unchanged and only shows the warning.
                                    Uri pdf = pdfs.getData();
                                    File file_pdf = new File(UriPathUtils.getPathFromUri(GICAccount.this, pdf));
                                    if (file_pdf.length() < PDF_SIZE_LIMIT) {
                                        pdfFiles.add(file_pdf);
                                        String fileName = UriPathUtils.getDisplayName(this, Uri.fromFile(pdfFiles.get(pdfFiles.size() - 1)));
                                        String fileNameWithExtension = fileName + UriPathUtils.getFileExtension(Uri.fromFile(pdfFiles.get(pdfFiles.size() - 1)));
                                        pdfNameText.setText(fileNameWithExtension);
                                    } else {
                                        AppEngine.showToast(this, "warning", "File larger than 4MB has been not accepted");
                                    }
                                }
                            } else {
                                // RESULT_OK with no Intent shows an error toast and changes
                                // nothing.
                                AppEngine.showToast(this, "error", "Data Null");
                            }
                        }
                    });


    /**
     * The same permission request for the image row; the answer goes to PermissionResultHandler.
     */
    public final ActivityResultLauncher<String> imagePermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultHandler(this, 2));


    /**
     * On RESULT_OK, this starts an empty image list and opens the image picker.
     */
    public final ActivityResultLauncher<Intent> imageResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            imageFiles = new ArrayList<>();
                            openImagePicker();
                        }
                    });


    /**
     * Works like pdfPickerLauncher but for images, using IMAGE_SIZE_LIMIT, imageFiles and
     * imageTooLarge. It also gives imageNameText the normal border whenever a file is kept.
     */
    public final ActivityResultLauncher<Intent> imagePickerLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent pdfs = result.getData();
                            if (pdfs != null) {
                                if (pdfs.getClipData() != null) {
                                    for (int pos = 0; pos <= pdfs.getClipData().getItemCount() - 1; pos++) {
                                        Uri pdf = pdfs.getClipData().getItemAt(pos).getUri();
                                        File file_pdf = new File(UriPathUtils.getPathFromUri(GICAccount.this, pdf));
                                        if (file_pdf.length() < IMAGE_SIZE_LIMIT) {
                                            imageFiles.add(file_pdf);
                                        } else {
                                            imageTooLarge = true;
                                        }

                                        // As with PDFs, a five-image pick with one oversized image
                                        // keeps four files, labels the last kept one and shows one
                                        // warning.
                                        if (pos == pdfs.getClipData().getItemCount() - 1) {
                                            if (!imageFiles.isEmpty()) {
                                                String fileName = UriPathUtils.getDisplayName(this, Uri.fromFile(imageFiles.get(imageFiles.size() - 1)));
                                                String fileNameWithExtension = fileName + UriPathUtils.getFileExtension(Uri.fromFile(imageFiles.get(imageFiles.size() - 1)));
                                                imageNameText.setText(fileNameWithExtension);
                                                imageNameText.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);
                                            }
                                            if (imageTooLarge) {
                                                AppEngine.showToast(this, "warning", "File larger than 4MB has been not accepted");
                                                imageTooLarge = false;
                                            }
                                        }

                                    }
                                } else {
                                    // Single image: an oversized file leaves imageFiles empty and
                                    // the label unchanged.
                                    Uri pdf = pdfs.getData();
                                    File file_pdf = new File(UriPathUtils.getPathFromUri(GICAccount.this, pdf));
                                    if (file_pdf.length() < IMAGE_SIZE_LIMIT) {
                                        imageFiles.add(file_pdf);
                                        String fileName = UriPathUtils.getDisplayName(this, Uri.fromFile(imageFiles.get(imageFiles.size() - 1)));
                                        String fileNameWithExtension = fileName + UriPathUtils.getFileExtension(Uri.fromFile(imageFiles.get(imageFiles.size() - 1)));
                                        imageNameText.setText(fileNameWithExtension);
                                        imageNameText.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);
                                    } else {
                                        AppEngine.showToast(this, "warning", "File larger than 4MB has been not accepted");
                                    }
                                }
                            } else {
                                AppEngine.showToast(this, "error", "Data Null");
                            }
                        }
                    });

    /**
     * Requesting Permissions Ends
     */

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_gic_account);

        // Monitor that onInternetDisconnected shows and onInternetConnected dismisses.
        connectivityMonitor = new ConnectivityMonitor(3, 0);

        internetReceiver = new InternetReceiver();
        internetReceiver.listener = this;
        // Listens for CONNECTIVITY_ACTION broadcasts; onDestroy unregisters this same receiver.
        registerReceiver(internetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));


        AppEngine.setLightStatusBar(this,true);

        // All views are bound before the loading code below, because resetPhoneCodes in the else
        // branch writes to the phone flags, progress bars and code labels.
        firstNameField = (EditText) findViewById(R.id.etGic_firstName);
        lastNameField = (EditText) findViewById(R.id.etGic_lastName);
        emailField = (EditText) findViewById(R.id.etGic_email);
        genderLabel = (TextView) findViewById(R.id.tvGic_gender);
        maleRadio = (RadioButton) findViewById(R.id.rbGic_male);
        femaleRadio = (RadioButton) findViewById(R.id.rbGic_female);
        otherRadio = (RadioButton) findViewById(R.id.rbGic_other);
        dobLayout = (RelativeLayout) findViewById(R.id.rlGic_dob);
        dobText = (TextView) findViewById(R.id.tvGic_dob);
        dobPickerButton = (ImageButton) findViewById(R.id.ibGic_datePicker);
        maritalStatusLabel = (TextView) findViewById(R.id.tvGic_marritalStatus);
        marriedRadio = (RadioButton) findViewById(R.id.rbGic_married);
        unMarriedRadio = (RadioButton) findViewById(R.id.rbGic_unMarried);
        mobileNumberLayout = (RelativeLayout) findViewById(R.id.rlItb_mobileNumber);
        primaryPhoneLayout = (LinearLayout) findViewById(R.id.llGic_mobileNumber);
        primaryPhoneProgress = (ProgressBar) findViewById(R.id.pbGic_mobileNumber);
        primaryPhoneFlag = (ImageView) findViewById(R.id.ivGic_mobileNumber);
        primaryPhoneCode = (TextView) findViewById(R.id.tvGic_mobileNumber);
        primaryPhoneField = (EditText) findViewById(R.id.etGic_mobileNumber);


        RelativeLayout mobileNumberLayout2 = (RelativeLayout) findViewById(R.id.rlItb_mobileNumber2);
        secondaryPhoneLayout = (LinearLayout) findViewById(R.id.llGic_mobileNumber2);
        secondaryPhoneProgress = (ProgressBar) findViewById(R.id.pbGic_mobileNumber2);
        secondaryPhoneFlag = (ImageView) findViewById(R.id.ivGic_mobileNumber2);
        secondaryPhoneCode = (TextView) findViewById(R.id.tvGic_mobileNumber2);
        secondaryPhoneField = (EditText) findViewById(R.id.etGic_mobileNumber2);

        countrySelector = (TextView) findViewById(R.id.tvGic_countrySelector);
        countryArrow = (ImageView) findViewById(R.id.ivGic_countrySelector);
        fatherNameField = (EditText) findViewById(R.id.tvGic_fatherName);
        motherNameField = (EditText) findViewById(R.id.tvGic_motherName);

        passportNumberField = (EditText) findViewById(R.id.etGic_passportNumber);
        passportAddressField = (EditText) findViewById(R.id.etGic_passportAddress);
        pdfLayout = (RelativeLayout) findViewById(R.id.rlGic_ad);
        pdfNameText = (TextView) findViewById(R.id.tvGic_ad);
        pdfButton = (ImageButton) findViewById(R.id.ibGic_ad);
        imageLayout = (RelativeLayout) findViewById(R.id.rlGic_ad2);
        imageNameText = (TextView) findViewById(R.id.tvGic_ad2);
        imageButton = (ImageButton) findViewById(R.id.ibGic_ad2);
        provinceSelector = (TextView) findViewById(R.id.tvGic_provinceSelector);
        provinceArrow = (ImageView) findViewById(R.id.ivGic_provinceSelector);
        gicSelector = (TextView) findViewById(R.id.tvGic_gicSelector);
        gicArrow = (ImageView) findViewById(R.id.ivGic_gicSelector);
        simpliiNotAvailableText = (TextView) findViewById(R.id.tvGic_simpliiIsNotAvailable);
        institutionSelector = (TextView) findViewById(R.id.tvGic_institutionSelector);
        ImageView institutionArrow = (ImageView) findViewById(R.id.ivGic_institutionSelector);
        intakeSelector = (TextView) findViewById(R.id.tvGic_intakeSelector);
        ImageView intakeArrow = (ImageView) findViewById(R.id.ivGic_intakeSelector);
        intakeSelectorYear = (TextView) findViewById(R.id.tvGic_intakeYearSelector);
        ImageView intakeYearArrow = (ImageView) findViewById(R.id.ivGic_intakeYearSelector);
        submitButton = (TextView) findViewById(R.id.tvGic_submit);

        /**
         *  Loading Countries
         */

        if(AppEngine.loginCountries == null) {
            // The list is stored before the request, so from here on AppEngine.loginCountries is
            // non-null and the null checks in CountrySelector and the phone-code openers pass.
            // Those popups copy whatever the list holds at the moment they are tapped.
            AppEngine.loginCountries = new ArrayList<>();
            // The response goes to GicAccountCountriesCallback, which gets this activity as both
            // of its arguments.
            RetrofitClientManager_Url1.getInstance().getApi().loginCountries(
                    "YOUR_API_KEY")
                    .enqueue(new GicAccountCountriesCallback(GICAccount.this, this));
        } else {
            // With countries already cached, the phone rows get the default flag and +91 code at
            // once.
            resetPhoneCodes();
        }

        // Starts the state list load. ProvinceSelector repeats this same call if
        // AppEngine.loginCountriesSecond is still null when it is tapped.
        ApiResponses.welcomeInventoryStates(this, 38);

        // Two labels for the type popup; GicSelector reads exactly indexes 0 and 1.
        ArrayList typeList = new ArrayList();
        typeList.add("Simplii");
        typeList.add("CIBIC");
        // Created empty before the request, so the institution popup has a list to copy even if no
        // response arrives.
        institutions = new ArrayList();
        // InstitutionCallback replaces institutions with the records when this request succeeds.
        addInstitution("inventory/institutionDropdown/countryId/38");

        findViewById(R.id.fabGic_back).setOnClickListener(view -> onBackPressed());

        // The three gender radios and the two marital radios only turn their label back to black,
        // undoing the error colour that submit sets.
        maleRadio.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                genderLabel.setTextColor(ContextCompat.getColor(this, R.color.black));

            }
        });
        femaleRadio.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                genderLabel.setTextColor(ContextCompat.getColor(this, R.color.black));

            }
        });
        otherRadio.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                genderLabel.setTextColor(ContextCompat.getColor(this, R.color.black));

            }
        });
        dobLayout.setOnClickListener(new DobPickerClickListener(this));
        // The calendar button forwards to dobLayout, so both open the same DobPickerClickListener
        // dialog.
        dobPickerButton.setOnClickListener(v -> dobLayout.performClick());
        marriedRadio.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                maritalStatusLabel.setTextColor(ContextCompat.getColor(this, R.color.black));
            }
        });

        unMarriedRadio.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                maritalStatusLabel.setTextColor(ContextCompat.getColor(this, R.color.black));
            }
        });
        // Primary phone-code popup: the same layout and FormCountryAdapter as the country list,
        // over a copy of AppEngine.loginCountries, with selectorType "1".
        primaryPhoneLayout.setOnClickListener(v -> {
            if (AppEngine.loginCountries == null) {
                // Does nothing, and shows no toast, while the countries list is null.
                return;
            }
            selectorType = "1";
            ArrayList finalData = new ArrayList<>(AppEngine.loginCountries);
            popupWindow = new PopupWindow(GICAccount.this);
            View layout = getLayoutInflater().inflate(R.layout.custom_popup2, null);
            popupWindow.setContentView(layout);
            popupWindow.setBackgroundDrawable(new ColorDrawable(-1));
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setElevation(5.0f);
            // The width comes from mobileNumberLayout, not the tapped view; the secondary opener
            // uses the same width.
            popupWindow.setWidth(mobileNumberLayout.getWidth());

            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int x = location[0];
            // The popup's top sits on the tapped view's bottom edge: a top of 400 plus a height of
            // 120 gives y = 520.
            int y = location[1] + v.getHeight();
            searchField = layout.findViewById(R.id.etSelect);
            TextView noData = layout.findViewById(R.id.tvSelect_noData);


            // Focus moves from the phone field to the popup's search box.
            primaryPhoneField.clearFocus();
            searchField.requestFocus();

            RecyclerView recyclerView = layout.findViewById(R.id.rvSelect);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
            FormCountryAdapter adapter = new FormCountryAdapter(GICAccount.this, finalData);

            // Shown before the adapter is attached. With NO_GRAVITY, x and y are screen
            // coordinates.
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, x, y);
            recyclerView.setAdapter(adapter);

            // Typing in the search box filters only this popup's adapter.
            searchField.addTextChangedListener(new PrimaryPhoneCodeWatcher(adapter));
        });
        // Secondary phone-code popup: the same as the primary one except for selectorType "2", the
        // field it clears and the watcher class.
        secondaryPhoneLayout.setOnClickListener(v -> {
            if (AppEngine.loginCountries == null) {
                return;
            }

            selectorType = "2";
            ArrayList finalData = new ArrayList<>(AppEngine.loginCountries);
            popupWindow = new PopupWindow(GICAccount.this);
            View layout = getLayoutInflater().inflate(R.layout.custom_popup2, null);
            popupWindow.setContentView(layout);
            popupWindow.setBackgroundDrawable(new ColorDrawable(-1));
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setElevation(5.0f);

            popupWindow.setWidth(mobileNumberLayout.getWidth());

            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1] + v.getHeight();
            searchField = layout.findViewById(R.id.etSelect);
            TextView noData = layout.findViewById(R.id.tvSelect_noData);

            secondaryPhoneField.clearFocus();
            searchField.requestFocus();

            RecyclerView recyclerView = layout.findViewById(R.id.rvSelect);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
            FormCountryAdapter adapter = new FormCountryAdapter(GICAccount.this, finalData);

            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, x, y);
            recyclerView.setAdapter(adapter);

            searchField.addTextChangedListener(new SecondaryPhoneCodeWatcher(adapter));
        });

        // The country popup logic lives in CountrySelector, which also reloads the list when it is
        // null.
        countrySelector.setOnClickListener(new CountrySelector(this));
        // The permission branch hands control to StoragePermissionResultCallback. The other
        // branch resets pdfFiles and opens the picker at once.
        pdfLayout.setOnClickListener(view -> {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && !AppEngine.hasReadStoragePermission(this)) {
                pdfPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                // From Android 11 (R), or with the permission granted, the PDF picker opens directly.

                pdfLayout.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);
                // The list and label are reset before the picker opens, so a cancelled pick leaves
                // No File Chosen and an empty list, which submit reports as a missing PDF.
                pdfFiles = new ArrayList<>();
                pdfNameText.setText("No File Chosen");
                openPdfPicker();
            }

        });
        pdfButton.setOnClickListener(v -> pdfLayout.performClick());

        // Works like the PDF row, but the label is not reset; an image is optional at submit.
        imageLayout.setOnClickListener(view -> {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && !AppEngine.hasReadStoragePermission(this)) {
                imagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                // From Android 11 (R), or with the permission granted, the image picker opens directly.
                imageLayout.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);
                imageFiles = new ArrayList<>();
                openImagePicker();
            }

        });
        imageButton.setOnClickListener(v -> imageLayout.performClick());
        // The province and type popups live in ProvinceSelector and GicSelector; the type popup
        // receives typeList.
        provinceSelector.setOnClickListener(new ProvinceSelector(this));
        gicSelector.setOnClickListener(new GicSelector(this, typeList));
        // Institution popup over a copy of institutions, with a search box that filters an
        // InstitutionAdapter. There is no null or empty check, so a load that has not finished
        // shows an empty list.
        institutionSelector.setOnClickListener(v -> {
            v.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);
            ArrayList list = new ArrayList(institutions);
            popupWindow = new PopupWindow(this);
            View layout = getLayoutInflater().inflate(R.layout.custom_popup2, null);
            popupWindow.setContentView(layout);
            popupWindow.setBackgroundDrawable(new ColorDrawable(-1));
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setElevation(5.0f);

            // Unlike the phone popups, the width comes from the tapped view itself.
            popupWindow.setWidth(v.getWidth());

            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1] + v.getHeight();
            searchField = layout.findViewById(R.id.etSelect);
            TextView noData = layout.findViewById(R.id.tvSelect_noData);

            searchField.setHint("Search Institute");
            searchField.requestFocus();

            RecyclerView recyclerView = layout.findViewById(R.id.rvSelect);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
            InstitutionAdapter stateSelectorAdapter = new InstitutionAdapter(this, list);

            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, x, y);
            recyclerView.setAdapter(stateSelectorAdapter);

            searchField.addTextChangedListener(new InstitutionSearchWatcher(stateSelectorAdapter));
        });

        // Intake-year popup: it needs an institution to be chosen, then lists the current calendar
        // year and the next four as strings, with no search box.
        intakeSelectorYear.setOnClickListener(v -> {

            // While the institution label still reads Select, an info toast is shown and the popup
            // does not open.
            if (StringUtils.textEquals(institutionSelector, "Select")) {
                AppEngine.showToast(this, "info", "Select Institute First");
                return;
            }

            v.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);

            popupWindow = new PopupWindow(this);
            // Uses the custom_popup layout and the rvFsp4_testScore list, unlike the other popups,
            // which use custom_popup2 and rvSelect.
            View layout = getLayoutInflater().inflate(R.layout.custom_popup, null);
            popupWindow.setContentView(layout);
            popupWindow.setBackgroundDrawable(new ColorDrawable(-1));
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setElevation(5.0f);

            popupWindow.setWidth(v.getWidth());

            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1] + v.getHeight();

            RecyclerView recyclerView = layout.findViewById(R.id.rvFsp4_testScore);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));

            Calendar calendar = Calendar.getInstance();

            ArrayList data = new ArrayList<>();

            // If the current year is Y, the rows are Y, Y+1, Y+2, Y+3 and Y+4.
            int currentYear = calendar.get(Calendar.YEAR);
            int nextYear = currentYear + 1;
            int yearAfterNext = nextYear + 1;
            int yearAfterNextNext = yearAfterNext + 1;
            int extraYear = yearAfterNextNext + 1;

            data.add(currentYear+"");
            data.add(nextYear+"");
            data.add(yearAfterNext+"");
            data.add(yearAfterNextNext+"");
            data.add(extraYear+"");

            // StateSelectorAdapter shows the year strings, with true passed as its third argument.
            StateSelectorAdapter stateSelectorAdapter = new StateSelectorAdapter(this, data, true);

            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, x, y);
            recyclerView.setAdapter(stateSelectorAdapter);

        });


        // Needs a chosen institution and a loaded intake list. While intakes is null, it calls
        // loadIntakes and returns without opening.
        intakeSelector.setOnClickListener(v -> {

            if (StringUtils.textEquals(institutionSelector, "Select")) {
                AppEngine.showToast(this, "info", "Select Institute First");
                return;
            }

            if (intakes == null) {
                loadIntakes(institutionId);
                AppEngine.showToast(this, "info", "Intake list not loaded yet");
                return;
            }
            ArrayList list = new ArrayList(intakes);

            // Clears any error border that submit applied to the intake field.
            v.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);

            popupWindow = new PopupWindow(this);
            View layout = getLayoutInflater().inflate(R.layout.custom_popup2, null);
            popupWindow.setContentView(layout);
            popupWindow.setBackgroundDrawable(new ColorDrawable(-1));
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setElevation(5.0f);

            popupWindow.setWidth(v.getWidth());

            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1] + v.getHeight();
            searchField = layout.findViewById(R.id.etSelect);
            // The search box and the no-data label are hidden for the intake list.
            searchField.setVisibility(View.GONE);
            TextView noData = layout.findViewById(R.id.tvSelect_noData);
            noData.setVisibility(View.GONE);
            if (searchField.getVisibility() == View.VISIBLE) {
                searchField.setHint("Search Intake");
                searchField.requestFocus();
            }

            RecyclerView recyclerView = layout.findViewById(R.id.rvSelect);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
            IntakeAdapter stateSelectorAdapter = new IntakeAdapter(this, list);

            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, x, y);
            recyclerView.setAdapter(stateSelectorAdapter);

            searchField.addTextChangedListener(new IntakeSearchWatcher(stateSelectorAdapter));


        });

        // Submit reads every field and maps each placeholder (Select, DD/MM/YYYY, No File Chosen)
        // to an empty string. It then walks the checks in a fixed order and flags only the first
        // failure; nothing is sent until every check passes.
        submitButton.setOnClickListener(v -> {
            String firstName = firstNameField.getText().toString();
            String lastName = lastNameField.getText().toString();
            String email = emailField.getText().toString();
            String gender = "";
            // Gender is taken from the first checked radio in the order male, female, other. If
            // none is checked the value stays empty; marital status works the same way below.
            if (maleRadio.isChecked()) {
                gender = "male";
            } else if (femaleRadio.isChecked()) {
                gender = "female";
            } else if (otherRadio.isChecked()) {
                gender = "other";
            }
            String dob = "";
            // Converts the displayed dd/MMM/yyyy date to yyyy-MM-dd for the request. The
            // placeholder becomes empty and fails the date-of-birth check.
            dob = StringUtils.textEquals(dobText, "DD/MM/YYYY")
                    ? ""
                    : AppEngine.formatDate("dd/MMM/yyyy", "yyyy-MM-dd", dobText.getText().toString());

            String marritalStatus = "";
            if (marriedRadio.isChecked()) {
                marritalStatus = "married";
            } else if (unMarriedRadio.isChecked()) {
                marritalStatus = "unmarried";
            }
            String primaryPhone = primaryPhoneField.getText().toString();
            String secondaryPhone = secondaryPhoneField.getText().toString();
            // For the selectors only the label text is checked. The request carries countryId,
            // provinceId, institutionId and intakeId in place of their labels; only the type and
            // intake-year labels are sent as text.
            String countryValue = StringUtils.textEquals(countrySelector, "Select") ? "" : countrySelector.getText().toString();
            String fatherName = fatherNameField.getText().toString();
            String motherName = motherNameField.getText().toString();
            String passportNumber = passportNumberField.getText().toString();
            String passboprtAddress = passportAddressField.getText().toString();
            // A PDF counts only when the label is not the placeholder and pdfFiles holds at least
            // one file.
            String pdfNameTextString = StringUtils.textEquals(pdfNameText, "No File Chosen") || pdfFiles == null || pdfFiles.isEmpty() ? "" : pdfNameText.getText().toString();
            String provinceSelectorString = StringUtils.textEquals(provinceSelector, "Select") ? "" : provinceSelector.getText().toString();
            String gicSelectorString = StringUtils.textEquals(gicSelector, "Select") ? "" : gicSelector.getText().toString();
            String institutionSelectorString = StringUtils.textEquals(institutionSelector, "Select") ? "" : institutionSelector.getText().toString();
            String intakeYearString = StringUtils.textEquals(intakeSelectorYear, "Select") ? "" : intakeSelectorYear.getText().toString();
            String intakeSelectorString = StringUtils.textEquals(intakeSelector, "Select") ? "" : intakeSelector.getText().toString();

            // Text fields get focus and a Required error, radio groups turn their label red, and
            // pickers and selectors switch to the error border. Example: a form with every text
            // field filled but no gender chosen only recolours genderLabel, even if later
            // selectors are empty.
            if (TextUtils.isEmpty(firstName)) {
                firstNameField.requestFocus();
                firstNameField.setError("Required");
            } else if (TextUtils.isEmpty(lastName)) {
                lastNameField.requestFocus();
                lastNameField.setError("Required");
            } else if (TextUtils.isEmpty(email)) {
                emailField.requestFocus();
                emailField.setError("Required");
            } else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                emailField.setError("Enter valid email address");
                emailField.requestFocus();
            } else if (TextUtils.isEmpty(gender)) {
                genderLabel.setTextColor(ContextCompat.getColor(this, R.color.snackErrorBack));
            } else if (TextUtils.isEmpty(dob)) {
                dobLayout.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
            } else if (TextUtils.isEmpty(marritalStatus)) {
                maritalStatusLabel.setTextColor(ContextCompat.getColor(this, R.color.snackErrorBack));
            } else if (TextUtils.isEmpty(primaryPhone)) {
                primaryPhoneField.requestFocus();
                primaryPhoneField.setError("Required");
            } else if (TextUtils.isEmpty(secondaryPhone)) {
                secondaryPhoneField.requestFocus();
                secondaryPhoneField.setError("Required");
            } else if (TextUtils.isEmpty(countryValue)) {
                countrySelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
            } else if (TextUtils.isEmpty(fatherName)) {
                fatherNameField.requestFocus();
                fatherNameField.setError("Required");
            } else if (TextUtils.isEmpty(motherName)) {
                motherNameField.requestFocus();
                motherNameField.setError("Required");
            } else if (TextUtils.isEmpty(passportNumber)) {
                passportNumberField.requestFocus();
                passportNumberField.setError("Required");
            } else if (TextUtils.isEmpty(passboprtAddress)) {
                passportAddressField.requestFocus();
                passportAddressField.setError("Required");
            } else if (TextUtils.isEmpty(pdfNameTextString)) {
                pdfLayout.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
            } else if (TextUtils.isEmpty(provinceSelectorString)) {
                provinceSelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
            } else if (TextUtils.isEmpty(gicSelectorString)) {
                gicSelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
            } else if (TextUtils.isEmpty(institutionSelectorString)) {
                institutionSelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
            } else if (TextUtils.isEmpty(intakeYearString)) {
                intakeSelectorYear.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
            } else if (TextUtils.isEmpty(intakeSelectorString)) {
                intakeSelector.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
            } else {
                // The progress dialog is shown before the request. The id fields enter BodyGic
                // through String.valueOf, so an id that was never set is sent as "0".
                AppEngine.showProgressDialog(4000, this, "Submitting details...");
                BodyGic bodyGic = new BodyGic(firstName, lastName, email, gender, dob, marritalStatus, primaryPhone, secondaryPhone, String.valueOf(countryId), fatherName, motherName, passportNumber, passboprtAddress, String.valueOf(provinceId), gicSelectorString, String.valueOf(institutionId), String.valueOf(intakeId), intakeYearString);
                // With an image picked, the LOA variant sends both files; otherwise only the PDF
                // is sent. In both cases only the last file of each list goes out.
                if (imageFiles != null && imageFiles.size() > 0) {
                    submitGicWithLoa(this, this, bodyGic, pdfFiles.get(pdfFiles.size() - 1), imageFiles.get(imageFiles.size() - 1));
                } else {
                    submitGic(this, this, bodyGic, pdfFiles.get(pdfFiles.size() - 1));
                }
            }


        });

    }

    @Override
    public final void onInternetConnected() {
        if (wasOffline) {
            wasOffline = false;
            connectivityMonitor.dismiss();
        }
    }

    @Override
    public final void onInternetDisconnected() {
        // Calls show on every disconnect broadcast, whether or not the monitor is already showing.
        wasOffline = true;
        connectivityMonitor.show(this);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Clears focus from both phone fields and hides the soft keyboard for this window. The
     * selector popups call it right after they open.
     */
    public static void hideKeyboard(GICAccount gicAccount) {
        gicAccount.primaryPhoneField.clearFocus();
        gicAccount.secondaryPhoneField.clearFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) gicAccount.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = gicAccount.getCurrentFocus();
        // Without a focused view, a fresh view supplies the window token
        inputMethodManager.hideSoftInputFromWindow((currentFocus == null ? new View(gicAccount) : currentFocus).getWindowToken(), 0);
    }

    /**
     * Builds the multipart form: each BodyGic value becomes a text/plain part, the PDF goes as
     * passportUploadFile and the image as loaUploadFile. The bearer token is read from
     * AppEngine.accessToken at call time, and GicSubmitCallback2 receives the body and both files.
     */
    public static void submitGicWithLoa(GICAccount gicAccount, GICAccount activity, BodyGic bodyGic, File file1, File file2) {
        RetrofitClientManager_Url1.getInstance().getApi().gic2("YOUR_API_KEY", "Bearer " + AppEngine.accessToken, RequestBody.create(MediaType.parse("text/plain"), bodyGic.getFirstName()), RequestBody.create(MediaType.parse("text/plain"), bodyGic.getLastName()), RequestBody.create(MediaType.parse("text/plain"), bodyGic.getEmail()), RequestBody.create(MediaType.parse("text/plain"), bodyGic.getGender()), RequestBody.create(MediaType.parse("text/plain"), bodyGic.getDob()), RequestBody.create(MediaType.parse("text/plain"), bodyGic.getMaritalStatus()), RequestBody.create(MediaType.parse("text/plain"), bodyGic.getMobileNo()), RequestBody.create(MediaType.parse("text/plain"), bodyGic.getAlternateMobileNo()), RequestBody.create(MediaType.parse("text/plain"), bodyGic.getCountryId()), RequestBody.create(MediaType.parse("text/plain"), bodyGic.getFatherName()), RequestBody.create(MediaType.parse("text/plain"), bodyGic.getMotherName()), RequestBody.create(MediaType.parse("text/plain"), bodyGic.getPassportNo()), RequestBody.create(MediaType.parse("text/plain"), bodyGic.getPassportAddress()), RequestBody.create(MediaType.parse("text/plain"), bodyGic.getProvienceId()), RequestBody.create(MediaType.parse("text/plain"), bodyGic.getGicType()), RequestBody.create(MediaType.parse("text/plain"), bodyGic.getInstitutionId()), RequestBody.create(MediaType.parse("text/plain"), bodyGic.getIntakeId()), RequestBody.create(MediaType.parse("text/plain"), bodyGic.getIntakeYear()), okhttp3.MultipartBody.Part.createFormData("passportUploadFile", file1.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file1)), okhttp3.MultipartBody.Part.createFormData("loaUploadFile", file2.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file2)))
                .enqueue(new GicSubmitCallback2(gicAccount, activity, bodyGic, file1, file2));
    }

    /**
     * Sends the same request as submitGicWithLoa through the gic endpoint, with only the
     * passportUploadFile part; GicSubmitCallback handles the answer.
     */
    public static void submitGic(GICAccount gicAccount, GICAccount activity, BodyGic bodyGic, File file) {
        RetrofitClientManager_Url1.getInstance().getApi().gic("YOUR_API_KEY", "Bearer " + AppEngine.accessToken, RequestBody.create(MediaType.parse("text/plain"), bodyGic.getFirstName()), RequestBody.create(MediaType.parse("text/plain"), bodyGic.getLastName()), RequestBody.create(MediaType.parse("text/plain"), bodyGic.getEmail()), RequestBody.create(MediaType.parse("text/plain"), bodyGic.getGender()), RequestBody.create(MediaType.parse("text/plain"), bodyGic.getDob()), RequestBody.create(MediaType.parse("text/plain"), bodyGic.getMaritalStatus()), RequestBody.create(MediaType.parse("text/plain"), bodyGic.getMobileNo()), RequestBody.create(MediaType.parse("text/plain"), bodyGic.getAlternateMobileNo()), RequestBody.create(MediaType.parse("text/plain"), bodyGic.getCountryId()), RequestBody.create(MediaType.parse("text/plain"), bodyGic.getFatherName()), RequestBody.create(MediaType.parse("text/plain"), bodyGic.getMotherName()), RequestBody.create(MediaType.parse("text/plain"), bodyGic.getPassportNo()), RequestBody.create(MediaType.parse("text/plain"), bodyGic.getPassportAddress()), RequestBody.create(MediaType.parse("text/plain"), bodyGic.getProvienceId()), RequestBody.create(MediaType.parse("text/plain"), bodyGic.getGicType()), RequestBody.create(MediaType.parse("text/plain"), bodyGic.getInstitutionId()), RequestBody.create(MediaType.parse("text/plain"), bodyGic.getIntakeId()), RequestBody.create(MediaType.parse("text/plain"), bodyGic.getIntakeYear()), okhttp3.MultipartBody.Part.createFormData("passportUploadFile", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file)))
                .enqueue(new GicSubmitCallback(gicAccount, activity, bodyGic, file));
    }

    /**
     * Enqueues the institution request for the given path. InstitutionCallback keeps the path so
     * that InstitutionRetryTask can resend it after a token refresh.
     */
    public final void addInstitution(String urlOa) {
        Call<ModelNewApplicationInstitutionResponse> call = RetrofitClientManager_Url1.getInstance().getApi().newApplicationInstitution(
                urlOa, "YOUR_API_KEY", "Bearer " + AppEngine.accessToken);
        call.enqueue(new InstitutionCallback(this, urlOa));
    }

    public final void loadIntakes(int institutionId) {
        // Builds the intakes path from the fixed prefix and the id with UrlBuilder.build; the
        // result reaches intakes through IntakeCallback.
        String finalUrl = UrlBuilder.build("inventory/intakesByInstitution/institutionId/", institutionId);
        Call<ModelNewApplicationIntakeResponse> call =
                RetrofitClientManager_Url1.getInstance()
                        .getApi()
                        .newApplicationIntakes(finalUrl,
                                "YOUR_API_KEY",
                                "Bearer " + AppEngine.accessToken);
        call.enqueue(new IntakeCallback(this, institutionId));
    }


    public final void openPdfPicker() {
        // ACTION_GET_CONTENT limited to application/pdf. The choice comes back to
        // pdfPickerLauncher, so pdfFiles must already be a list.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/pdf");
        pdfPickerLauncher.launch(intent);
    }

    public final void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        imagePickerLauncher.launch(intent);
    }

    /**
     * Hides both loading spinners and sets both phone rows to the default flag drawable and the
     * +91 code.
     */
    public final void resetPhoneCodes() {
        primaryPhoneProgress.setVisibility(View.GONE);
        primaryPhoneFlag.setImageResource(R.drawable.z_india);
        secondaryPhoneProgress.setVisibility(View.GONE);
        secondaryPhoneFlag.setImageResource(R.drawable.z_india);
        primaryPhoneCode.setText("+91");
        secondaryPhoneCode.setText("+91");
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call made in onCreate.
        if (internetReceiver != null) {
            unregisterReceiver(internetReceiver);
        }
    }
}
