/*
 * When called, requests READ_EXTERNAL_STORAGE again through the profile screen's
 * permissionLauncher and returns null.
 */
package com.calmenex.stu.activities;

import android.Manifest;

import java.util.concurrent.Callable;

public final class StoragePermissionRequester implements Callable<Object> {

    public final MyProfile profile;

    public StoragePermissionRequester(MyProfile profile) {
        this.profile = profile;
    }

    public final Object call() {
        profile.permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
        return null;
    }
}
