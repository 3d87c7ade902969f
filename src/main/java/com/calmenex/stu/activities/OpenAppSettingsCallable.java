package com.calmenex.stu.activities;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.concurrent.Callable;

/**
 * Opens this app's details page in the system settings. It is used from the "don't ask again"
 * storage dialog.
 */
public final class OpenAppSettingsCallable implements Callable {
    public final ViewDocuments documents;

    public OpenAppSettingsCallable(ViewDocuments documents) {
        this.documents = documents;
    }

    @Override
    public final Object call() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a "package:" URI naming this app, so the settings screen shows this app.
        Uri uri = Uri.fromParts("package", documents.getPackageName(), null);
        intent.setData(uri);
        documents.galleryResultLauncher.launch(intent);
        return null;
    }
}
