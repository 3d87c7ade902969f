// Stand-in for Stripe's PaymentMethodsActivity (not served), with the members
// PermissionPaymentResultCallback calls after a payment method was added: B(), I() (its view model)
// and C(method, resultCode). No app screen starts it; it is here so that callback compiles.
package com.stripe.android.view;

import androidx.appcompat.app.AppCompatActivity;

public class PaymentMethodsActivity extends AppCompatActivity {

    private t_2 viewModel;

    /** Refreshes the list of payment methods; the stand-in keeps no list. */
    public void B() {
    }

    /** The screen's view model. */
    public t_2 I() {
        if (viewModel == null) {
            viewModel = new t_2(getResources());
        }
        return viewModel;
    }

    /** Finishes with the given result code once a payment method was chosen. */
    public void C(ch.q0_2 paymentMethod, int resultCode) {
        setResult(resultCode);
        finish();
    }
}
