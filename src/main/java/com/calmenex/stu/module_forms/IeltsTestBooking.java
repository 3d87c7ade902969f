/*
 * Runs a booking form screen that collects a test date, location, two phone numbers with country
 * codes, email, address and a PDF document. It checks these fields in order and posts them as a
 * multipart request. Activity result launchers registered in the constructor drive storage
 * permission prompts, the PDF and image pickers and saving a QR image. The picker callbacks fill
 * adFiles and ppFiles, which the click handlers reset to new lists before each picker opens. Both
 * country code popups share AppEngine.loginCountries, filtered through a FormCountryAdapter and a
 * TextWatcher, and the date text written by DateSetCallback is parsed back on submit.
 */
package com.calmenex.stu.module_forms;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Patterns;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import android.graphics.drawable.ColorDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FormCountryAdapter;
import app.callbacks2.BookingSubmitCallback;
import app.callbacks2.CountriesCallback;
import app.callbacks2.ResultDispatcher;
import collections.ListUtils;
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import app.base.UriPathUtils;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.activities.PermissionPaymentResultCallback;
import com.calmenex.stu.activities.StoragePermissionResultCallback;
import com.calmenex.stu.model.BodyIeltsTestBooking;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;

import java.io.File;
import java.util.ArrayList;

import androidx.core.content.ContextCompat;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class IeltsTestBooking extends AppCompatActivity {
    public TextView testDateView,submitView,mobileCodeView,mobileCode2View,adFileNameView,ppFileNameView;
    public ImageButton testDateButton,adButton,ppButton;
    public EditText testLocationInput,mobileNumberInput,mobileNumber2Input,emailInput,addressInput,popupSearchField;
    public RelativeLayout mobileNumberLayout,adLayout,ppLayout;
    public LinearLayout mobileNumberContainer,mobileNumber2Container;
    public ProgressBar mobileNumberProgress,mobileNumber2Progress;
    public ImageView mobileNumberFlag,mobileNumber2Flag;
    public PopupWindow popupWindow;
    /**
     * Marks which phone slot, "1" or "2", opened the country popup; each container click sets it
     * before its popup opens.
     */
    public String selectedMobileSlot;
    /**
     * Files accepted from the latest pick; each list is replaced by a new one before its picker
     * opens and the picker callbacks append to it, so it must be non-null by the time a result
     * arrives.
     */
    public ArrayList<File> adFiles,ppFiles;
    /**
     * Set when any file in a multi-selection is 4 MiB or larger, so one warning toast shows after
     * the loop rather than one per file.
     */
    public boolean adFileTooLarge,ppFileTooLarge;
    public static final int DEFAULT_FLAG = 0;
    public final ActivityResultLauncher<String> adStoragePermissionLauncher;
    public final ActivityResultLauncher<String> ppStoragePermissionLauncher;
    public final ActivityResultLauncher<String> qrStoragePermissionLauncher;
    public final ActivityResultLauncher<Intent> qrSaveLauncher;
    public final ActivityResultLauncher<Intent> pdfPickerLauncher;
    public final ActivityResultLauncher<Intent> adFileResetLauncher;
    public final ActivityResultLauncher<Intent> imagePickerLauncher;
    public final ActivityResultLauncher<Intent> ppFileResetLauncher;

    /**
     * Every launcher is registered here, while the activity is being constructed, because
     * registerForActivityResult must be called before the activity reaches the STARTED state;
     * registering later, for example inside a click handler, throws.
     */
    public IeltsTestBooking() {
        selectedMobileSlot = "1";
        adFileTooLarge = false;
        ppFileTooLarge = false;

        // The permission result for the document pick goes to PermissionPaymentResultCallback with
        // the code 1.
        adStoragePermissionLauncher = registerForActivityResult(new RequestPermission(), new PermissionPaymentResultCallback(this,1));
        adFileResetLauncher = registerForActivityResult(new StartActivityForResult(), new ActivityResultCallback() {
            @Override
            public final void onActivityResult(Object o) {
                // Result code -1 is Activity.RESULT_OK; on any other result, such as a cancel, the
                // list and the name view stay as they were.
                if (((ActivityResult) o).getResultCode() == -1) {
                    adFiles = new ArrayList<>();
                    openPdfPicker();
                }
            }
        });

        pdfPickerLauncher = registerForActivityResult(new StartActivityForResult(), new ActivityResultCallback() {
            @Override
            public final void onActivityResult(Object o) {
                ActivityResult result = (ActivityResult) o;
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    // A RESULT_OK without an Intent ends in an error toast and leaves adFiles
                    // unchanged.
                    if (intent != null) {
                        // A multi-item selection arrives as ClipData; a single pick has no
                        // ClipData and takes the else branch using getData.
                        if (intent.getClipData() != null) {
                            // Cleared for each selection so a warning from an earlier pick is not
                            // repeated.
                            adFileTooLarge = false;
                            for (int i = 0; i <= intent.getClipData().getItemCount() - 1; i++) {
                                Uri uri = intent.getClipData().getItemAt(i).getUri();
                                String filePath = UriPathUtils.getPathFromUri(IeltsTestBooking.this, uri);
                                File file = new File(filePath);
                                // 4194304 bytes is 4 × 1024 × 1024, so a file of exactly 4 MiB is
                                // rejected while one of 4194303 bytes is kept.
                                if (file.length() < 4194304)
                                    adFiles.add(file);
                                else
                                    adFileTooLarge = true;
                                // The name view and the warning are handled only on the last item;
                                // with three items where the second is too large, the view is set
                                // from the two accepted files and a single toast appears.
                                if (i == intent.getClipData().getItemCount() - 1) {
                                    if (!adFiles.isEmpty()) {
                                        String displayName = UriPathUtils.getDisplayName(IeltsTestBooking.this, Uri.fromFile((File) ListUtils.fromEnd(adFiles, 1)));
                                        String fileExtension = UriPathUtils.getFileExtension(Uri.fromFile((File) ListUtils.fromEnd(adFiles, 1)));
                                        // The display name and the extension from UriPathUtils are
                                        // joined directly, with nothing added between them.
                                        String fileName = displayName + fileExtension;
                                        adFileNameView.setText(fileName);
                                    }
                                    if (adFileTooLarge)
                                        AppEngine.showToast(IeltsTestBooking.this, "warning", "File larger than 4MB has been not accepted");
                                }
                            }
                        } else {
                            // Single pick: the file is added and its name shown only when under 4
                            // MiB; otherwise the list and view stay unchanged and a warning shows.
                            Uri uri = intent.getData();
                            String filePath = UriPathUtils.getPathFromUri(IeltsTestBooking.this, uri);
                            File file = new File(filePath);
                            if (file.length() < 4194304) {
                                adFiles.add(file);
                                String displayName = UriPathUtils.getDisplayName(IeltsTestBooking.this, Uri.fromFile((File) ListUtils.fromEnd(adFiles, 1)));
                                String fileExtension = UriPathUtils.getFileExtension(Uri.fromFile((File) ListUtils.fromEnd(adFiles, 1)));
                                String fileName = displayName + fileExtension;
                                adFileNameView.setText(fileName);
                            } else
                                AppEngine.showToast(IeltsTestBooking.this, "warning", "File larger than 4MB has been not accepted");
                        }
                    } else
                        AppEngine.showToast(IeltsTestBooking.this, "error", "Data Null");
                }
            }
        });

        // The image pick uses the same permission step through ResultDispatcher with code 0.
        ppStoragePermissionLauncher = registerForActivityResult(new RequestPermission(), new ResultDispatcher(0, this));
        ppFileResetLauncher = registerForActivityResult(new StartActivityForResult(), new ActivityResultCallback() {
            @Override
            public final void onActivityResult(Object o) {
                // Mirrors adFileResetLauncher for the image list: on RESULT_OK a fresh list is
                // made before the image picker opens.
                if (((ActivityResult) o).getResultCode() == -1) {
                    ppFiles = new ArrayList<>();
                    openImagePicker();
                }
            }
        });
        // Same steps as pdfPickerLauncher applied to ppFiles, ppFileTooLarge and ppFileNameView
        // with the same 4 MiB limit; keep the two callbacks in step when changing either.
        imagePickerLauncher = registerForActivityResult(new StartActivityForResult(), new ActivityResultCallback() {
            @Override
            public final void onActivityResult(Object o) {
                ActivityResult result = (ActivityResult) o;
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        if (intent.getClipData() != null) {
                            ppFileTooLarge = false;
                            for (int i = 0; i <= intent.getClipData().getItemCount() - 1; i++) {
                                Uri uri = intent.getClipData().getItemAt(i).getUri();
                                String filePath = UriPathUtils.getPathFromUri(IeltsTestBooking.this, uri);
                                File file = new File(filePath);
                                if (file.length() < 4194304)
                                    ppFiles.add(file);
                                else
                                    ppFileTooLarge = true;
                                if (i == intent.getClipData().getItemCount() - 1) {
                                    if (!ppFiles.isEmpty()) {
                                        String displayName = UriPathUtils.getDisplayName(IeltsTestBooking.this, Uri.fromFile((File) ListUtils.fromEnd(ppFiles, 1)));
                                        String fileExtension = UriPathUtils.getFileExtension(Uri.fromFile((File) ListUtils.fromEnd(ppFiles, 1)));
                                        String fileName = displayName + fileExtension;
                                        ppFileNameView.setText(fileName);
                                    }
                                    if (ppFileTooLarge)
                                        AppEngine.showToast(IeltsTestBooking.this, "warning", "File larger than 4MB has been not accepted");
                                }
                            }
                        } else {
                            Uri uri = intent.getData();
                            String filePath = UriPathUtils.getPathFromUri(IeltsTestBooking.this, uri);
                            File file = new File(filePath);
                            if (file.length() < 4194304) {
                                ppFiles.add(file);
                                String displayName = UriPathUtils.getDisplayName(IeltsTestBooking.this, Uri.fromFile((File) ListUtils.fromEnd(ppFiles, 1)));
                                String fileExtension = UriPathUtils.getFileExtension(Uri.fromFile((File) ListUtils.fromEnd(ppFiles, 1)));
                                String fileName = displayName + fileExtension;
                                ppFileNameView.setText(fileName);
                            } else
                                AppEngine.showToast(IeltsTestBooking.this, "warning", "File larger than 4MB has been not accepted");
                        }
                    } else
                        AppEngine.showToast(IeltsTestBooking.this, "error", "Data Null");
                }
            }
        });

        // The storage permission result for the QR download goes to
        // StoragePermissionResultCallback with code 2.
        qrStoragePermissionLauncher = registerForActivityResult(new RequestPermission(), new StoragePermissionResultCallback(this,2));
        // On RESULT_OK the bundled test_image drawable is saved through AppEngine.saveQrToGallery,
        // the same call the download button makes when permission is already held.
        qrSaveLauncher = registerForActivityResult(new StartActivityForResult(), new ActivityResultCallback() {
            @Override
            public final void onActivityResult(Object o) {
                if (((ActivityResult) o).getResultCode() == -1) {
                    Drawable drawable = ContextCompat.getDrawable(IeltsTestBooking.this, R.drawable.test_image);
                    AppEngine.saveQrToGallery(IeltsTestBooking.this, drawable);
                }
            }
        });
    }

    /**
     * Asks any app handling ACTION_GET_CONTENT for a PDF; the result lands in pdfPickerLauncher's
     * callback, which appends to adFiles, so callers set adFiles first.
     */
    public final void openPdfPicker() {
        String pdf = "application/pdf";
        Intent mimeTypes = new Intent(Intent.ACTION_GET_CONTENT);
        mimeTypes.setType(pdf);
        pdfPickerLauncher.launch(mimeTypes);
    }

    /**
     * Same as openPdfPicker for any image type, with the results going to ppFiles through
     * imagePickerLauncher.
     */
    public final void openImagePicker() {
        String imagePNG = "image/*";
        Intent mimeTypes = new Intent(Intent.ACTION_GET_CONTENT);
        mimeTypes.setType(imagePNG);
        imagePickerLauncher.launch(mimeTypes);
    }

    /**
     * Puts both phone slots in their ready state, hiding the spinners and showing the India flag
     * with the +91 code; onCreate calls it when the country list is already loaded.
     */
    public final void resetCountryCodesToIndia() {
        mobileNumberProgress.setVisibility(View.GONE);
        mobileNumberFlag.setImageResource(R.drawable.z_india);
        mobileNumber2Progress.setVisibility(View.GONE);
        mobileNumber2Flag.setImageResource(R.drawable.z_india);
        mobileCodeView.setText("+91");
        mobileCode2View.setText("+91");
    }

    /**
     * Binds the views, starts or skips the country list fetch, then wires every click handler, so
     * nothing else happens until the user taps.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ielts_test_booking);
        testDateView = findViewById(R.id.tvItb_testDate);
        testDateButton = findViewById(R.id.ibItb_testDate);
        testLocationInput = findViewById(R.id.tvItb_testLocationSelectorManually);
        mobileNumberLayout = findViewById(R.id.rlItb_mobileNumber);
        mobileNumberContainer = findViewById(R.id.llItb_mobileNumber);
        mobileNumberProgress = findViewById(R.id.pbItb_mobileNumber);
        mobileNumberFlag = findViewById(R.id.ivItb_mobileNumber);
        mobileCodeView = findViewById(R.id.tvItb_mobileNumber);
        mobileNumberInput = findViewById(R.id.etItb_mobileNumber);
        RelativeLayout mobileNumber2Layout = findViewById(R.id.rlItb_mobileNumber2);
        mobileNumber2Container = findViewById(R.id.llItb_mobileNumber2);
        mobileNumber2Progress = findViewById(R.id.pbItb_mobileNumber2);
        mobileNumber2Flag = findViewById(R.id.ivItb_mobileNumber2);
        mobileCode2View = findViewById(R.id.tvItb_mobileNumber2);
        mobileNumber2Input = findViewById(R.id.etItb_mobileNumber2);
        emailInput = findViewById(R.id.etItb_email);
        addressInput = findViewById(R.id.etItb_address);
        adLayout = findViewById(R.id.rlItb_ad);
        adFileNameView = findViewById(R.id.tvItb_ad);
        adButton = findViewById(R.id.ibItb_ad);
        ppLayout = findViewById(R.id.rlItb_pp);
        ppFileNameView = findViewById(R.id.tvItb_pp);
        ppButton = findViewById(R.id.ibItb_pp);
        submitView = findViewById(R.id.tvItb_submit);

        // A null list means no fetch has run yet; assigning an empty list before enqueuing keeps a
        // later onCreate from starting a second request and lets the popup null guards pass while
        // CountriesCallback handles the response. When a list already exists, the code views are
        // set straight away.
        if (AppEngine.loginCountries == null) {
            AppEngine.loginCountries = new ArrayList<>();
            RetrofitClientManager_Url1.getInstance().getApi().loginCountries("YOUR_API_KEY").enqueue(new CountriesCallback(this, this));
        } else {
            resetCountryCodesToIndia();
        }

        findViewById(R.id.fabItb_back).setOnClickListener(view -> finish());
        // The picker limits choices from today to the last day of the month three months ahead,
        // and its callback writes dd/MMM/yyyy text into this view.
        testDateView.setOnClickListener(new DatePickerClickListener(this));
        // The icon button forwards to the text view so both open the same picker.
        testDateButton.setOnClickListener(view -> testDateView.performClick());

        mobileNumberContainer.setOnClickListener(view -> {
            // Guards against a null country list; onCreate sets the field before any tap can reach
            // here.
            if (AppEngine.loginCountries == null) return;
            selectedMobileSlot = "1";
            // The adapter gets its own copy of the list rather than the shared
            // AppEngine.loginCountries object.
            ArrayList filteredList = new ArrayList<>(AppEngine.loginCountries);
            popupWindow = new PopupWindow(IeltsTestBooking.this);
            @SuppressLint("InflateParams") View customView = getLayoutInflater().inflate(R.layout.custom_popup2, null);
            popupWindow.setContentView(customView);
            // -1 as an ARGB color is opaque white.
            popupWindow.setBackgroundDrawable(new ColorDrawable(-1));
            popupWindow.setOutsideTouchable(true);
            // Being focusable lets the search field take keyboard input and lets the back key
            // dismiss the popup.
            popupWindow.setFocusable(true);
            popupWindow.setElevation(5);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setWidth(mobileNumberLayout.getWidth());
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int anchorX = location[0];
            // Anchors the popup just below the tapped row: a row whose top is at y 400 with height
            // 120 puts the popup at y 520, left-aligned with the row.
            int anchorY = location[1] + view.getHeight();
            popupSearchField = customView.findViewById(R.id.etSelect);
            TextView noDataTextView = customView.findViewById(R.id.tvSelect_noData);
            // Focus moves from the number input to the search field so typing filters the
            // countries.
            mobileNumberInput.clearFocus();
            popupSearchField.requestFocus();
            RecyclerView recyclerView = customView.findViewById(R.id.rvSelect);
            // 1 is LinearLayoutManager.VERTICAL, not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
            FormCountryAdapter adapter = new FormCountryAdapter(IeltsTestBooking.this, filteredList);
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, anchorX, anchorY);
            recyclerView.setAdapter(adapter);
            // Each edit of the search text re-filters the adapter through
            // PrimaryCodeFilterWatcher.
            popupSearchField.addTextChangedListener(new PrimaryCodeFilterWatcher(adapter));
        });
        // The same popup for the second slot, marked "2" and using SecondaryCodeFilterWatcher.
        mobileNumber2Container.setOnClickListener(view -> {
            if (AppEngine.loginCountries == null) return;
            selectedMobileSlot = "2";
            ArrayList filteredList = new ArrayList<>(AppEngine.loginCountries);
            popupWindow = new PopupWindow(IeltsTestBooking.this);
            @SuppressLint("InflateParams") View customView = getLayoutInflater().inflate(R.layout.custom_popup2, null);
            popupWindow.setContentView(customView);
            popupWindow.setBackgroundDrawable(new ColorDrawable(-1));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setElevation(5);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // The width is taken from the first number row here as well, so both popups open at
            // the same width.
            popupWindow.setWidth(mobileNumberLayout.getWidth());
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int anchorX = location[0];
            int anchorY = location[1] + view.getHeight();
            popupSearchField = customView.findViewById(R.id.etSelect);
            TextView noDataTextView = customView.findViewById(R.id.tvSelect_noData);
            mobileNumber2Input.clearFocus();
            popupSearchField.requestFocus();
            RecyclerView recyclerView = customView.findViewById(R.id.rvSelect);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
            FormCountryAdapter adapter = new FormCountryAdapter(IeltsTestBooking.this, filteredList);
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, anchorX, anchorY);
            recyclerView.setAdapter(adapter);
            popupSearchField.addTextChangedListener(new SecondaryCodeFilterWatcher(adapter));
        });
        adFileNameView.setOnClickListener(view -> {
            // Below API 30 without READ_EXTERNAL_STORAGE only the permission request runs and the
            // picker does not open on this tap; at API 30 and up the picker opens directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && !AppEngine.hasReadStoragePermission(IeltsTestBooking.this))
                adStoragePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
            else {
                // Clears any error outline set by the submit check and starts a fresh list so only
                // files from this pick are kept.
                adLayout.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);
                adFiles = new ArrayList<>();
                openPdfPicker();
            }
        });
        adButton.setOnClickListener(view -> adFileNameView.performClick());
        // Image version of the document flow, using ppStoragePermissionLauncher, ppLayout and
        // ppFiles.
        ppFileNameView.setOnClickListener(view -> {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && !AppEngine.hasReadStoragePermission(IeltsTestBooking.this))
                ppStoragePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
            else {
                ppLayout.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login);
                ppFiles = new ArrayList<>();
                openImagePicker();
            }
        });
        ppButton.setOnClickListener(view -> ppFileNameView.performClick());
        // Copies the fixed UPI string to the clipboard, vibrates for 100 ms and confirms with a
        // toast.
        findViewById(R.id.btnItb_copyUpi).setOnClickListener(view -> {
            String upiString = "payee@upi";
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", upiString);
            clipboard.setPrimaryClip(clip);
            Vibrator vibrator = (Vibrator) IeltsTestBooking.this.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);
            AppEngine.showToast(IeltsTestBooking.this, "success", "Upi Id Copied");
        });
        findViewById(R.id.btnItb_downloadQr).setOnClickListener(view -> {
            // With storage permission the bundled image is saved at once; otherwise
            // WRITE_EXTERNAL_STORAGE is requested and StoragePermissionResultCallback handles the
            // answer.
            if (AppEngine.hasStoragePermission(IeltsTestBooking.this)) {
                Drawable imageDrawable = ContextCompat.getDrawable(IeltsTestBooking.this, R.drawable.test_image);
                AppEngine.saveQrToGallery(IeltsTestBooking.this, imageDrawable);
            } else
                qrStoragePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });
        submitView.setOnClickListener(view -> {
            // Turns the dd/MMM/yyyy text written by DateSetCallback into yyyy-MM-dd; the null
            // check below covers formatDate returning null.
            String testDate = AppEngine.formatDate("dd/MMM/yyyy", "yyyy-MM-dd", testDateView.getText().toString());
            String testLocation = testLocationInput.getText().toString();
            String mobile1Number = mobileNumberInput.getText().toString();
            String mobile2Number = mobileNumber2Input.getText().toString();
            String email = emailInput.getText().toString();
            String address = addressInput.getText().toString();
            // A name view still reading "No File Chosen" counts as no document chosen.
            String adText = adFileNameView.getText().toString();
            // Checks run top to bottom and stop at the first failure, which gets an error outline
            // or an error message with focus, so one problem shows per tap.
            if (testDate == null || TextUtils.isEmpty(testDate)) {
                testDateView.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
            } else if (TextUtils.isEmpty(testLocation)) {
                testLocationInput.requestFocus();
                testLocationInput.setError("Required");
            } else if (TextUtils.isEmpty(mobile1Number)) {
                mobileNumberInput.requestFocus();
                mobileNumberInput.setError("Required");
            } else if (TextUtils.isEmpty(mobile2Number)) {
                mobileNumber2Input.requestFocus();
                mobileNumber2Input.setError("Required");
            } else if (TextUtils.isEmpty(email)) {
                emailInput.requestFocus();
                emailInput.setError("Required");
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                emailInput.setError("Enter valid email address");
                emailInput.requestFocus();
            } else if (TextUtils.isEmpty(address)) {
                addressInput.requestFocus();
                addressInput.setError("Required");
            } else if (adText.equals("No File Chosen"))
                adLayout.setBackgroundResource(R.drawable.shape_rectangle_all_radius_et_login_error);
            else {
                AppEngine.showProgressDialog(4000, IeltsTestBooking.this, "Submitting details...");
                // substring(1) drops the first character of each code view, so "+91" is sent as
                // "91".
                BodyIeltsTestBooking body = new BodyIeltsTestBooking(testDate, testLocation,
                        mobileCodeView.getText().toString().substring(1), mobile1Number,
                        mobileCode2View.getText().toString().substring(1), mobile2Number, email, address);
                // Focus is cleared and the keyboard hidden before the request is sent.
                testLocationInput.clearFocus();
                emailInput.clearFocus();
                addressInput.clearFocus();
                hideKeyboard(IeltsTestBooking.this);
                // Only the file ListUtils.fromEnd(adFiles, 1) returns is uploaded; an empty list,
                // as after a cancelled re-pick that left an older name showing, ends in an error
                // toast with no request.
                if (!adFiles.isEmpty())
                    submitBooking(IeltsTestBooking.this, IeltsTestBooking.this, body, (File) ListUtils.fromEnd(adFiles, 1));
                else
                    AppEngine.showToast(IeltsTestBooking.this, "error", "Document attached failed");
            }

        });
    }

    /**
     * Builds the booking request with each form field as a text/plain part, the document as the
     * uploadFile part under its file name, two more text parts carrying the literal strings
     * paymentMode and upiTransactionId, and the access token as a Bearer header. The call is
     * enqueued, and BookingSubmitCallback receives the response along with the same body and file.
     */
    public static void submitBooking(IeltsTestBooking activity, Activity context,
                                     BodyIeltsTestBooking body, File attachedDocument) {
        RetrofitClientManager_Url1.getInstance().getApi().ieltsTestBooking("YOUR_API_KEY",
                "Bearer " + AppEngine.accessToken, RequestBody.create(MediaType.parse("text/plain"), body.getPreferredTestDate()),
                RequestBody.create(MediaType.parse("text/plain"), body.getPreferredLocation()), RequestBody.create(MediaType.parse("text/plain"), body.getMobileNo()),
                RequestBody.create(MediaType.parse("text/plain"), body.getAlternateMobileNo()), RequestBody.create(MediaType.parse("text/plain"), body.getEmail()),
                RequestBody.create(MediaType.parse("text/plain"), body.getAddress()), MultipartBody.Part.createFormData("uploadFile", attachedDocument.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), attachedDocument)),
                RequestBody.create(MediaType.parse("text/plain"), "paymentMode"), RequestBody.create(MediaType.parse("text/plain"), "upiTransactionId"))
                .enqueue(new BookingSubmitCallback(activity, context, body, attachedDocument));
    }

    /**
     * Clears focus from both number inputs, then hides the soft keyboard using the focused view's
     * window token, falling back to a new View when nothing has focus. DatePickerClickListener
     * calls it before showing the date dialog.
     */
    public static void hideKeyboard(IeltsTestBooking context) {
        context.mobileNumberInput.clearFocus();
        context.mobileNumber2Input.clearFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = context.getCurrentFocus();
        if (view == null) view = new View(context);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
