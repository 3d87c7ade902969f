// Stand-in for Stripe's PaymentSheet (not served) under its R8 name f_2, as ApplicationsActiveFragment
// and PaymentIntentCallback use it: new f_2(fragment, callback), then a.a(paymentIntent, null)
// presents the sheet for a payment intent. This is a billing stand-in: there is no payment
// service, so presenting the sheet answers unpaid. The sheet closes as cancelled and the callback
// gets PaymentSheetResult.Canceled, posted to the main thread as a closing sheet would deliver it.
// Only a test in this package can make it answer paid, through the package-private field
// paidForTests.
package com.stripe.android.paymentsheet;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

public final class f_2 {

    /** Set by tests only (same package, under src/test): true makes the sheet answer Completed. */
    static boolean paidForTests;

    /** Presents the sheet. */
    public final Launcher a;

    public f_2(Fragment fragment, PaymentSheetResultCallback callback) {
        this.a = new Launcher(callback);
    }

    /** The sheet's launcher: a(mode, configuration) presents it. */
    public static final class Launcher {
        private final PaymentSheetResultCallback callback;
        private final Handler handler = new Handler(Looper.getMainLooper());

        Launcher(PaymentSheetResultCallback callback) {
            this.callback = callback;
        }

        public void a(i_2 mode, g configuration) {
            final PaymentSheetResult result = paidForTests
                    ? new PaymentSheetResult.Completed() : new PaymentSheetResult.Canceled();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onPaymentSheetResult(result);
                }
            });
        }
    }

    /** What the sheet is presented for (InitializationMode). */
    public abstract static class i_2 {

        /** A payment intent, by its client secret. */
        public static final class b_2 extends i_2 {
            public final String a;

            public b_2(String clientSecret) {
                this.a = clientSecret;
            }
        }
    }

    /** The sheet's configuration; PaymentIntentCallback passes none (null). */
    public static final class g {
    }
}
