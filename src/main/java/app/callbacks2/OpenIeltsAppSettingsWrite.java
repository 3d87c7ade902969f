/*
 * Sends the user to this app's page in system settings using the booking screen's qrSaveLauncher,
 * so whatever callback that launcher registered gets the result when the user comes back.
 */
package app.callbacks2;

import android.content.Intent;
import android.net.Uri;

import com.calmenex.stu.module_forms.IeltsTestBooking;

import java.util.concurrent.Callable;

public final class OpenIeltsAppSettingsWrite implements Callable<Void> {
    public final IeltsTestBooking booking;

    public OpenIeltsAppSettingsWrite(IeltsTestBooking booking) {
        this.booking = booking;
    }

    @Override
    public Void call() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", booking.getPackageName(), null);
        intent.setData(uri);
        booking.qrSaveLauncher.launch(intent);
        return null;
    }
}
