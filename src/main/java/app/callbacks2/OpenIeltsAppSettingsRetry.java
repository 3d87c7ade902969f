/*
 * Opens this app's page in the system app-details settings through ppFileResetLauncher;
 * ResultDispatcher offers it when the storage permission can no longer be requested by a prompt.
 */
package app.callbacks2;

import android.content.Intent;
import android.net.Uri;

import com.calmenex.stu.module_forms.IeltsTestBooking;

import java.util.concurrent.Callable;

public final class OpenIeltsAppSettingsRetry implements Callable<Void> {
    public final IeltsTestBooking booking;

    public OpenIeltsAppSettingsRetry(IeltsTestBooking booking) {
        this.booking = booking;
    }

    @Override
    public Void call() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", booking.getPackageName(), null);
        intent.setData(uri);
        booking.ppFileResetLauncher.launch(intent);
        return null;
    }
}
