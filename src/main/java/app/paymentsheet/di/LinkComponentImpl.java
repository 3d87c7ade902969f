/*
 * Holds the root component, config and state flow fixed at construction, and turns them into a
 * LinkViewModelImpl on request.
 */
package app.paymentsheet.di;

import ci.LinkConfig;
import yh.LinkViewModelImpl;

/** Creates the link view model from the root component's providers. */
public final class LinkComponentImpl implements LinkComponent {

    public final PaymentSheetRootComponent component;

    public final kotlinx.coroutines.flow.f_2<Boolean> stateFlow;

    public final LinkConfig linkConfig;

    public LinkComponentImpl(
            PaymentSheetRootComponent component,
            LinkConfig linkConfig,
            kotlinx.coroutines.flow.f_2 stateFlow
    ) {
        super();
        this.component = component;
        this.linkConfig = linkConfig;
        this.stateFlow = stateFlow;
    }

    @Override
    public LinkViewModelImpl createLinkViewModel() {
        // Each call makes a new view model and calls get() on the root's paymentMethodProvider and
        // linkAccountProvider at that moment, so those two lookups repeat on every call.
        return new LinkViewModelImpl(
                component.application,
                linkConfig,
                component.paymentMethodProvider.get(),
                component.linkAccountProvider.get(),
                stateFlow
        );
    }
}
