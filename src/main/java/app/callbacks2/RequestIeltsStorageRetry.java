/*
 * Asks again for READ_EXTERNAL_STORAGE through ppStoragePermissionLauncher; ResultDispatcher
 * passes this to the rationale dialog after a denial that may still be re-asked.
 */
package app.callbacks2;

import android.Manifest;

import com.calmenex.stu.module_forms.IeltsTestBooking;

import java.util.concurrent.Callable;

public final class RequestIeltsStorageRetry implements Callable<Void> {
    public final IeltsTestBooking booking;

    public RequestIeltsStorageRetry(IeltsTestBooking booking) {
        this.booking = booking;
    }

    @Override
    public Void call() {
        booking.ppStoragePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
        return null;
    }
}
