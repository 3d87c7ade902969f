/*
 * Asks for READ_EXTERNAL_STORAGE through the SOPGuidance screen's permissionLauncher; the answer
 * reaches that launcher's registered callback, and call returns null.
 */
package app.callbacks2;

import android.Manifest;

import com.calmenex.stu.module_forms.SOPGuidance;

import java.util.concurrent.Callable;

public final class RequestSopStoragePermission implements Callable<Void> {
    public final SOPGuidance guidance;

    public RequestSopStoragePermission(SOPGuidance guidance) {
        this.guidance = guidance;
    }

    @Override
    public Void call() {
        guidance.permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
        return null;
    }
}
