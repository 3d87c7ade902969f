/*
 * Opens this app's page in the system app-details settings through the SOPGuidance screen's
 * resetLauncher, so the result returns to the callback registered on that launcher.
 */
package app.callbacks2;

import android.content.Intent;
import android.net.Uri;

import com.calmenex.stu.module_forms.SOPGuidance;

import java.util.concurrent.Callable;

public final class OpenSopAppSettings implements Callable<Void> {
    public final SOPGuidance guidance;

    public OpenSopAppSettings(SOPGuidance guidance) {
        this.guidance = guidance;
    }

    @Override
    public Void call() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", guidance.getPackageName(), null);
        intent.setData(uri);
        guidance.resetLauncher.launch(intent);
        return null;
    }
}
