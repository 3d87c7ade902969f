// Stand-in for Stripe's PaymentSheetResultCallback (not served): gets the result of the payment
// sheet stand-in f_2 (app.callbacks.ActionRunnable implements it).
package com.stripe.android.paymentsheet;

public interface PaymentSheetResultCallback {
    void onPaymentSheetResult(PaymentSheetResult paymentSheetResult);
}
