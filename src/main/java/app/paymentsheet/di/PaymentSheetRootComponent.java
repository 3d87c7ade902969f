/*
 * Wires the application-wide provider graph from an InstallModule, a ContextHolder, an ApiModule
 * and the Application, following much the same steps as PaymentSheetComponent but taking tags from
 * PaymentSheetTagProvider and the Complete state from CompleteStateProvider. The constructor
 * stores the application, then initialize assigns each field in dependency order, ending with
 * viewModelProvider, which combines ten inputs into a LinkViewModelFactory. The builder providers
 * hand self to each new builder, and LinkComponentImpl later reads application,
 * paymentMethodProvider and linkAccountProvider from this object.
 */
package app.paymentsheet.di;

import android.app.Application;
import android.content.res.Resources;

import java.util.Set;

import install.InstallModule;
import pk.ResultFlow;
import fh.PaymentSheetHelper;
import fh.AnalyticsFactory;
import vh.PaymentSheetFlowController;
import vh.PaymentSheetViewModelFactory;
import df.LinkConfigFactory;
import gi.PendingResult;
import gi.PendingResultRegistry;
import dj.PaymentMethodRepository;
import gj.LinkRegistration;
import hi.LinkViewModel;
import hi.LinkViewModelFactory;
import ze.ApiModule;
import ze.ContextModule;
import ze.RetrofitModule;
import j1.ContextHolder;
import jf.ResourcesFactory;
import jf.ContextFactory;
import jf.LinkFactory;
import jg.PaymentMethodFactory;
import jg.LinkArgs;
import jg.LinkResult;
import gh.ShortlistFactory;
import lg.LinkComponentFactory;
import kg.LinkResultFactory;

/**
 * Application-wide component wiring the payment sheet and link dependencies.
 */
public final class PaymentSheetRootComponent extends RootComponentBase
{

    public final PaymentSheetRootComponent self = this;

    public LinkComponentBuilderProvider linkBuilderProvider;

    public LinkComponentBuilderFactory paymentBuilderProvider;

    public dk.a_2<vh.c_2.a_2> completeStateProvider;

    public dk.a_2<Boolean> isReadyProvider;

    public dk.a_2<we.c_2> configProvider;

    public dk.a_2<ik.f_2> stateProvider;

    public LinkConfigFactory lifecycleProvider;

    public yj.e_2 applicationContextProvider;

    public CountriesCallback2 localeProvider;

    public CacheHolder cacheProvider;

    public dk.a_2<Set<String>> tagProvider;

    public PaymentSheetHelper analyticsHelper;

    public dk.a_2<PaymentSheetFlowController> stateHolderProvider;

    public dk.a_2<String> tagValueProvider;

    public dk.a_2<ResultFlow<com.stripe.android.paymentsheet.f_2.g, sh.j0_2>> reportingProvider;

    public dk.a_2<ResultFlow<LinkArgs, LinkResult>> launcherProvider;

    public AnalyticsFactory paymentSheetComponent;

    public PendingResultRegistry paymentSheetState;

    public dk.a_2<PendingResult> paymentSheetStateProvider;

    public dk.a_2<Resources> resourcesProvider;

    public dk.a_2<PaymentMethodRepository> paymentMethodProvider;

    public LinkStateHolder sheetMarshaller;

    public dk.a_2<ik.f_2> formProvider;

    public dk.a_2<LinkRegistration> linkAccountProvider;

    public dk.a_2<com.stripe.android.link.y_2> linkResultProvider;

    public dk.a_2<LinkViewModel> viewModelProvider;

    public final Application application;

    public PaymentSheetRootComponent(
            final InstallModule hintsFactory,
            final ContextHolder applicationContextModule,
            final ApiModule apiModule,
            final Application application)
    {
        super();
        // Assigned before initialize because applicationContextProvider is built from
        // this.application; reversing the two would pass null.
        this.application = application;
        this.initialize(hintsFactory, applicationContextModule, apiModule);
    }

    private void initialize(
            final InstallModule hintsFactory,
            final ContextHolder applicationContextModule,
            final ApiModule apiModule)
    {
        // Both receive this; LinkComponentBuilderProvider yields ViewModelComponentBuilder
        // instances and LinkComponentBuilderFactory yields LinkComponentBuilder instances, each
        // bound to self.
        this.linkBuilderProvider = new LinkComponentBuilderProvider(this);
        this.paymentBuilderProvider = new LinkComponentBuilderFactory(this);
        this.completeStateProvider = yj.c_2.b(CompleteStateProvider.CompleteStateHolder.INSTANCE);
        this.isReadyProvider = yj.c_2.b(FlightBookingCallback.Holder.INSTANCE);
        this.configProvider = yj.c_2.b(RetrofitModule.provide(apiModule, this.isReadyProvider));
        this.stateProvider = yj.c_2.b(ContextModule.provide(applicationContextModule));
        // Holds the LinkConfigFactory built from configProvider and stateProvider; it is stored
        // without yj.c_2.b and feeds the view model, analytics and link result factories.
        this.lifecycleProvider = LinkConfigFactory.create(this.configProvider, this.stateProvider);
        this.applicationContextProvider = yj.e_2.a(this.application);
        // localeProvider is shared by cacheProvider, paymentSheetState, paymentSheetStateProvider
        // and sheetMarshaller, so all four sit on the same CountriesCallback2.
        this.localeProvider = new CountriesCallback2(this.applicationContextProvider);
        this.cacheProvider = new CacheHolder(this.localeProvider);
        // The tag set comes from the shared PaymentSheetTagProvider instance, which returns
        // TagUtils.tag("PaymentSheet"); PaymentSheetComponent instead takes its tags as a
        // constructor argument.
        this.tagProvider = yj.c_2.b(PaymentSheetTagProvider.PaymentSheetTagHolder.INSTANCE);
        this.analyticsHelper = new PaymentSheetHelper(this.applicationContextProvider, this.cacheProvider, this.tagProvider);
        this.stateHolderProvider = yj.c_2.b(new PaymentSheetViewModelFactory(this.completeStateProvider, this.lifecycleProvider, this.analyticsHelper, this.stateProvider));
        // This and the next two providers are used only by LinkViewModelFactory at the end of
        // initialize.
        this.tagValueProvider = yj.c_2.b(new TagValueFactory(this.applicationContextProvider));
        this.reportingProvider = yj.c_2.b(new ResultStateFactory(this.applicationContextProvider, this.stateProvider));
        this.launcherProvider = yj.c_2.b(new LinkResultFactory(hintsFactory, this.applicationContextProvider, this.configProvider, 0));
        this.paymentSheetComponent = AnalyticsFactory.create(this.applicationContextProvider, this.cacheProvider, this.stateProvider, this.tagProvider, this.analyticsHelper, this.lifecycleProvider, this.configProvider);
        // An unwrapped PendingResultRegistry over the analytics factory, localeProvider and
        // stateProvider; LinkViewModelFactory receives it next to paymentSheetStateProvider.
        this.paymentSheetState = new PendingResultRegistry(this.paymentSheetComponent, this.localeProvider, this.stateProvider);
        this.paymentSheetStateProvider = yj.c_2.b(new ShortlistFactory(this.paymentSheetComponent, this.localeProvider, this.configProvider, this.stateProvider, this.tagProvider, 1));
        this.resourcesProvider = yj.c_2.b(new ResourcesFactory(this.applicationContextProvider, 5));
        this.paymentMethodProvider = yj.c_2.b(new PaymentMethodFactory(this.resourcesProvider, 1));
        this.sheetMarshaller = new LinkStateHolder(this.localeProvider);
        this.formProvider = yj.c_2.b(new ContextFactory(4, applicationContextModule));
        // Holds the LinkRegistration provider that LinkComponentImpl fetches as
        // linkAccountProvider, and it also feeds linkResultProvider on the next line.
        this.linkAccountProvider = yj.c_2.b(LinkFactory.create(this.resourcesProvider, this.stateProvider));
        // Takes eleven earlier fields, so it must follow all of them; its provider reaches
        // LinkViewModelFactory only inside a new ResourcesFactory.
        this.linkResultProvider = yj.c_2.b(LinkComponentFactory.create(this.applicationContextProvider, this.tagProvider, this.cacheProvider, this.sheetMarshaller, this.isReadyProvider, this.stateProvider, this.formProvider, this.analyticsHelper, this.lifecycleProvider, this.paymentSheetComponent, this.linkAccountProvider));
        // Last step: the ten arguments draw on fields from every stage above, so moving this line
        // earlier would pass null fields into LinkViewModelFactory.
        this.viewModelProvider = yj.c_2.b(new LinkViewModelFactory(this.tagValueProvider, this.reportingProvider, this.launcherProvider, this.paymentSheetState, this.paymentSheetStateProvider, this.paymentMethodProvider, this.configProvider, this.stateHolderProvider, this.stateProvider, new ResourcesFactory(this.linkResultProvider, 4)));
    }
}
