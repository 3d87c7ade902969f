/*
 * Provider whose get() returns a new ViewModelComponentBuilder on every call, reaching the
 * component through its self-referencing field.
 */
package injection;

import provider.Provider;

public final class ViewModelBuilderProvider implements Provider {
  public final PaymentSheetComponent paymentSheetComponent;

  public ViewModelBuilderProvider(PaymentSheetComponent paymentSheetComponent) {
    this.paymentSheetComponent = paymentSheetComponent;
  }

  @Override
  public final Object get() {
    return new injection.ViewModelComponentBuilder(paymentSheetComponent.paymentSheetComponent);
  }
}
