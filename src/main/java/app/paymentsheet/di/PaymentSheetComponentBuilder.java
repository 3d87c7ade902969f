/*
 * Gathers a configuration, an Application and a lifecycle owner through chained setters, then
 * creates a PaymentSheetComponentImpl over the PaymentSheetComponent given at construction.
 */
package app.paymentsheet.di;

import android.app.Application;
import sh.PaymentSheetConfig;

/**
 * Builder for {@link PaymentSheetComponentImpl}; the application, the lifecycle owner
 * and the configuration must all be set before {@link #build()}.
 */
public final class PaymentSheetComponentBuilder
    implements ShortlistMatchPredicate.Builder {

    public final PaymentSheetComponent paymentsheetComponent;

    public PaymentSheetConfig config;

    public Application application;

    public androidx.lifecycle.t0_2 lifecycleOwner;

    public PaymentSheetComponentBuilder(final PaymentSheetComponent paymentsheetComponent) {
        super();
        this.paymentsheetComponent = paymentsheetComponent;
    }

    @Override
    public ShortlistMatchPredicate.Builder setConfig(final PaymentSheetConfig config) {
        // Setters store values as given, with no checks of their own; calling one again simply
        // replaces the earlier value.
        this.config = config;
        return this;
    }

    @Override
    public ShortlistMatchPredicate.Builder setApplication(final Application application) {
        this.application = application;
        return this;
    }

    @Override
    public ShortlistMatchPredicate.Builder setLifecycleOwner(final androidx.lifecycle.t0_2 lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        return this;
    }

    @Override
    public ShortlistMatchPredicate build() {
        // Each field is passed with its class to e2.l_2.c, then all three go into a new
        // PaymentSheetComponentImpl in the order its constructor expects; each call builds a fresh
        // one.
        e2.l_2.c(this.application, Application.class);
        e2.l_2.c(this.lifecycleOwner, androidx.lifecycle.t0_2.class);
        e2.l_2.c(this.config, PaymentSheetConfig.class);
        return new PaymentSheetComponentImpl(this.paymentsheetComponent, this.application, this.lifecycleOwner, this.config);
    }
}
