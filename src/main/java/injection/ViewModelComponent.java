/*
 * Holds the application, saved-state handle and sheet arguments from ViewModelComponentBuilder,
 * and builds the payment sheet view model on createViewModel. It pulls the option mapper,
 * view-model state, authenticator, I/O context, logger, plugin and link launcher from the parent
 * component's providers. The same saved-state handle goes both to the view model and to the helper
 * built with the link launcher.
 */
package injection;

import android.app.Application;

import androidx.lifecycle.t0_2;

import app.paymentsheet.di.ViewModelSubcomponent;

import sheet.SheetArgs;

public final class ViewModelComponent implements ViewModelSubcomponent {
  public final PaymentSheetComponent paymentSheetComponent;

  public final SheetArgs arg;

  public final Application application;

  public final t0_2 savedStateHandle;

  public ViewModelComponent(PaymentSheetComponent paymentSheetComponent,
      Application applicationParam, t0_2 savedStateHandleParam, SheetArgs argParam) {
    this.paymentSheetComponent = paymentSheetComponent;
    this.arg = argParam;
    this.application = applicationParam;
    this.savedStateHandle = savedStateHandleParam;
  }

  @Override
  public final com.stripe.android.paymentsheet.e_2 createViewModel() {
    final t0_2 savedStateHandle = this.savedStateHandle;
    return new com.stripe.android.paymentsheet.e_2(arg, paymentSheetComponent.paymentOptionMapper.get(), paymentSheetComponent.paymentSheetViewModelStateProvider.get(), paymentSheetComponent.authenticatorProvider.get(), paymentSheetComponent.providesIoContextProvider.get(), application, paymentSheetComponent.loggerProvider.get(), paymentSheetComponent.pluginProvider.get(), savedStateHandle, new com.stripe.android.paymentsheet.b_2(paymentSheetComponent.linkLauncherProvider.get(), savedStateHandle));
  }
}
