/*
 * Screen that shows the files of one document category and starts new uploads. On create it picks
 * the category's file list from the cached AppEngine.uploadedDocuments and shows it in a
 * two-column grid; ViewDocumentsCallback later replaces that adapter after a reload. The add
 * button opens a bottom sheet whose gallery choice opens the system document picker; accepted
 * files under 4194304 bytes are copied into AppEngine.attachedFiles and ViewUploadingDocuments is
 * started. When AppEngine.unusedFlagD is set, onResume reloads the list from the API.
 */
package com.calmenex.stu.activities;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.model.ModelUploadedDocumentsResponse;
import com.calmenex.stu.receivers.InternetReceiver;
import com.calmenex.stu.zebra_sync.EndpointManager;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;

import connectivity.ConnectivityMonitor;

import app.adapters.DocumentAdapter;
import app.base.UriPathUtils;

import retrofit2.Call;

public class ViewDocuments extends AppCompatActivity implements InternetReceiver.ConnectivityListener2 {
    // ===== VIEWS =====
    public RelativeLayout rootLayout;
    public FloatingActionButton addButton, backButton;
    public RecyclerView documentsRecyclerView;
    public ConnectivityMonitor connectivityMonitor;
    // ===== VIEWS =====

    // ===== OBJECTS =====
    public BottomSheetDialog bottomSheet;
    public InternetReceiver internetReceiver;
    /**
     * Raw list of File objects; reset before each gallery pick, cleared on the camera choice, and
     * copied into AppEngine.attachedFiles before the upload screen opens.
     */
    public ArrayList selectedFiles;
    /**
     * Set to true when a file of a multi-file selection is too large, and cleared at the start
     * of each multi-file selection.
     */
    public boolean fileTooLarge = false;
    public boolean listeningForConnectivity = false;
    /**
     * Replaced both here in onCreate and by ViewDocumentsCallback after each successful reload.
     */
    public DocumentAdapter documentsAdapter;
    @Override
    public final void onInternetConnected() {
        if (listeningForConnectivity) {
            listeningForConnectivity = false;
            connectivityMonitor.dismiss();
        }
    }

    @Override
    public final void onInternetDisconnected() {
        listeningForConnectivity = true;
        connectivityMonitor.show(this);
    }
    // ===== OBJECTS =====

    // ===== CONST =====
    public static final int DEFAULT_FLAG = 0x0;
    // ===== CONST =====

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectivityMonitor = new ConnectivityMonitor(3, 0);

        // Internet Receiver Check
        internetReceiver = new InternetReceiver();
        internetReceiver.listener = this;
        registerReceiver(internetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Content View
        setContentView(R.layout.activity_view_document);
        AppEngine.setLightStatusBar(ViewDocuments.this, true);

        // Initialize Views
        rootLayout = findViewById(R.id.rlVd_base);
        backButton = findViewById(R.id.fabVd_back);
        documentsRecyclerView = findViewById(R.id.rvVd);
        addButton = findViewById(R.id.fabVd_add);
        // The starting intent can hide the add button with the "hideFab" extra; it defaults to
        // visible.
        if (getIntent().getBooleanExtra("hideFab", false))
            addButton.setVisibility(View.GONE);
        documentsRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // A null category falls through to the "other" files. Setting it here also keeps the
        // switch in ViewDocumentsCallback from getting null.
        if (AppEngine.documentCategory == null)
            AppEngine.documentCategory = "other";
        // Without cached documents, no adapter is set, but both click listeners still are.
        if (AppEngine.uploadedDocuments != null) {
            // These keys must match the switch in ViewDocumentsCallback. Any unknown key shows the
            // "other" files.
            switch (AppEngine.documentCategory) {
                // Each branch reads getData().getRecordInfo(), then the category, then getFiles()
                // from the cached response, so every link must be non-null for the chosen
                // category.
                case "passport":
                    documentsAdapter = new DocumentAdapter(ViewDocuments.this, AppEngine.uploadedDocuments.getData().getRecordInfo().getPassport().getFiles());
                    break;
                case "education_detail":
                    documentsAdapter = new DocumentAdapter(ViewDocuments.this, AppEngine.uploadedDocuments.getData().getRecordInfo().getEducation().getFiles());
                    break;
                case "work_experience":
                    documentsAdapter = new DocumentAdapter(ViewDocuments.this, AppEngine.uploadedDocuments.getData().getRecordInfo().getWorkExperience().getFiles());
                    break;
                case "test_score":
                    documentsAdapter = new DocumentAdapter(ViewDocuments.this, AppEngine.uploadedDocuments.getData().getRecordInfo().getEnglishTestScore().getFiles());
                    break;
                default:
                    documentsAdapter = new DocumentAdapter(ViewDocuments.this, AppEngine.uploadedDocuments.getData().getRecordInfo().getOther().getFiles());
                    break;
            }
            documentsRecyclerView.setAdapter(documentsAdapter);
        }

        // On Click Listeners
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The add button always toggles the bottom sheet; with "hideFab" set it is hidden but
        // still has this listener.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleBottomSheet();
            }
        });
    }

    // ===== NETWORKS RR =====
    public final void loadUploadedDocuments () {
        EndpointManager api = RetrofitClientManager_Url1.getInstance().getApi();
        // The bearer token is read at call time, so the retry run by DocumentsRetryCallable after
        // a token refresh comes through here again with whatever AppEngine.accessToken then holds.
        String authorization = "Bearer " + AppEngine.accessToken;
        String clientId = "YOUR_API_KEY";
        Call<ModelUploadedDocumentsResponse> call = api.apiUploadedDocuments(clientId, authorization);
        call.enqueue(new ViewDocumentsCallback(ViewDocuments.this));
    }
    // ===== NETWORKS RR =====

    // ===== ON ACTIVITY RESULT =====
    public final androidx.activity.result.ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(),
            granted -> {
                // The granted value is not read: whether or not the permission was given, a fresh
                // selection starts and the picker opens.
                selectedFiles = new ArrayList();
                openDocumentPicker();
            }
    );
    /**
     * Like the other launchers, it is registered in a field initializer, which runs while the
     * activity is constructed; AndroidX requires registration before the activity reaches STARTED.
     */
    public final androidx.activity.result.ActivityResultLauncher<Intent> galleryResultLauncher = registerForActivityResult(
            new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
            result -> {
                // On RESULT_OK it starts a fresh selection and opens the same document picker;
                // other results do nothing.
                if (result.getResultCode() == RESULT_OK) {
                    selectedFiles = new ArrayList(); openDocumentPicker();
                }
            }
    );
    /**
     * Handles the document picker's result. Several items arrive as ClipData and are checked one
     * by one; a single pick arrives as the intent's data URI.
     */
    public final androidx.activity.result.ActivityResultLauncher<Intent> documentPickerLauncher = registerForActivityResult(
            new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        if (data.getClipData() != null) {
                            // Reset before the loop so an oversized file from an earlier selection
                            // does not warn again.
                            fileTooLarge = false;
                            // Worked example: three items of 1, 5 and 2 MiB. Items 0 and 2 are
                            // added, item 1 sets fileTooLarge, and at index 2 the two files go to
                            // AppEngine.attachedFiles, the upload screen starts once and the
                            // warning toast follows. With zero items the loop body never runs and
                            // nothing happens.
                            for (int i = 0; i <= data.getClipData().getItemCount()-1; i++) {
                                Uri uri = data.getClipData().getItemAt(i).getUri();
                                String path = UriPathUtils.getPathFromUri(ViewDocuments.this, uri);
                                File file = new File(path);
                                // Files of 4194304 bytes (4 × 1024 × 1024) or more are rejected;
                                // File.length() returns 0 for a path that does not exist, so such
                                // a file passes this check.
                                if (file.length() < 4194304) {
                                    // selectedFiles is normally set before the picker opens; this
                                    // covers the case where it is still null.
                                    if (selectedFiles == null)
                                        selectedFiles = new ArrayList<File>();
                                    selectedFiles.add(file);
                                } else
                                    fileTooLarge = true;
                                // After the last item, the accepted files are handed over and the
                                // upload screen starts once for the whole selection, if any file
                                // was accepted.
                                if (i == data.getClipData().getItemCount()-1) {
                                    if (selectedFiles != null && !selectedFiles.isEmpty()) {
                                        // A copy is handed over, so later changes to selectedFiles
                                        // do not alter the list AppEngine.attachedFiles holds.
                                        AppEngine.attachedFiles = new ArrayList<>(selectedFiles);
                                        startActivity(new Intent(ViewDocuments.this, ViewUploadingDocuments.class));
                                    }
                                    if (fileTooLarge)
                                        AppEngine.showToast(ViewDocuments.this, "warning", "File larger than 4MB has been not accepted");
                                }
                            }
                        } else {
                            // Single pick: the file is checked on its own and, if accepted, the
                            // upload screen starts right away, together with any files already in
                            // selectedFiles.
                            Uri uri = data.getData();
                            String path = UriPathUtils.getPathFromUri(ViewDocuments.this, uri);
                            File file = new File(path);
                            if (file.length() < 4194304) {
                                if (selectedFiles == null)
                                    selectedFiles = new ArrayList<File>();
                                selectedFiles.add(file);
                                AppEngine.attachedFiles = new ArrayList<>(selectedFiles);
                                startActivity(new Intent(ViewDocuments.this, ViewUploadingDocuments.class));
                            } else
                                AppEngine.showToast(ViewDocuments.this, "warning", "File larger than 4MB has been not accepted");
                        }
                    } else
                        AppEngine.showToast(ViewDocuments.this, "error", "An error occurred while processing the image.");
                }
            }
    );
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result path separate from the launchers above. Only request code 101 with RESULT_OK is
        // processed, using UriPathUtils.getFilePath rather than getPathFromUri, with the same size
        // limit and hand-off as a single pick.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == 101) {
                    Uri uri = data.getData();
                    String path = UriPathUtils.getFilePath(ViewDocuments.this, uri);
                    File file = new File(path);
                    if (file.length() < 4194304) {
                        if (selectedFiles == null)
                            selectedFiles = new ArrayList<File>();
                        selectedFiles.add(file);
                        AppEngine.attachedFiles = new ArrayList<>(selectedFiles);
                        startActivity(new Intent(ViewDocuments.this, ViewUploadingDocuments.class));
                    } else
                        AppEngine.showToast(ViewDocuments.this, "warning", "File larger than 4MB has been not accepted");
                }
            }
            else
                AppEngine.showToast(ViewDocuments.this, "error", "An error occurred while processing the image.");
        }
        // Error result reported by the image picker
        else if (resultCode == 64) {
            // A missing intent or extra falls back to "Unknown Error!".
            String errorMessage = (data != null) ? data.getStringExtra("extra.error") : null;
            Toast.makeText(this, (errorMessage != null) ? errorMessage : "Unknown Error!", Toast.LENGTH_SHORT).show();
        }
    }
    // ===== ON ACTIVITY RESULT =====

    // ===== UI =====
    public final void toggleBottomSheet() {
        // A new sheet view is inflated on every call, including the call that only clears the old
        // dialog reference.
        View bottomSheetView = LayoutInflater.from(this)
                .inflate(R.layout.bottom_sheet_upload_documents, rootLayout, false);
        // The first call builds and shows the dialog. A later call drops the reference and calls
        // itself once, so a fresh dialog with fresh listeners is built and shown each time.
        if (bottomSheet == null) {
            bottomSheet = new BottomSheetDialog(this, R.style.BottomSheet2);
            bottomSheet.setContentView(bottomSheetView);
            bottomSheet.setCancelable(true);
            bottomSheet.findViewById(R.id.llBsUd_useCamera).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing keeps files from an earlier selection out of the camera result; a
                    // null list is left for the result handler to create.
                    if (selectedFiles != null)
                        selectedFiles.clear();
                    d7.b_2 imagePickerBuilder = new d7.b_2(ViewDocuments.this);
                    imagePickerBuilder.a = e7.a_2.CAMERA;
                    imagePickerBuilder.a();
                }
            });
            bottomSheet.findViewById(R.id.llBsUd_gallery).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // From Android 11 (VERSION_CODES.R) the read-storage check is skipped; below
                    // it the picker opens only if the permission is already held, otherwise the
                    // request goes through permissionLauncher.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || AppEngine.hasReadStoragePermission(ViewDocuments.this))
                    {
                        selectedFiles = new ArrayList();
                        openDocumentPicker();
                    }
                    else
                        permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            });
            bottomSheet.show();
        } else {
            bottomSheet = null;
            toggleBottomSheet();
        }
    }
    public final void openDocumentPicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf", "image/*"});
        documentPickerLauncher.launch(intent);
    }
    // ===== UI =====

    // ===== LIFECYCLES =====
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        if (internetReceiver != null)
            unregisterReceiver(internetReceiver);
    }
    @Override
    public final void onResume() {
        super.onResume();
        // AppEngine.unusedFlagD asks for one reload on the next resume; clearing it afterwards
        // keeps later resumes from reloading again.
        if (AppEngine.unusedFlagD) {
            if (bottomSheet != null)
                bottomSheet.dismiss();
            // ViewDocumentsCallback dismisses this dialog only on a successful body status.
            AppEngine.showProgressDialog(4000, ViewDocuments.this, "Updating views...");
            loadUploadedDocuments();
            AppEngine.unusedFlagD = false;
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
    // ===== LIFECYCLES =====
}
