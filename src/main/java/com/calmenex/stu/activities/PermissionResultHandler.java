/*
 * Receives permission-request results for several screens. The kind fixed at construction chooses
 * the screen, and owner is cast to that screen's class. Kinds 0 to 3 expect a Boolean grant
 * result: when granted, that screen's picker opens; when denied, a dialog offers to ask again or
 * to open app settings. Any other kind treats owner as Stripe's browser launcher activity and
 * finishes it without reading the input. A kind that does not match owner's class makes the cast
 * throw ClassCastException.
 */
package com.calmenex.stu.activities;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.module_forms.GICAccount;
import com.calmenex.stu.module_forms.SOPGuidance;
import com.stripe.android.payments.StripeBrowserLauncherActivity;

import app.callbacks2.GicOpenSettingsCallable;
import app.callbacks2.GicSecondaryPermissionCallable;
import app.callbacks2.OpenSopAppSettings;
import app.callbacks2.RequestSopStoragePermission;
import permissions.PermissionUtils;

import java.util.ArrayList;

public final class PermissionResultHandler implements androidx.activity.result.ActivityResultCallback {

    /**
     * Selects the branch in onActivityResult: 0 is BasicInformation, 1 is UploadDocuments, 2 is
     * GICAccount, 3 is SOPGuidance, and any other value is StripeBrowserLauncherActivity.
     */
    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity owner;

    public PermissionResultHandler(androidx.appcompat.app.AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object input) {

        switch (kind) {

            case 0: {
                BasicInformation activity = (BasicInformation) owner;
                // The cast and the unboxing both assume a non-null Boolean result; a null input
                // would throw NullPointerException.
                boolean isGranted = (boolean) input;

                if (isGranted) {
                    activity.launchImagePicker();
                } else {
                    // When the rationale check returns true, the dialog's action asks for the
                    // permission again. When it returns false, the action opens the app-details
                    // settings, matching the dialog text saying the prompt can no longer be shown.
                    boolean shouldAsk = PermissionUtils.shouldShowRationale(activity);
                    if (shouldAsk) {
                        AppEngine.showAlertDialog(activity, "storage", "Want to update Profile Picture?",
                                "To select picture, we have to read 'Storage', without this, you can't update your profile picture. To continue, click 'Continue', then click 'Allow' when prompted by your app.",
                                "Continue", "Ask me later", new BasicInfoStoragePermissionRequester(activity));
                    } else {
                        AppEngine.showAlertDialog(activity, "storage", "Storage access denied",
                                "Last time when we were asking 'Storage' permission from you. Then you clicked on Don't ask again. Now we have no right to ask permission again. But don't worry, We have an alternate method to do this. Press Open settings -> Permissions -> Storage ->  and then click 'Allow' to grant permission. Thanks",
                                "Open settings", "Cancel", new BasicInfoAppSettingsOpener(activity));
                    }
                }
            }
            // Each case ends in break, so one result never runs another screen's cast.
            break;

            case 1: {
                UploadDocuments activity = (UploadDocuments) owner;
                boolean isGranted = (boolean) input;

                if (isGranted) {
                    // A fresh list replaces the earlier selection before the document picker
                    // opens.
                    activity.selectedFiles = new ArrayList<>();
                    activity.launchDocumentPicker();
                } else {
                    boolean shouldAsk = PermissionUtils.shouldShowRationale(activity);
                    // In this case, a dialog appears only when no rationale may be shown, and its
                    // action opens settings through AppSettingsLauncher.
                    if (!shouldAsk) {
                        AppEngine.showAlertDialog(activity, "storage", "Storage access denied",
                                "Last time when we were asking 'Storage' permission from you. Then you clicked on Don't ask again. Now we have no right to ask permission again. But don't worry, We have an alternate method to do this. Press Open settings -> Permissions -> Storage ->  and then click 'Allow' to grant permission. Thanks",
                                "Open settings", "Cancel", new AppSettingsLauncher(activity));
                    }
                }
            }
            break;

            case 2: {
                GICAccount activity = (GICAccount) owner;
                // In this case and in case 3, the result is cast to Boolean and unboxed by the if.
                Boolean isGranted = (Boolean) input;

                if (isGranted) {
                    // The image list is reset before the picker opens, so earlier picks are
                    // dropped.
                    activity.imageFiles = new ArrayList<>();
                    activity.openImagePicker();
                } else {
                    boolean shouldAsk = PermissionUtils.shouldShowRationale(activity);
                    if (shouldAsk) {
                        AppEngine.showAlertDialog(activity, "storage", "Want to update Profile Picture?",
                                "To select picture, we have to read 'Storage', without this, you can't update your profile picture. To continue, click 'Continue', then click 'Allow' when prompted by your app.",
                                "Continue", "Ask me later", new GicSecondaryPermissionCallable(activity));
                    } else {
                        AppEngine.showAlertDialog(activity, "storage", "Storage access denied",
                                "Last time when we were asking 'Storage' permission from you. Then you clicked on Don't ask again. Now we have no right to ask permission again. But don't worry, We have an alternate method to do this. Press Open settings -> Permissions -> Storage ->  and then click 'Allow' to grant permission. Thanks",
                                "Open settings", "Cancel", new GicOpenSettingsCallable(activity));
                    }
                }
            }
            break;

            case 3: {
                SOPGuidance activity = (SOPGuidance) owner;
                Boolean isGranted = (Boolean) input;

                if (isGranted) {
                    // The selected-files list is reset the same way before the file picker opens.
                    activity.selectedFiles = new ArrayList<>();
                    activity.openFilePicker();
                } else {
                    boolean shouldAsk = PermissionUtils.shouldShowRationale(activity);
                    if (shouldAsk) {
                        AppEngine.showAlertDialog(activity, "storage", "Want to update Profile Picture?",
                                "To select picture, we have to read 'Storage', without this, you can't update your profile picture. To continue, click 'Continue', then click 'Allow' when prompted by your app.",
                                "Continue", "Ask me later", new RequestSopStoragePermission(activity));
                    } else {
                        AppEngine.showAlertDialog(activity, "storage", "Storage access denied",
                                "Last time when we were asking 'Storage' permission from you. Then you clicked on Don't ask again. Now we have no right to ask permission again. But don't worry, We have an alternate method to do this. Press Open settings -> Permissions -> Storage ->  and then click 'Allow' to grant permission. Thanks",
                                "Open settings", "Cancel", new OpenSopAppSettings(activity));
                    }
                }
            }
            break;

            default: {
                // Here the result is not read; it is used only to close the Stripe launcher
                // activity.
                StripeBrowserLauncherActivity activity = (StripeBrowserLauncherActivity) owner;
                activity.finish();
            }
        }
    }
}
