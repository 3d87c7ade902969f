/*
 * Holds the form arguments and Boolean flow set by SheetComponentBuilder. On createViewModel it
 * builds a FormViewModel from them plus the parent component's context, plugin and resource
 * lookup.
 */
package injection;

import app.paymentsheet.di.SheetSubcomponent;

import args.FormArgs;

import kotlinx.coroutines.flow.f_2;

import ui.FormViewModel;

public final class SheetComponent implements SheetSubcomponent {
  public final PaymentSheetComponent paymentSheetComponent;

  public final FormArgs args;

  public final f_2<Boolean> booleanFlow;

  public SheetComponent(PaymentSheetComponent paymentSheetComponent,
      FormArgs argumentsHolder, f_2 booleanFlow) {
    this.paymentSheetComponent = paymentSheetComponent;
    this.args = argumentsHolder;
    this.booleanFlow = booleanFlow;
  }

  /**
   * Each call constructs a new FormViewModel from the parent's current provider values.
   */
  @Override
  public final FormViewModel createViewModel() {
    return new FormViewModel(paymentSheetComponent.context, args, paymentSheetComponent.pluginProvider.get(), paymentSheetComponent.resourceLookupProvider.get(), booleanFlow);
  }
}
