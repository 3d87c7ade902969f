// Stand-in for the coroutine block of Stripe's PaymentLauncherViewModel (not served) under its R8
// name com.stripe.android.payments.paymentlauncher.g, which ResultDispatcher launches with a payment
// flow result. This is billing: there is no payment service, so the block reports no payment.
package com.stripe.android.payments.paymentlauncher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class g implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final b_2 viewModel;
    public final gh.c_2 result;

    public g(b_2 viewModel, gh.c_2 result, Continuation<? super g> completion) {
        this.viewModel = viewModel;
        this.result = result;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
