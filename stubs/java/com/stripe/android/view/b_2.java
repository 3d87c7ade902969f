// Stand-in for Stripe's add-payment-method result (not served) under its R8 name
// com.stripe.android.view.b_2, as PermissionPaymentResultCallback reads it: c_2 is a success that
// carries the new payment method in r.
package com.stripe.android.view;

public abstract class b_2 {

    b_2() {
    }

    public static final class c_2 extends b_2 {
        public final ch.q0_2 r;

        public c_2(ch.q0_2 paymentMethod) {
            this.r = paymentMethod;
        }
    }
}
