/*
 * Collects the application, the viewModelStoreOwner value and the sheet arguments for
 * ViewModelComponent. Each setter stores its value as given and returns this for chaining, and
 * build checks all three before constructing the component. Unlike SheetComponentBuilder, the
 * setters store null without complaint, and only build's checks look at the values.
 */
package injection;

import android.app.Application;

import androidx.lifecycle.t0_2;

import app.paymentsheet.di.ViewModelSubcomponent;

import check.Preconditions;

import sheet.SheetArgs;

public final class ViewModelComponentBuilder implements ViewModelSubcomponent.Builder {
  public Application application;

  public t0_2 viewModelStoreOwner;

  public SheetArgs args;

  public final PaymentSheetComponent paymentSheetComponent;

  public ViewModelComponentBuilder(PaymentSheetComponent paymentSheetComponent) {
    this.paymentSheetComponent = paymentSheetComponent;
  }

  @Override
  public final ViewModelSubcomponent.Builder setViewModelStoreOwner(t0_2 viewModelStoreOwner) {
    // The value is stored as viewModelStoreOwner but reaches ViewModelComponent as its
    // savedStateHandle.
    this.viewModelStoreOwner = viewModelStoreOwner;
    return this;
  }

  @Override
  public final ViewModelSubcomponent.Builder setApplication(Application application) {
    this.application = application;
    return this;
  }

  @Override
  public final ViewModelSubcomponent.Builder setArgs(SheetArgs args) {
    this.args = args;
    return this;
  }

  @Override
  public final ViewModelSubcomponent build() {
    Preconditions.checkBuilderRequirement(application, Application.class);
    Preconditions.checkBuilderRequirement(viewModelStoreOwner, t0_2.class);
    Preconditions.checkBuilderRequirement(args, SheetArgs.class);
    // The arguments follow the ViewModelComponent constructor's order: application, then
    // viewModelStoreOwner, then args.
    return new ViewModelComponent(paymentSheetComponent, application, viewModelStoreOwner, args);
  }
}
