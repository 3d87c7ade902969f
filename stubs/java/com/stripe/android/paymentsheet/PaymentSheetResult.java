// Stand-in for Stripe's PaymentSheetResult (not served): how the payment sheet stand-in f_2
// closed. It answers Canceled; Completed only when a test set it to paid; Failed is never sent.
package com.stripe.android.paymentsheet;

public abstract class PaymentSheetResult {

    PaymentSheetResult() {
    }

    public static final class Completed extends PaymentSheetResult {
    }

    public static final class Canceled extends PaymentSheetResult {
    }

    public static final class Failed extends PaymentSheetResult {
        public final Throwable error;

        public Failed(Throwable error) {
            this.error = error;
        }
    }
}
