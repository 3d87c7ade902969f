/*
 * Routes an activity result to one of three handlers chosen by kind, casting target and the result
 * object to the types that handler needs. Kind 0 handles a storage permission answer for the
 * booking screen. Kind 1 passes the result to a Stripe 3DS2 transaction activity. Any other kind
 * starts a coroutine for a payment launcher target.
 */
package app.callbacks2;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.module_forms.IeltsTestBooking;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity;

import app.util.AppUtils;
import permissions.PermissionUtils;
import gh.c_2;

import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;

public final class ResultDispatcher implements ActivityResultCallback {
    public final int kind;
    public final Object target;
    /**
     * kind and target must agree, because a target of the wrong class for its kind fails with
     * ClassCastException when a result arrives.
     */
    public ResultDispatcher(int k, Object t) { kind = k; target = t; }

    @Override
    public final void onActivityResult(Object obj) {
        switch (kind) {
            case 0 -> {
                var booking = (IeltsTestBooking) target;
                Boolean granted = (Boolean) obj;
                // When permission is granted, ppFiles is replaced with a new empty list before the
                // image picker opens.
                if (granted) {
                    booking.ppFiles = new ArrayList<>();
                    booking.openImagePicker();
                } else if (PermissionUtils.shouldShowRationale(booking)) {
                    AppEngine.showAlertDialog(booking, "storage", "Want to update Profile Picture?",
                            "To select picture, we have to read 'Storage', without this, you can't update your profile picture. To continue, click 'Continue', then click 'Allow' when prompted by your app.",
                            "Continue", "Ask me later", new RequestIeltsStorageRetry(booking));
                } else {
                    AppEngine.showAlertDialog(booking, "storage", "Storage access denied",
                            "Last time when we were asking 'Storage' permission from you. Then you clicked on Don't ask again. Now we have no right to ask permission again. But don't worry, We have an alternate method to do this. Press Open settings -> Permissions -> Storage ->  and then click 'Allow' to grant permission. Thanks", "Open settings", "Cancel", new OpenIeltsAppSettingsRetry(booking));
                }
            }
            case 1 -> {
                var transactionActivity = (Stripe3ds2TransactionActivity) target;
                c_2 r = (c_2) obj;
                transactionActivity.B(r);
            }
            default -> {
                var paymentLauncherModel = (com.stripe.android.payments.paymentlauncher.b_2) target;
                c_2 r = (c_2) obj;
                // The scope comes from AppUtils.getViewModelCoroutineScope for the target, and the
                // coroutine is scheduled at once with an empty context.
                kotlinx.coroutines.BuildersKt.launch(AppUtils.getViewModelCoroutineScope(paymentLauncherModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new com.stripe.android.payments.paymentlauncher.g(paymentLauncherModel, r, null));
            }
        }
    }
}
