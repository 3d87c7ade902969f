// Stand-in for Stripe's payment-methods view model (not served) under its R8 name
// com.stripe.android.view.t_2, with the fields PermissionPaymentResultCallback uses: d, the
// resources; e, which names a card (e.a(card)); g, the message shown to the user.
package com.stripe.android.view;

import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;

public final class t_2 {

    public final Resources d;
    public final CardName e = new CardName();
    public final MutableLiveData<String> g = new MutableLiveData<>();

    public t_2(Resources resources) {
        this.d = resources;
    }

    /** Names a card as its brand and last four digits. */
    public static final class CardName {
        public String a(ch.q0_2.e_2 card) {
            return card.a + " " + card.b;
        }
    }
}
