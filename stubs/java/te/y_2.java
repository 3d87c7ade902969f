// Stand-in for Stripe's PaymentConfiguration (not served) under its R8 name te.y_2, as
// PaymentIntentCallback uses it: the static instance t, built from the publishable key and an
// account id, and the preferences store b_2 (field a) that keeps the key.
package te;

import android.content.Context;
import android.content.SharedPreferences;

public final class y_2 {

    /** The configuration in use. */
    public static y_2 t;

    public final String a;
    public final String b;

    public y_2(String publishableKey, String stripeAccountId) {
        this.a = publishableKey;
        this.b = stripeAccountId;
    }

    /** The preferences that keep the configuration between launches. */
    public static final class b_2 {
        public final SharedPreferences a;

        public b_2(Context context) {
            this.a = context.getSharedPreferences("PaymentConfiguration", Context.MODE_PRIVATE);
        }
    }
}
