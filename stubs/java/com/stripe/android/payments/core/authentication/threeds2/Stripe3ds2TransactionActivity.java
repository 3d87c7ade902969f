// Stand-in for Stripe's Stripe3ds2TransactionActivity (not served), with the one member
// ResultDispatcher calls: B(result), which ends the 3DS2 challenge screen with its result. No app
// screen starts it; it is here so that ResultDispatcher compiles.
package com.stripe.android.payments.core.authentication.threeds2;

import androidx.appcompat.app.AppCompatActivity;

public class Stripe3ds2TransactionActivity extends AppCompatActivity {

    /** Finishes with the challenge result. */
    public void B(gh.c_2 result) {
        setResult(RESULT_OK);
        finish();
    }
}
