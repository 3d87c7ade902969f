/*
 * Opens the system app-details settings screen for this app when called, launching it through the
 * upload screen's galleryLauncher; call returns null.
 */
package com.calmenex.stu.activities;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.concurrent.Callable;

public final class AppSettingsLauncher implements Callable {
    public final UploadDocuments documents;

    public AppSettingsLauncher(UploadDocuments screen) {
        documents = screen;
    }

    @Override
    public Object call() {
        Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The URI has the form package:<this app's package name>, which the settings action uses
        // to pick which app's details to show.
        Uri uri = Uri.fromParts("package", documents.getPackageName(), null);
        settingsIntent.setData(uri);
        documents.galleryLauncher.launch(settingsIntent);
        return null;
    }
}
