// Stand-in for Stripe's PaymentLauncherViewModel (not served) under its R8 name
// com.stripe.android.payments.paymentlauncher.b_2; ResultDispatcher launches g in its scope.
package com.stripe.android.payments.paymentlauncher;

import androidx.lifecycle.ViewModel;

public class b_2 extends ViewModel {
}
