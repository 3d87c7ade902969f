package app.paymentsheet.di;

/**
 * Supplies a new {@link LinkComponentBuilder} bound to the root component.
 */
public final class LinkComponentBuilderFactory
        implements dk.a_2 {
    public final PaymentSheetRootComponent component;

    public LinkComponentBuilderFactory(PaymentSheetRootComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Returns a new builder on every call, so builder state is never shared between callers.
        return new LinkComponentBuilder(component.self);
    }
}
