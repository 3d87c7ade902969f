/*
 * Shows the files in AppEngine.attachedFiles in a two-column grid and saves the results of their
 * uploads. uploadFile sends one multipart file and reports progress back through the
 * FileUploadStatusTracker callbacks. UploadFileCallback then adds each server-side record to
 * uploadedDocuments. Tapping upload deduplicates and sorts those records, shows a progress dialog
 * and calls saveUploadedDocuments, whose callback finishes the activity on success. A broadcast
 * receiver, registered in onCreate and unregistered in onDestroy, drives the connectivity monitor
 * shown while offline.
 */
package com.calmenex.stu.activities;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.UploadingDocumentsAdapter;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.FileSizeComparator;
import com.calmenex.stu.R;
import com.calmenex.stu.model.BodySaveUploadedDocuments;
import com.calmenex.stu.model.ModelUploadImageRecordInfo;
import com.calmenex.stu.receivers.InternetReceiver;
import com.calmenex.stu.zebra_sync.FileUploadStatusTracker;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url1;
import com.calmenex.stu.zebra_sync.RetrofitClientManager_Url2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import connectivity.ConnectivityMonitor;

public class ViewUploadingDocuments extends AppCompatActivity implements FileUploadStatusTracker.UploadCallbacks, InternetReceiver.ConnectivityListener2 {

    public RecyclerView recyclerView;
    public FloatingActionButton fabCancel;
    public TextView uploadButton;
    public int uploadProgress;
    /**
     * Null until the first successful upload; UploadFileCallback fills it and the upload button
     * reads it.
     */
    public List<ModelUploadImageRecordInfo> uploadedDocuments;
    /**
     * waitingForNetwork marks that the monitor is showing because the connection was lost.
     */
    public boolean waitingForNetwork, documentsUploaded;
    public ConnectivityMonitor monitor;
    public InternetReceiver internetReceiver;
    public int pendingCount = 0;


    public final void saveUploadedDocuments(String suffix, List<ModelUploadImageRecordInfo> files) {
        String str;
        // A null suffix selects the base path with no trailing segment; for example, suffix "x"
        // gives profile/studentDocuments/0/x.
        if (suffix != null) {
            str = "profile/studentDocuments/0/" + suffix;
        } else {
            str = "profile/studentDocuments/0";
        }
        // AppEngine.accessToken is read on each call rather than stored, so a retry sends whatever
        // value it holds at that moment.
        RetrofitClientManager_Url1.getInstance().getApi()
                .saveDocuments(str, new BodySaveUploadedDocuments(files), AppEngine.API_KEY, "Bearer " + AppEngine.accessToken)
                .enqueue(new SaveDocumentsCallback(ViewUploadingDocuments.this, suffix, files));
    }

    public final void uploadFile(File file, String suffix) {
        // The tracker serves as the multipart request body and reports to this activity's
        // onProgressUpdate, onError and onFinish.
        FileUploadStatusTracker t = new FileUploadStatusTracker(file, "multipart/form-data", ViewUploadingDocuments.this);
        // Characters other than word characters, whitespace, dots and hyphens become underscores;
        // for example, report#1(a).pdf is sent as report_1_a_.pdf.
        okhttp3.MultipartBody.Part fileBody = okhttp3.MultipartBody.Part.createFormData("file", file.getName().replaceAll("[^\\w\\s.-]", "_"), t);
        String str;
        // Unlike the save path, the upload path keeps its trailing slash when suffix is null.
        if (suffix != null) {
            str = "api/fileuploads/student_files_upload/" + suffix;
        } else {
            str = "api/fileuploads/student_files_upload/";
        }
        RetrofitClientManager_Url2.getInstance().getApi()
                .uploadDocuments(str, fileBody, AppEngine.API_KEY, "Bearer " + AppEngine.accessToken)
                .enqueue(new UploadFileCallback(ViewUploadingDocuments.this, file, suffix));
    }

    @Override
    public final void onProgressUpdate(int percentage) {
        uploadProgress = percentage;
    }

    @Override
    public final void onError() {

    }

    @Override
    public final void onFinish() {
        uploadProgress = 100;
    }

    @Override
    public final void onInternetConnected() {
        // The monitor is stopped only if onInternetDisconnected started it, so a restore event with no
        // earlier loss leaves it alone.
        if (waitingForNetwork) {
            waitingForNetwork = false;
            monitor.dismiss();
        }
    }

    @Override
    public final void onInternetDisconnected() {
        // Set before showing the monitor so onInternetConnected knows to dismiss it.
        waitingForNetwork = true;
        monitor.show(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        monitor = new ConnectivityMonitor(3, 0);
        internetReceiver = new InternetReceiver();
        internetReceiver.listener = this;
        // Registered before the layout is set; onDestroy unregisters it when it is non-null.
        registerReceiver(internetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        setContentView(R.layout.activity_view_uploading_documents);
        AppEngine.setLightStatusBar(this, true);
        fabCancel = findViewById(R.id.fabVud_cancel);
        recyclerView = findViewById(R.id.rvVud);
        uploadButton = findViewById(R.id.tvVud_upload);

        ArrayList imagePaths;

        if (AppEngine.attachedFiles != null) {
            // A copy, so the adapter's list is unaffected if AppEngine.attachedFiles is later
            // edited or replaced.
            imagePaths = new ArrayList<>(AppEngine.attachedFiles);
        } else {
            imagePaths = new ArrayList<>();
        }

        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
        UploadingDocumentsAdapter adapter = new UploadingDocumentsAdapter(this, imagePaths);
        recyclerView.setAdapter(adapter);

        fabCancel.setOnClickListener(view -> onBackPressed());

        uploadButton.setOnClickListener(view -> {

            // Create a TreeSet to drop duplicate entries and sort them with the comparator
            Set<ModelUploadImageRecordInfo> uniqueSortedImages = new
                    TreeSet<>(new FileSizeComparator());
            // Taps before any upload has succeeded do nothing, while an empty but non-null list
            // still sends a save with no files.
            if (uploadedDocuments == null) return;
            // Records that FileSizeComparator ranks as equal collapse to the first one added.
            uniqueSortedImages.addAll(uploadedDocuments);
            // Convert the TreeSet back to an ArrayList
            ArrayList<ModelUploadImageRecordInfo> finalUniqueSortedImages = new
                    ArrayList<>(uniqueSortedImages);

            AppEngine.showProgressDialog(4000, ViewUploadingDocuments.this,
                    "Saving documents...");
            // AppEngine.documentCategory becomes the suffix, so a null category saves to the base
            // path.
            saveUploadedDocuments(AppEngine.documentCategory, finalUniqueSortedImages);
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (internetReceiver != null) unregisterReceiver(internetReceiver);
    }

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


}
