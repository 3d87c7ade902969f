/*
 * Opens the system app-details settings screen for this app through the basic-information screen's
 * settingsReturnLauncher. PermissionResultHandler gives it to the dialog shown when storage access
 * is denied and no rationale may be shown.
 */
package com.calmenex.stu.activities;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.concurrent.Callable;

public final class BasicInfoAppSettingsOpener implements Callable<Object> {

    public final BasicInformation information;

    public BasicInfoAppSettingsOpener(BasicInformation information) {
        this.information = information;
    }

    public final Object call() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", information.getPackageName(), null);
        intent.setData(uri);
        information.settingsReturnLauncher.launch(intent);
        return null;
    }
}
