/*
 * Opens the system app-details settings page for this package through the GIC form's
 * imageResultLauncher.
 */
package app.callbacks2;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.calmenex.stu.module_forms.GICAccount;

import java.util.concurrent.Callable;

/**
 * Opens the application settings page from GIC Account.
 */
public final class GicOpenSettingsCallable implements Callable<Object> {

    public final GICAccount account;

    public GicOpenSettingsCallable(GICAccount account) {
        this.account = account;
    }

    @Override
    public Object call() {
        Intent appSettingIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        appSettingIntent.setData(Uri.fromParts("package", account.getPackageName(), null));
        // Going through the result launcher lets the form's registered callback run once the user
        // comes back from settings.
        account.imageResultLauncher.launch(appSettingIntent);
        return null;
    }
}
