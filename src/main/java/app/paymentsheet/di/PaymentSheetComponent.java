/*
 * Builds a graph of payment sheet providers for one Context and one tag set: the constructor
 * stores the context and runs initialize, which assigns every provider field in dependency order.
 * Early fields such as lifecycleProvider, eventReporter, cacheHolder and linkConfigProvider feed
 * the later factories, and the last field, linkAccountProvider, draws on eleven of them. Consumers
 * such as PaymentSheetComponentImpl read these public fields afterwards; the fields are not final,
 * so they keep what initialize assigned unless reassigned.
 */
package app.paymentsheet.di;

import android.content.Context;
import android.content.res.Resources;

import java.util.Set;

import pk.ResultFlow;
import fh.PaymentSheetHelper;
import fh.AnalyticsFactory;
import vh.PaymentSheetFlowController;
import vh.PaymentSheetViewModelFactory;
import df.LinkConfigFactory;
import gi.PendingResult;
import dj.PaymentMethodRepository;
import gj.LinkRegistration;
import ze.ApiModule;
import ze.ContextModule;
import ze.RetrofitModule;
import j1.ContextHolder;
import jf.ResourcesFactory;
import jf.ContextFactory;
import jf.LinkFactory;
import jg.PaymentMethodFactory;
import gh.ShortlistFactory;
import lg.LinkComponentFactory;

/**
 * Component wiring the payment sheet dependencies for a given context and set of tags.
 */
public final class PaymentSheetComponent extends ComponentBase
{

    /**
     * Field initializers run before the rest of the constructor body, so initialize can already
     * pass this to PaymentLauncherFactory and SheetNavigatorFactory.
     */
    public final PaymentSheetComponent self = this;

    public final Context context;

    public dk.a_2<ik.f_2> lifecycleProvider;

    public PaymentLauncherFactory paymentLauncher;

    public SheetNavigatorFactory sheetNavigator;

    public yj.e_2 eventReporter;

    public dk.a_2<ResultFlow<com.stripe.android.paymentsheet.f_2.g, sh.j0_2>> viewModelFactoryProvider;

    public dk.a_2<vh.c_2.a_2> stateProvider;

    public dk.a_2<Boolean> isGooglePayReadyProvider;

    public dk.a_2<we.c_2> linkStateProvider;

    public LinkConfigFactory linkConfigProvider;

    public CountriesCallback2 cacheProvider;

    public CacheHolder cacheHolder;

    public yj.e_2 eventSource;

    public PaymentSheetHelper paymentsheetHelper;

    public dk.a_2<PaymentSheetFlowController> viewModelProvider;

    public AnalyticsFactory analyticsProvider;

    public dk.a_2<PendingResult> pendingResultProvider;

    public dk.a_2<Resources> resourcesProvider;

    public dk.a_2<PaymentMethodRepository> paymentMethodProvider;

    public LinkStateHolder linkStateHolder;

    public dk.a_2<ik.f_2> secondaryProvider;

    public dk.a_2<LinkRegistration> linkRegistrationProvider;

    public dk.a_2<com.stripe.android.link.y_2> linkAccountProvider;

    public PaymentSheetComponent(
            final PaymentSheetModule paymentSheetModule,
            final ContextHolder applicationContextModule,
            final ApiModule apiModule,
            final Context context,
            final Set<String> tags)
    {
        super();
        this.context = context;
        this.initialize(paymentSheetModule, applicationContextModule, apiModule, context, tags);
    }

    /**
     * Order matters: each line reads fields assigned above it, and a field read before its
     * assignment would still be null in Java, so moving a line up past its inputs hands null to
     * that factory.
     */
    private void initialize(
            final PaymentSheetModule paymentSheetModule,
            final ContextHolder applicationContextModule,
            final ApiModule apiModule,
            final Context context,
            final Set<String> tags)
    {
        this.paymentLauncher = new PaymentLauncherFactory(this.self);
        this.sheetNavigator = new SheetNavigatorFactory(this.self);
        this.eventReporter = yj.e_2.a(context);
        this.lifecycleProvider = yj.c_2.b(ContextModule.provide(applicationContextModule));
        this.viewModelFactoryProvider = yj.c_2.b(new ResultStateFactory(this.eventReporter, this.lifecycleProvider));
        this.stateProvider = yj.c_2.b(new CompleteStateFactory(paymentSheetModule));
        this.isGooglePayReadyProvider = yj.c_2.b(FlightBookingCallback.Holder.INSTANCE);
        this.linkStateProvider = yj.c_2.b(RetrofitModule.provide(apiModule, this.isGooglePayReadyProvider));
        // Stored as returned by LinkConfigFactory.create, without yj.c_2.b, and reused by the view
        // model, analytics and link account factories below.
        this.linkConfigProvider = LinkConfigFactory.create(this.linkStateProvider, this.lifecycleProvider);
        // One CountriesCallback2 instance is shared: it backs cacheHolder here, linkStateHolder
        // further down and the ShortlistFactory of pendingResultProvider.
        this.cacheProvider = new CountriesCallback2(this.eventReporter);
        this.cacheHolder = new CacheHolder(this.cacheProvider);
        // Built from the tags set the same way eventReporter is built from the context; both then
        // go to PaymentSheetHelper and AnalyticsFactory alongside cacheHolder.
        this.eventSource = yj.e_2.a(tags);
        this.paymentsheetHelper = new PaymentSheetHelper(this.eventReporter, this.cacheHolder, this.eventSource);
        this.viewModelProvider = yj.c_2.b(new PaymentSheetViewModelFactory(this.stateProvider, this.linkConfigProvider, this.paymentsheetHelper, this.lifecycleProvider));
        this.analyticsProvider = AnalyticsFactory.create(this.eventReporter, this.cacheHolder, this.lifecycleProvider, this.eventSource, this.paymentsheetHelper, this.linkConfigProvider, this.linkStateProvider);
        this.pendingResultProvider = yj.c_2.b(new ShortlistFactory(this.analyticsProvider, this.cacheProvider, this.linkStateProvider, this.lifecycleProvider, this.eventSource, 1));
        this.resourcesProvider = yj.c_2.b(new ResourcesFactory(this.eventReporter, 5));
        // Depends on resourcesProvider from the previous line, which linkRegistrationProvider also
        // reads.
        this.paymentMethodProvider = yj.c_2.b(new PaymentMethodFactory(this.resourcesProvider, 1));
        this.linkStateHolder = new LinkStateHolder(this.cacheProvider);
        // A second ik.f_2 provider from the same applicationContextModule, made by ContextFactory
        // instead of ContextModule; only linkAccountProvider consumes it.
        this.secondaryProvider = yj.c_2.b(new ContextFactory(4, applicationContextModule));
        this.linkRegistrationProvider = yj.c_2.b(LinkFactory.create(this.resourcesProvider, this.lifecycleProvider));
        // Built last because its eleven inputs span the providers above; PaymentSheetComponentImpl
        // passes its value into b_2 together with the lifecycle owner.
        this.linkAccountProvider = yj.c_2.b(LinkComponentFactory.create(this.eventReporter, this.eventSource, this.cacheHolder, this.linkStateHolder, this.isGooglePayReadyProvider, this.lifecycleProvider, this.secondaryProvider, this.paymentsheetHelper, this.linkConfigProvider, this.analyticsProvider, this.linkRegistrationProvider));
    }
}
