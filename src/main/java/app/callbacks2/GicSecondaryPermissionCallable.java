/*
 * Requests READ_EXTERNAL_STORAGE through the GIC form's imagePermissionLauncher.
 */
package app.callbacks2;

import android.Manifest;

import com.calmenex.stu.module_forms.GICAccount;

import java.util.concurrent.Callable;

/**
 * Launches the second storage-permission request from GIC Account.
 */
public final class GicSecondaryPermissionCallable implements Callable<Object> {

    public final GICAccount account;

    public GicSecondaryPermissionCallable(GICAccount account) {
        this.account = account;
    }

    @Override
    public Object call() {
        // The grant result reaches the callback registered with imagePermissionLauncher; this
        // callable just returns null.
        account.imagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
        return null;
    }
}
