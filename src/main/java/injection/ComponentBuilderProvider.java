/*
 * Provider whose every get() builds a new SheetComponentBuilder for the given
 * PaymentSheetComponent, so each caller configures its own sheet subcomponent.
 */
package injection;

import provider.Provider;

public final class ComponentBuilderProvider implements Provider {
  public final PaymentSheetComponent paymentSheetComponent;

  public ComponentBuilderProvider(PaymentSheetComponent paymentSheetComponent) {
    this.paymentSheetComponent = paymentSheetComponent;
  }

  @Override
  public final Object get() {
    return new injection.SheetComponentBuilder(paymentSheetComponent.paymentSheetComponent);
  }
}
