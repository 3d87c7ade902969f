/*
 * Asks for READ_EXTERNAL_STORAGE through the booking screen's adStoragePermissionLauncher; the
 * answer goes to that launcher's registered callback, and call itself returns null.
 */
package app.callbacks2;

import android.Manifest;

import com.calmenex.stu.module_forms.IeltsTestBooking;

import java.util.concurrent.Callable;

public final class RequestIeltsStoragePermission implements Callable<Void> {
    public final IeltsTestBooking booking;

    public RequestIeltsStoragePermission(IeltsTestBooking booking) {
        this.booking = booking;
    }

    @Override
    public Void call() {
        booking.adStoragePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
        return null;
    }
}
