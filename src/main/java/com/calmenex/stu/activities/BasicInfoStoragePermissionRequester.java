/*
 * When called, requests READ_EXTERNAL_STORAGE again through the basic-information screen's
 * permissionLauncher. PermissionResultHandler supplies it as the action of its storage rationale
 * dialog.
 */
package com.calmenex.stu.activities;

import android.Manifest;

import java.util.concurrent.Callable;

public final class BasicInfoStoragePermissionRequester implements Callable<Object> {

    public final BasicInformation information;

    public BasicInfoStoragePermissionRequester(BasicInformation information) {
        this.information = information;
    }

    public final Object call() {
        information.permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);

        return null;
    }
}
