/*
 * Opens the system app-details settings screen for this app by handing an
 * ACTION_APPLICATION_DETAILS_SETTINGS intent to the profile screen's settingsLauncher, then
 * returns null.
 */
package com.calmenex.stu.activities;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.concurrent.Callable;

public final class AppSettingsOpener implements Callable<Object> {

    public final MyProfile profile;

    public AppSettingsOpener(MyProfile profile) {
        this.profile = profile;
    }

    public final Object call() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package-scheme URI names this app, so settings shows this app's own details page.
        Uri uri = Uri.fromParts("package", profile.getPackageName(), null);
        intent.setData(uri);
        profile.settingsLauncher.launch(intent);
        return null;
    }
}
