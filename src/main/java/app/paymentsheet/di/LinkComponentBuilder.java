/*
 * Collects a LinkConfig and a Boolean state flow through chained setters, then build() hands both,
 * with the root component given at construction, to a new LinkComponentImpl.
 */
package app.paymentsheet.di;

import java.util.Objects;

import ci.LinkConfig;

/**
 * Builder for {@link LinkComponentImpl}; both the configuration and the state flow
 * are required.
 */
public final class LinkComponentBuilder
        implements LinkComponent.Builder {

    public LinkConfig linkConfig;
    public kotlinx.coroutines.flow.f_2<Boolean> stateFlow;
    public final PaymentSheetRootComponent component;

    public LinkComponentBuilder(PaymentSheetRootComponent component) {
        this.component = component;
    }

    @Override
    public LinkComponent.Builder setLinkConfig(
            LinkConfig configuration
    ) {
        // requireNonNull throws NullPointerException here, so a null config fails at the setter
        // rather than later in build().
        Objects.requireNonNull(configuration);
        this.linkConfig = configuration;
        return this;
    }

    @Override
    public LinkComponent.Builder setStateFlow(
            kotlinx.coroutines.flow.f_2 state
    ) {
        Objects.requireNonNull(state);
        this.stateFlow = state;
        return this;
    }

    @Override
    public LinkComponent build() {
        // Each field is passed with its class to e2.l_2.c before construction; every build() call
        // returns a fresh LinkComponentImpl made from the current field values.
        e2.l_2.c(linkConfig, LinkConfig.class);
        e2.l_2.c(stateFlow, kotlinx.coroutines.flow.f_2.class);
        return new LinkComponentImpl(
                component,
                linkConfig,
                stateFlow
        );
    }
}
