/*
 * Lets the user attach documents to one of five categories and shows how many each already holds.
 * On create it binds the views, registers a connectivity receiver and requests the
 * uploaded-document list; UploadedDocumentsCallback then fills the counts and toggles each
 * category's Add or View button. An Add button stores its category key in
 * AppEngine.documentCategory and opens a bottom sheet. Files picked there, or returned to
 * onActivityResult, are size-checked, copied into AppEngine.attachedFiles and handed to
 * ViewUploadingDocuments. onResume refetches the list when AppEngine.unusedFlagC is set.
 */
package com.calmenex.stu.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.base.UriPathUtils;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.receivers.InternetReceiver;
import com.calmenex.stu.zebra_sync.EndpointManager;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;

import connectivity.ConnectivityMonitor;

public class UploadDocuments extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {

    public static final int INITIAL_POSITION = 0;
    public RelativeLayout baseLayout;
    public TextView
            titleView,
            educationCountView, englishCountView,
            workCountView, passportCountView,
            otherCountView;
    public TextView
            educationAddButton, englishAddButton,
            workAddButton, passportAddButton,
            otherAddButton;
    public TextView educationViewButton, englishViewButton, workViewButton,
            passportViewButton, otherViewButton;
    public TextView submitButton;
    public BottomSheetDialog bottomSheet;
    /**
     * Raw list of File objects gathered for the current pick. Each accepted file is appended, and
     * the whole list is copied into AppEngine.attachedFiles before the viewer starts, so it is
     * reset or cleared between picks.
     */
    public ArrayList selectedFiles;
    /**
     * Set when any item of a multi-select pick is at or above the size limit. It is reset at the
     * start of each multi-select result, so the warning reflects only that pick.
     */
    public boolean fileTooLarge = false;

    /**
     * Asks for READ_EXTERNAL_STORAGE on older Android versions, and the grant result goes to
     * PermissionResultHandler. It is registered as a field initializer because result launchers
     * must be registered before the activity is started.
     */
    public final ActivityResultLauncher<String> storagePermissionLauncher = (ActivityResultLauncher<String>) registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultHandler(this, 1));

    public final ActivityResultLauncher<Intent> galleryLauncher = (ActivityResultLauncher<Intent>) registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback<ActivityResult>) result -> {
        if(result.getResultCode() == RESULT_OK){
            selectedFiles = new ArrayList<>();
            launchDocumentPicker();
        }
    });

    /**
     * Receives the result of launchDocumentPicker. A multi-select returns ClipData and a single
     * pick returns one Uri in getData. Both paths accept only files under 4*1024*1024 = 4194304
     * bytes.
     */
    public final ActivityResultLauncher<Intent> documentPickerLauncher =
            (ActivityResultLauncher<Intent>) registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback<ActivityResult>) result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    if(data != null) {
                        if (data.getClipData() != null) {
                            fileTooLarge = false;
                            // Example: picks of 1 MB, 5 MB and 2 MB add two files and set
                            // fileTooLarge. On the third and last item, the viewer opens with
                            // those two and the warning toast is shown.
                            for (int i = 0; i <= data.getClipData().getItemCount() - 1; i++) {
                                Uri selectedImage = data.getClipData().getItemAt(i).getUri();
                                // The content Uri is resolved to a filesystem path so that
                                // File.length can give the size.
                                File myFile = new File(UriPathUtils.getPathFromUri(this, selectedImage));
                                if (myFile.length() < (4 * 1024 * 1024)) {
                                    if(selectedFiles == null) selectedFiles = new ArrayList<>();
                                    selectedFiles.add(myFile);
                                } else {
                                    fileTooLarge = true;
                                }

                                // The hand-off happens once, on the last item, so the viewer
                                // receives the whole batch instead of one launch per file.
                                if (i == data.getClipData().getItemCount() - 1) {
                                    // A copy is published so that a later clear of selectedFiles
                                    // does not change the list stored in AppEngine.
                                    AppEngine.attachedFiles = new ArrayList<>(selectedFiles);
                                    startActivity(new Intent(UploadDocuments.this, ViewUploadingDocuments.class));
                                    if (fileTooLarge)
                                        AppEngine.showToast(this, "warning", "File larger than 4MB has been not accepted");
                                }
                            }
                        } else {
                            // Single selection has no ClipData, and the one Uri is in getData. A
                            // rejected file only shows a warning, and no viewer starts.
                            Uri selectedImage = data.getData();
                            File myFile = new File(UriPathUtils.getPathFromUri(this, selectedImage));
                            if (myFile.length() < (4 * 1024 * 1024)) {
                                if(selectedFiles == null) selectedFiles = new ArrayList<>();
                                selectedFiles.add(myFile);
                                AppEngine.attachedFiles = new ArrayList<>(selectedFiles);
                                startActivity(new Intent(UploadDocuments.this, ViewUploadingDocuments.class));
                            } else {
                                AppEngine.showToast(this, "warning", "File larger than 4MB has been not accepted");
                            }
                        }
                    } else {
                        AppEngine.showToast(this, "error",  "An error occurred while processing the image.");
                    }

                }
            });

    /**
     * True only between a disconnect callback and the next connect callback, so
     * onInternetConnected dismisses the monitor only after onInternetDisconnected has shown it.
     */
    public boolean waitingForInternet = false;

    public ConnectivityMonitor connectivityMonitor;
    public InternetReceiver internetReceiver;

    /**
     * Requests the uploaded-document list asynchronously. The bearer header is built from
     * AppEngine.accessToken at call time, so when TokenRefreshRetryCallable calls this again after
     * a refresh, the new token is sent. UploadedDocumentsCallback handles the reply and updates
     * this activity's views.
     */
    public final void fetchUploadedDocuments() {
        EndpointManager service = RetrofitClientManager_Url1.getInstance().getApi();

        service
                .apiUploadedDocuments("YOUR_APP_KEY", "Bearer " + AppEngine.accessToken)
                .enqueue(new UploadedDocumentsCallback(this));
    }

    public final void showUploadBottomSheet() {

        RelativeLayout container = this.baseLayout;

        LayoutInflater inflater = LayoutInflater.from(this);

        // Passing the container with attachToRoot false gives the inflated view layout params
        // without adding it to baseLayout.
        View bottomSheetView = inflater.inflate(R.layout.bottom_sheet_upload_documents, container, false);

        // A new dialog is built only when none is held. Otherwise the held one is dropped and the
        // method calls itself once, taking this branch, so every call shows a fresh sheet with the
        // view inflated in that call.
        if (bottomSheet == null) {


            bottomSheet = new BottomSheetDialog(this, R.style.BottomSheet2);

            bottomSheet.setContentView(bottomSheetView);

            bottomSheet.setCancelable(true);

            // The options are looked up on the dialog after setContentView, because they belong to
            // the sheet's layout rather than the activity's.
            View useCamera = bottomSheet.findViewById(R.id.llBsUd_useCamera);
            View gallery = bottomSheet.findViewById(R.id.llBsUd_gallery);

            useCamera.setOnClickListener(v -> {
                // Files from an earlier pick are cleared before the d7.b_2 call, so a later result
                // does not resend them.
                if(selectedFiles != null) selectedFiles.clear();
                d7.b_2 imagePicker = new d7.b_2(this);
                imagePicker.a = e7.a_2.CAMERA;
                imagePicker.a();
            });

            gallery.setOnClickListener(v -> {

                // From API 30 (R) onward the picker opens without a storage-permission check. On
                // older versions the permission must already be granted; otherwise it is requested
                // first. A fresh list is created so that earlier picks are not resent.
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) || (AppEngine.hasReadStoragePermission(this))) {
                    selectedFiles = new ArrayList<>();
                    launchDocumentPicker();
                } else {
                    storagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            });

            bottomSheet.show();
        } else {
            bottomSheet = null;
            showUploadBottomSheet();
        }
    }

    public final void launchDocumentPicker() {
        // Uses the system document picker with a wildcard type narrowed by EXTRA_MIME_TYPES. The
        // result arrives in documentPickerLauncher, which handles both one and several picked
        // files.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true); // Enable multiple selection
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf", "image/*"}); // PDF and images
        documentPickerLauncher.launch(intent);
    }

    @Override
    public final void onInternetConnected() {
        if(waitingForInternet) {
            waitingForInternet = false;
            connectivityMonitor.dismiss();
        }
    }

    @Override
    public final void onInternetDisconnected() {
        // The flag is set before the monitor is shown, so the next connect callback knows to
        // dismiss it.
        waitingForInternet = true;
        connectivityMonitor.show(this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK with request code 101 is processed. Other OK results with data are
        // ignored, and an OK result without data shows an error toast.
        if(resultCode == Activity.RESULT_OK){
            if (data != null) {
                // 101: request code of the camera image picker
                if(requestCode == 101) {
                    Uri selectedImage = data.getData();
                    // This path resolves the Uri with UriPathUtils.getFilePath instead of
                    // getPathFromUri, which the document picker uses, and applies the same
                    // 4194304-byte limit.
                    File myFile = new File(UriPathUtils.getFilePath(this, selectedImage));
                    if(myFile.length() < (4*1024*1024)){
                        if(selectedFiles == null) selectedFiles = new ArrayList<>();
                        selectedFiles.add(myFile);
                        AppEngine.attachedFiles = new ArrayList<>(selectedFiles);
                        startActivity(new Intent(UploadDocuments.this, ViewUploadingDocuments.class));
                    } else {
                        AppEngine.showToast(this, "warning", "File larger than 4MB has been not accepted");
                    }
                }
            } else {
                AppEngine.showToast(this, "error", "An error occurred while processing the image.");
            }
        } else if (resultCode == 64) {
            String error = null;
            if(data != null)
                error = data.getStringExtra("extra.error");
            Toast.makeText(this, error != null ? error : "Unknown Error!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The monitor and receiver are created and the listener is set before registration, so a
        // connectivity broadcast can reach onInternetDisconnected with a usable monitor.
        connectivityMonitor = new ConnectivityMonitor(3, 0);
        internetReceiver = new InternetReceiver();
        internetReceiver.listener = this;
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(internetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        this.setContentView(R.layout.activity_upload_documents);
        AppEngine.setLightStatusBar(this, true);

        baseLayout = findViewById(R.id.rlUdBase);
        Toolbar toolbar = findViewById(R.id.toolbarDocuments);

        titleView = findViewById(R.id.tvDocumentsTitle);
        educationCountView = findViewById(R.id.tvUd1);
        englishCountView = findViewById(R.id.tvUd2);
        workCountView = findViewById(R.id.tvUd3);
        passportCountView = findViewById(R.id.tvUd4);
        otherCountView = findViewById(R.id.tvUd5);

        educationAddButton = findViewById(R.id.tvUdAdd1);
        englishAddButton = findViewById(R.id.tvUdAdd2);
        workAddButton = findViewById(R.id.tvUdAdd3);
        passportAddButton = findViewById(R.id.tvUdAdd4);
        otherAddButton = findViewById(R.id.tvUdAdd5);

        educationViewButton = findViewById(R.id.tvUdView1);
        englishViewButton = findViewById(R.id.tvUdView2);
        workViewButton = findViewById(R.id.tvUdView3);
        passportViewButton = findViewById(R.id.tvUdView4);
        otherViewButton = findViewById(R.id.tvUdView5);

        submitButton = findViewById(R.id.tvUdSubmitDocuments);

        // An optional title extra replaces the layout's own title text.
        if(getIntent().getStringExtra("title") != null){
            String title = getIntent().getStringExtra("title");
            titleView.setText(title);
        }

        // Called only after every count view and Add/View button is bound, because
        // UploadedDocumentsCallback writes to those fields when the response arrives.
        fetchUploadedDocuments();

        findViewById(R.id.fabUdBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });



        educationAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each category stores its key in AppEngine.documentCategory before opening the sheet or
                // the viewer. The Add and View buttons of one category use the same key.
                AppEngine.documentCategory = "education_detail";
                showUploadBottomSheet();
            }
        });

        educationViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppEngine.documentCategory = "education_detail";
                startActivity(new Intent(UploadDocuments.this, ViewDocuments.class));
            }
        });

        englishAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppEngine.documentCategory = "test_score";
                showUploadBottomSheet();
            }
        });

        englishViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppEngine.documentCategory = "test_score";
                startActivity(new Intent(UploadDocuments.this, ViewDocuments.class));
            }
        });

        workAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppEngine.documentCategory = "work_experience";
                showUploadBottomSheet();
            }
        });

        workViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppEngine.documentCategory = "work_experience";
                startActivity(new Intent(UploadDocuments.this, ViewDocuments.class));
            }
        });

        passportAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppEngine.documentCategory = "passport";
                showUploadBottomSheet();
            }
        });

        passportViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppEngine.documentCategory = "passport";
                startActivity(new Intent(UploadDocuments.this, ViewDocuments.class));
            }
        });

        otherAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppEngine.documentCategory = "other";
                showUploadBottomSheet();
            }
        });

        otherViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppEngine.documentCategory = "other";
                startActivity(new Intent(UploadDocuments.this, ViewDocuments.class));
            }
        });

        // Submit only closes the screen; no request is made here.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in onCreate, skipping it if none was created.
        if (internetReceiver != null) {
            unregisterReceiver(internetReceiver);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When AppEngine.unusedFlagC is set, the list is refetched once. The sheet is closed, and
        // a progress dialog is shown that each callback branch dismisses. The flag is then
        // cleared, so later resumes skip this step.
        if(AppEngine.unusedFlagC){
            if(bottomSheet != null) bottomSheet.dismiss();
            AppEngine.showProgressDialog(4000, this, "Updating views...");
            fetchUploadedDocuments();
            AppEngine.unusedFlagC = false;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
