/*
 * Holds the root component from construction plus a parent component and a lifecycle owner, and
 * turns the three into a WebinarFragment.
 */
package app.paymentsheet.di;

/**
 * Builder for {@link WebinarFragment}; both the parent component and the
 * lifecycle owner are required by {@link #buildViewModelComponent()}.
 */
public final class ViewModelComponentBuilder
        implements ViewModelComponentBuilderContract {

    public final PaymentSheetRootComponent component;

    public ParentComponent parentComponent;
    public androidx.lifecycle.t0_2 lifecycleOwner;

    public ViewModelComponentBuilder(
            final PaymentSheetRootComponent component
    ) {
        this.component = component;
    }

    @Override
    public ViewModelComponentBuilder setParentComponent(
            final ParentComponent parentComponent
    ) {
        // Stores the value as given and returns this for chaining; a later call replaces it.
        this.parentComponent = parentComponent;
        return this;
    }

    public WebinarFragment buildViewModelComponent() {
        // Both fields are passed with their classes to e2.l_2.c before the WebinarFragment is
        // created; each call makes a new one from the current field values.
        e2.l_2.c(
                this.parentComponent,
                ParentComponent.class
        );
        e2.l_2.c(
                this.lifecycleOwner,
                androidx.lifecycle.t0_2.class
        );
        return new WebinarFragment(
                this.component,
                this.parentComponent,
                this.lifecycleOwner
        );
    }
}
