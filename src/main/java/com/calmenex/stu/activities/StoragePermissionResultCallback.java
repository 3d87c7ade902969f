/*
 * Receives the yes-or-no result of a storage permission request and reacts for one of three
 * screens chosen by requestType: 0 for MyProfile, 1 for GICAccount, and any other value for
 * IeltsTestBooking. A grant runs that screen's action at once: an image pick, the PDF picker, or
 * saving the test_image drawable through AppEngine.saveQrToGallery. A denial shows one of two
 * AppEngine alert dialogs. Each dialog is given a callable built for that screen from this package
 * or app.callbacks2.
 */
package com.calmenex.stu.activities;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import android.Manifest;
import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.module_forms.GICAccount;
import com.calmenex.stu.module_forms.IeltsTestBooking;

import java.util.ArrayList;

import app.callbacks2.GicAppSettingsCallable;
import app.callbacks2.GicPrimaryPermissionCallable;
import app.callbacks2.OpenIeltsAppSettingsWrite;
import app.callbacks2.RequestIeltsReadWritePermissions;

public final class StoragePermissionResultCallback implements androidx.activity.result.ActivityResultCallback {
    /**
     * Selects the branch in onActivityResult, and so fixes which subclass the activity is cast to.
     */
    public final int requestType;
    public final androidx.appcompat.app.AppCompatActivity activity;

    /**
     * The activity must match requestType, or the cast in onActivityResult() throws ClassCastException.
     */
    public StoragePermissionResultCallback(androidx.appcompat.app.AppCompatActivity activity, int requestType) {
        this.requestType = requestType;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object o) {
        // The raw callback delivers Object; a permission-request result arrives as Boolean, which
        // the if checks below unbox.
        Boolean isGranted = (Boolean) o;
        // Any value other than 0 or 1 falls to default, so an unexpected requestType is handled as
        // an IELTS booking request.
        switch (requestType) {
            case 0:
                MyProfile myProfile = (MyProfile) activity;
                // When granted, the action goes ahead at once. Otherwise the rationale check chooses between
                // a dialog that asks again and one that leads to app settings.
                if (isGranted) {
                    myProfile.pickImage();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(myProfile, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    AppEngine.showAlertDialog(myProfile, "storage", "Want to update Profile Picture?", "To select picture, we have to read 'Storage', without this, you can't update your profile picture. To continue, click 'Continue', then click 'Allow' when prompted by your app.", "Continue", "Ask me later", new StoragePermissionRequester(myProfile));
                } else {
                    AppEngine.showAlertDialog(myProfile, "storage", "Storage access denied", "Last time when we were asking 'Storage' permission from you. Then you clicked on Don't ask again. Now we have no right to ask permission again. But don't worry, We have an alternate method to do this. Press Open settings -> Permissions -> Storage ->  and then click 'Allow' to grant permission. Thanks", "Open settings", "Cancel", new AppSettingsOpener(myProfile));
                }
                break;
            case 1:
                GICAccount gicAccount = (GICAccount) activity;
                if (isGranted) {
                    // A new empty pdfFiles list is assigned before the picker opens, so each grant
                    // starts with no selected files.
                    gicAccount.pdfFiles = new ArrayList<>();
                    gicAccount.openPdfPicker();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(gicAccount, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    AppEngine.showAlertDialog(gicAccount, "storage", "Want to update Profile Picture?", "To select picture, we have to read 'Storage', without this, you can't update your profile picture. To continue, click 'Continue', then click 'Allow' when prompted by your app.", "Continue", "Ask me later", new GicPrimaryPermissionCallable(gicAccount));
                } else {
                    // A false rationale after a denial means the system will not prompt again, so
                    // this dialog points to app settings instead.
                    AppEngine.showAlertDialog(gicAccount, "storage", "Storage access denied", "Last time when we were asking 'Storage' permission from you. Then you clicked on Don't ask again. Now we have no right to ask permission again. But don't worry, We have an alternate method to do this. Press Open settings -> Permissions -> Storage ->  and then click 'Allow' to grant permission. Thanks", "Open settings", "Cancel", new GicAppSettingsCallable(gicAccount));
                }
                break;
            default:
                IeltsTestBooking booking = (IeltsTestBooking) activity;
                if (isGranted) {
                    // The drawable is read from resources with ContextCompat and passed straight
                    // to saveQrToGallery.
                    AppEngine.saveQrToGallery(booking, ContextCompat.getDrawable(booking, R.drawable.test_image));
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(booking, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    AppEngine.showAlertDialog(booking, "storage", "Want to update Profile Picture?", "To select picture, we have to read 'Storage', without this, you can't update your profile picture. To continue, click 'Continue', then click 'Allow' when prompted by your app.", "Continue", "Ask me later", new RequestIeltsReadWritePermissions(booking));
                } else {
                    AppEngine.showAlertDialog(booking, "storage", "Storage access denied", "Last time when we were asking 'Storage' permission from you. Then you clicked on Don't ask again. Now we have no right to ask permission again. But don't worry, We have an alternate method to do this. Press Open settings -> Permissions -> Storage ->  and then click 'Allow' to grant permission. Thanks", "Open settings", "Cancel", new OpenIeltsAppSettingsWrite(booking));
                }
                break;
        }
    }
}
