package com.calmenex.stu.activities;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.calmenex.stu.module_forms.IeltsTestBooking;
import com.stripe.android.view.PaymentMethodsActivity;

import app.callbacks2.OpenIeltsAppSettings;
import app.callbacks2.RequestIeltsStoragePermission;
import permissions.PermissionUtils;

import java.util.ArrayList;

/**
 * Shared activity-result callback; kind picks both the host type and the result type. 0 expects a
 * ViewDocuments host and a Boolean result. 1 expects an IeltsTestBooking host and a Boolean
 * result. Any other kind expects a PaymentMethodsActivity host and a b_2 result. A mismatched host
 * throws ClassCastException.
 */
public final class PermissionPaymentResultCallback implements androidx.activity.result.ActivityResultCallback {
    private final int PERMISSION_RESULT_CALLBACK = 0;
    private final int IELTS_PERMISSION_RESULT_CALLBACK = 1;
    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity host;

    public PermissionPaymentResultCallback(androidx.appcompat.app.AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onActivityResult(Object o) {
        switch (kind) {
            case PERMISSION_RESULT_CALLBACK: {
                ViewDocuments documents = (ViewDocuments) host;
                // A null result would throw NullPointerException on unboxing.
                boolean isGranted = (Boolean) o;
                if (isGranted) {
                    // A fresh list is set before the picker opens, so earlier selections are
                    // dropped.
                    documents.selectedFiles = new ArrayList<>();
                    documents.openDocumentPicker();
                } else {
                    // If user clicks on checkbox 'Don't ask me again', app will never able to ask permission again.
                    if (!PermissionUtils.shouldShowRationale(documents)) {
                        AppEngine.showAlertDialog(documents, "storage", "Storage access denied",
                                "Last time when we were asking 'Storage' permission from you. Then you clicked on Don't ask again. Now we have no right to ask permission again. But don't worry, We have an alternate method to do this. Press Open settings -> Permissions -> Storage ->  and then click 'Allow' to grant permission. Thanks",
                                "Open settings", "Cancel",
                                new OpenAppSettingsCallable(documents));
                    }
                }
            }
            break;
            case IELTS_PERMISSION_RESULT_CALLBACK: {
                IeltsTestBooking booking = (IeltsTestBooking) host;
                boolean isGranted = (Boolean) o;
                if (isGranted) {
                    booking.adFiles = new ArrayList<>();
                    booking.openPdfPicker();
                } else if (PermissionUtils.shouldShowRationale(booking)) {
                    AppEngine.showAlertDialog(booking, "storage", "Want to update Profile Picture?",
                            "To select picture, we have to read 'Storage', without this, you can't update your profile picture. To continue, click 'Continue', then click 'Allow' when prompted by your app.",
                            "Continue", "Ask me later",
                            new RequestIeltsStoragePermission(booking));
                } else {
                    // No rationale can be shown, so the only route left is the app's settings
                    // page.
                    AppEngine.showAlertDialog(booking, "storage", "Storage access denied",
                            "Last time when we were asking 'Storage' permission from you. Then you clicked on Don't ask again. Now we have no right to ask permission again. But don't worry, We have an alternate method to do this. Press Open settings -> Permissions -> Storage ->  and then click 'Allow' to grant permission. Thanks",
                            "Open settings", "Cancel",
                            new OpenIeltsAppSettings(booking));
                }
            }
            break;
            default: {
                PaymentMethodsActivity activity = (PaymentMethodsActivity) host;
                com.stripe.android.view.b_2 result = (com.stripe.android.view.b_2) o;
                // Only b_2.c_2 results are acted on; any other result is ignored.
                if (result instanceof com.stripe.android.view.b_2.c_2) {
                    ch.q0_2 paymentMethod = ((com.stripe.android.view.b_2.c_2) result).r;
                    // A null v counts as not selected.
                    boolean isSelect = paymentMethod.v != null && paymentMethod.v.s;

                    if (isSelect) {
                        activity.B();
                        com.stripe.android.view.t_2 viewModel = activity.I();
                        ch.q0_2.e_2 payMethodEntity = paymentMethod.y;
                        // Stays null when y is null, and then nothing is posted.
                        String newlyAddedText = payMethodEntity != null ?
                                viewModel.d.getString(R.string.added,
                                        viewModel.e.a(paymentMethod.y)) : null;

                        if (newlyAddedText != null) {
                            androidx.lifecycle.MutableLiveData<String> event = viewModel.g;
                            event.setValue(newlyAddedText);
                            // The text is set first and null second, so the last value left on the
                            // event is null.
                            event.setValue(null);
                        }
                    } else {
                        activity.C(paymentMethod, -1);
                    }
                }
            }
            break;
        }
    }
}
