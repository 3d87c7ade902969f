/*
 * Requests READ_EXTERNAL_STORAGE through the GIC form's pdfPermissionLauncher.
 */
package app.callbacks2;

import android.Manifest;

import com.calmenex.stu.module_forms.GICAccount;

import java.util.concurrent.Callable;

/**
 * Launches the first storage-permission request from GIC Account.
 */
public final class GicPrimaryPermissionCallable implements Callable<Object> {

    public final GICAccount account;

    public GicPrimaryPermissionCallable(GICAccount account) {
        this.account = account;
    }

    @Override
    public Object call() {
        // The grant result goes to the callback registered with pdfPermissionLauncher, not to this
        // callable, which returns null.
        account.pdfPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
        return null;
    }
}
