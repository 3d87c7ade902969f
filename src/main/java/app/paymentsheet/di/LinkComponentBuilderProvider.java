package app.paymentsheet.di;

/**
 * Supplies a new {@link ViewModelComponentBuilder} bound to the root component.
 */
public final class LinkComponentBuilderProvider
        implements dk.a_2 {
    public final PaymentSheetRootComponent component;

    public LinkComponentBuilderProvider(PaymentSheetRootComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Returns a new builder on every call, so builder state is never shared between callers.
        return new ViewModelComponentBuilder(component.self);
    }
}
