/*
 * Builds the object graph for the payment sheet. The constructor turns the config and context into
 * instance factories, then creates each provider from ones already assigned, so the graph is fixed
 * once construction ends. Most providers are wrapped with DoubleCheck, while the preferences,
 * repository, analytics and auth-launcher factories are kept unwrapped. SheetComponent,
 * ViewModelComponent and the two builder providers read the public fields to assemble their view
 * models.
 */
package injection;

import android.content.Context;
import android.content.res.Resources;

import app.paymentsheet.di.EnableLoggingFactory;
import app.paymentsheet.di.MerchantNameFactory;
import app.paymentsheet.di.PaymentOptionMapperFactory;
import app.paymentsheet.di.PaymentSheetModuleFactory;
import app.paymentsheet.di.PreferencesModuleFactory;
import app.paymentsheet.di.PreferencesStoreFactory;

import assembly.SelectingFactory;
import assembly.SelectingProviderFactory;

import auth.Authenticator;
import auth.PaymentAuthLauncherFactory;

import com.stripe.android.link.y_2;

import coroutine.CoroutineContext;

import dispatch.DispatcherModule;

import execution.RequestExecutorFactory;

import factories.ContextSelectingFactory;
import factories.ModuleSelectingFactory;
import factories.ProviderSelectingFactory;
import factories.ResourceLookupFactory;

import factory.DoubleCheck;
import factory.InstanceFactory;

import function.Function1;

import java.util.Set;

import kotlinx.coroutines.d0_2;

import launcher.LauncherModule;

import lifecycle.LifecycleTracker;

import link.LinkLauncherFactory;

import log.Logger;

import logging.IoContextFactory;
import logging.LoggerFactory;
import logging.LoggingModule;

import lookup.ResourceLookup;

import payments.PluginFactory;
import payments.RequestExecutor;
import payments.RequestHost;

import plugin.SheetPlugin;

import provider.Provider;

import reporting.FlowMode;
import reporting.ViewModelState;
import reporting.ViewModelStateFactory;

import repository.CustomerRepositoryFactory;
import repository.PaymentSheetRepositoryFactory;

import request.AnalyticsExecutorFactory;

import sheet.SheetResult;

import viewmodel.ViewModelFactory;
import viewmodel.ViewModelFactoryCreator;

public final class PaymentSheetComponent {
  public final Context context;

  /**
   * Always refers to this object; the builder providers read it through the component they
   * receive, so they reach the same instance.
   */
  public final PaymentSheetComponent paymentSheetComponent = this;

  /**
   * Wraps the ComponentConfig; the coroutine-scope factory and the sheet view-model factory read
   * it.
   */
  public InstanceFactory configInstance;

  public Provider<d0_2> coroutineScopeProvider;

  /**
   * Wraps the Context and feeds the resources, lifecycle, preferences, repository, link launcher,
   * merchant name, option mapper and request executor factories.
   */
  public InstanceFactory contextInstance;

  public Provider<Resources> resourcesProvider;

  public Provider<LifecycleTracker> lifecycleProvider;

  /**
   * Resolves to FlowMode.Type.Custom through CustomFlowTypeFactory.
   */
  public Provider<FlowMode.Type> flowTypeProvider;

  public Provider<Boolean> enableLoggingProvider;

  /**
   * Built from loggingModule and enableLoggingProvider, so EnableLoggingFactory supplies the
   * logger's flag.
   */
  public Provider<Logger> loggerProvider;

  /**
   * The I/O coroutine context taken from dispatcherModule, passed to most later factories and to
   * ViewModelComponent.
   */
  public Provider<CoroutineContext> providesIoContextProvider;

  public AnalyticsExecutorFactory analyticsExecutorFactory;

  public PreferencesModuleFactory preferencesModule;

  public PreferencesStoreFactory preferencesStore;

  /**
   * Yields the "PaymentSheet.FlowController" tag set, passed to the customer and payment-sheet
   * repositories, the link launcher and the authenticator.
   */
  public Provider<Set<String>> flowControllerTagsProvider;

  public CustomerRepositoryFactory customerRepository;

  /**
   * Shared by viewModelFactoryProvider, sheetViewModelProvider and
   * ViewModelComponent.createViewModel.
   */
  public Provider<ViewModelState> paymentSheetViewModelStateProvider;

  public Provider<CoroutineContext> workContextProvider;

  public PaymentSheetRepositoryFactory paymentSheetRepository;

  public Provider<Function1<RequestHost, RequestExecutor>> requestExecutorProvider;

  public PaymentSheetModuleFactory paymentSheetModule;

  /**
   * Read by SheetComponent when it builds FormViewModel, and passed to the link launcher factory.
   */
  public Provider<ResourceLookup> resourceLookupProvider;

  /**
   * ViewModelComponent reads this directly, and the view-model factory receives it wrapped in a
   * ProviderSelectingFactory.
   */
  public Provider<y_2> linkLauncherProvider;

  public Provider<String> merchantNameProvider;

  /**
   * Read by ViewModelComponent, and also handed to ViewModelFactoryCreator.
   */
  public Provider<Function1<com.stripe.android.paymentsheet.f_2.g, SheetResult>> paymentOptionMapper;

  public PaymentAuthLauncherFactory paymentAuthLauncher;

  public Provider<Authenticator> authenticatorProvider;

  /**
   * SheetComponent and ViewModelComponent read this directly, and wrapped copies go to
   * viewModelFactoryProvider and sheetViewModelProvider.
   */
  public Provider<SheetPlugin> pluginProvider;

  public Provider<ViewModelFactory> viewModelFactoryProvider;

  public Provider<SheetViewModel> sheetViewModelProvider;

  public PaymentSheetComponent(LauncherModule launcherModule, DispatcherModule dispatcherModule,
      LoggingModule loggingModule, Context context, ComponentConfig config) {
    this.context = context;
    // builder providers are created here but not kept
    new ViewModelBuilderProvider(this);
    new ComponentBuilderProvider(this);
    // Order matters. Each factory receives the field values current at its own line, so a provider
    // must be assigned before any line that passes it on; moving a consumer above its source would
    // pass null.
    this.configInstance = InstanceFactory.create(config);
    this.coroutineScopeProvider = DoubleCheck.provider(new ModuleSelectingFactory(3, configInstance));
    this.contextInstance = InstanceFactory.create(context);
    this.resourcesProvider = DoubleCheck.provider(new ProviderSelectingFactory(contextInstance, 5));
    this.lifecycleProvider = DoubleCheck.provider(new ContextSelectingFactory(2, contextInstance));
    this.flowTypeProvider = DoubleCheck.provider(CustomFlowTypeFactory.CustomFlowTypeHolder.instance);
    this.enableLoggingProvider = DoubleCheck.provider(EnableLoggingFactory.InstanceHolder.INSTANCE);
    // Depends on enableLoggingProvider, assigned on the line above.
    this.loggerProvider = DoubleCheck.provider(LoggerFactory.create(loggingModule, enableLoggingProvider));
    this.providesIoContextProvider = DoubleCheck.provider(IoContextFactory.create(dispatcherModule));
    this.analyticsExecutorFactory = AnalyticsExecutorFactory.create(loggerProvider, providesIoContextProvider);
    this.preferencesModule = new PreferencesModuleFactory(contextInstance);
    this.preferencesStore = new PreferencesStoreFactory(preferencesModule);
    this.flowControllerTagsProvider = DoubleCheck.provider(FlowControllerTagFactory.FlowControllerTagHolder.instance);
    this.customerRepository = new CustomerRepositoryFactory(contextInstance, preferencesStore, flowControllerTagsProvider);
    // Needs the flow type, analytics, customer repository and I/O context, all assigned earlier.
    this.paymentSheetViewModelStateProvider = DoubleCheck.provider(new ViewModelStateFactory(flowTypeProvider, analyticsExecutorFactory, customerRepository, providesIoContextProvider));
    this.workContextProvider = DoubleCheck.provider(new ModuleSelectingFactory(4, dispatcherModule));
    this.paymentSheetRepository = PaymentSheetRepositoryFactory.create(contextInstance, preferencesStore, providesIoContextProvider, flowControllerTagsProvider, customerRepository, analyticsExecutorFactory, loggerProvider);
    this.requestExecutorProvider = DoubleCheck.provider(new RequestExecutorFactory(launcherModule, contextInstance, loggerProvider, 0));
    this.paymentSheetModule = new PaymentSheetModuleFactory(preferencesModule);
    this.resourceLookupProvider = DoubleCheck.provider(ResourceLookupFactory.create(resourcesProvider, providesIoContextProvider));
    // The repository is cast to a raw Provider here and in the auth launcher, because it is held
    // as its factory type rather than wrapped.
    this.linkLauncherProvider = DoubleCheck.provider(LinkLauncherFactory.create(contextInstance, flowControllerTagsProvider, preferencesStore, paymentSheetModule, enableLoggingProvider, providesIoContextProvider, workContextProvider, customerRepository, analyticsExecutorFactory, (Provider) paymentSheetRepository, resourceLookupProvider));
    this.merchantNameProvider = DoubleCheck.provider(new MerchantNameFactory(contextInstance));
    this.paymentOptionMapper = DoubleCheck.provider(new PaymentOptionMapperFactory(contextInstance, providesIoContextProvider));
    this.paymentAuthLauncher = new PaymentAuthLauncherFactory((Provider) paymentSheetRepository, preferencesModule, providesIoContextProvider);
    this.authenticatorProvider = DoubleCheck.provider(new SelectingFactory(paymentSheetRepository, preferencesModule, loggerProvider, providesIoContextProvider, flowControllerTagsProvider, 1));
    this.pluginProvider = DoubleCheck.provider(new PluginFactory(resourcesProvider, 1));
    // Built near the end because it consumes most earlier providers.
    this.viewModelFactoryProvider = DoubleCheck.provider(new ViewModelFactoryCreator(merchantNameProvider, paymentOptionMapper, requestExecutorProvider, paymentAuthLauncher, authenticatorProvider, pluginProvider, loggerProvider, paymentSheetViewModelStateProvider, providesIoContextProvider, new ProviderSelectingFactory(linkLauncherProvider, 4)));
    // Must follow viewModelFactoryProvider, which it takes as its first input.
    this.sheetViewModelProvider = DoubleCheck.provider(new SelectingProviderFactory(viewModelFactoryProvider, workContextProvider, paymentSheetViewModelStateProvider, configInstance, new ProviderSelectingFactory(pluginProvider, 3), 1));
  }
}
