/*
 * Collects the form arguments and Boolean flow for a SheetComponent. Each setter rejects null at
 * once through Objects.requireNonNull and returns this for chaining. build checks that both values
 * were set before creating the component.
 */
package injection;

import app.paymentsheet.di.SheetSubcomponent;

import args.FormArgs;

import check.Preconditions;

import java.util.Objects;

import kotlinx.coroutines.flow.f_2;

public final class SheetComponentBuilder implements SheetSubcomponent.Builder {
  public FormArgs argumentsHolder;

  public f_2<Boolean> booleanFlow;

  public final PaymentSheetComponent paymentSheetComponent;

  public SheetComponentBuilder(PaymentSheetComponent paymentSheetComponent) {
    this.paymentSheetComponent = paymentSheetComponent;
  }

  @Override
  public final SheetSubcomponent.Builder setBooleanFlow(f_2 booleanFlow) {
    // A null flow throws NullPointerException here rather than later at build.
    this.booleanFlow = Objects.requireNonNull(booleanFlow);
    return this;
  }

  @Override
  public final SheetSubcomponent.Builder setArgs(FormArgs argumentsHolder) {
    this.argumentsHolder = Objects.requireNonNull(argumentsHolder);
    return this;
  }

  @Override
  public final SheetSubcomponent build() {
    // Guards against calling build before setArgs and setBooleanFlow. Each build creates a new
    // SheetComponent over the same parent component.
    Preconditions.checkBuilderRequirement(argumentsHolder, FormArgs.class);
    Preconditions.checkBuilderRequirement(booleanFlow, f_2.class);
    return new SheetComponent(paymentSheetComponent, argumentsHolder, booleanFlow);
  }
}
