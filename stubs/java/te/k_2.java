// Stand-in for a Stripe data repository (not served) under its R8 name te.k_2, as
// PaymentIntentCallback uses it: created with a context and a coroutine dispatcher, b() refreshes
// its data from Stripe's servers. There are no Stripe servers here, so there is nothing to refresh.
package te;

import android.content.Context;

import kotlin.coroutines.CoroutineContext;

public final class k_2 {

    public final Context a;
    public final CoroutineContext b;

    public k_2(Context context, CoroutineContext workContext) {
        this.a = context;
        this.b = workContext;
    }

    /** Refreshes the data: nothing to fetch without Stripe's servers. */
    public void b() {
    }
}
