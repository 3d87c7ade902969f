/*
 * Keeps the parent PaymentSheetComponent with the Application, lifecycle owner and configuration
 * from its builder, and combines them with the parent's provider values into a new e_2 on request.
 */
package app.paymentsheet.di;

import android.app.Application;
import sh.PaymentSheetConfig;

/** Creates the payment sheet view model from the parent component's providers. */
public final class PaymentSheetComponentImpl implements ShortlistMatchPredicate {

    public final PaymentSheetComponent component;

    public final Application application;

    public final androidx.lifecycle.t0_2 lifecycleOwner;

    public final PaymentSheetConfig config;

    public PaymentSheetComponentImpl(
            final PaymentSheetComponent component,
            final Application application,
            final androidx.lifecycle.t0_2 lifecycleOwner,
            final PaymentSheetConfig config) {
        super();
        this.component = component;
        this.config = config;
        this.application = application;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public com.stripe.android.paymentsheet.e_2 createPaymentSheetViewModel() {
        // The ten arguments are positional, so their order is the contract with e_2's constructor;
        // seven get() calls on parent providers run on every call, six as direct arguments and
        // one, linkAccountProvider, inside a new b_2 built with the lifecycle owner, which is also
        // passed directly.
        return new com.stripe.android.paymentsheet.e_2(
                this.config,
                this.component.viewModelFactoryProvider.get(),
                this.component.viewModelProvider.get(),
                this.component.pendingResultProvider.get(),
                this.component.lifecycleProvider.get(),
                this.application,
                this.component.linkStateProvider.get(),
                this.component.paymentMethodProvider.get(),
                this.lifecycleOwner,
                new com.stripe.android.paymentsheet.b_2(this.component.linkAccountProvider.get(), this.lifecycleOwner));
    }
}
