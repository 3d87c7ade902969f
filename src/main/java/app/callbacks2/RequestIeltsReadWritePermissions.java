/*
 * Asks for WRITE_EXTERNAL_STORAGE through the booking screen's qrStoragePermissionLauncher; the
 * grant or denial arrives as a Boolean in that launcher's callback, not in this call, which always
 * returns null.
 */
package app.callbacks2;

import android.Manifest;

import com.calmenex.stu.module_forms.IeltsTestBooking;

import java.util.concurrent.Callable;

public final class RequestIeltsReadWritePermissions implements Callable<Void> {
    public final IeltsTestBooking booking;

    public RequestIeltsReadWritePermissions(IeltsTestBooking booking) {
        this.booking = booking;
    }

    @Override
    public Void call() {
        booking.qrStoragePermissionLauncher.launch(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
        return null;
    }
}
