/*
 * Assembles a LanteRelViewModel from fifteen collaborators, each reached through its own provider.
 * create() fixes the fifteen providers when it builds the factory. Each get() then resolves all of
 * them in constructor order and forwards the results to createInstance(), which does the only
 * construction. The factory keeps no state beyond the provider references, so one factory can
 * serve any number of get() calls.
 */
package dallaRo;

import app.quavevik.SupportVisibility;

import app.ralsalor.RalsaLorAvailabilityChecker;
import app.trading.backpress.SignalPresenceChecker;
import app.payments2.PaymentAvailability;
import app.ui.event.LanterelToolbarMapper;

import app.cashier.CashierLauncher;

import com.mimenex.trading.common.analitycs.PaymentAnalytics;


import app.stories2.StoriesAvailabilityChecker;
import app.stories2.StoryFeedViewModel;

import app.fullscreen.NavigationController;
import app.sheet.SheetController;

import app.tournament4.CurrentTournamentStore;

import restriction.RestrictionChecker;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Creates a new LanteRelViewModel on every get(); nothing here caches it, so sharing one instance
 * depends on how this factory is used.
 */
public final class ServiceFactory implements Factory<LanteRelViewModel> {
    /**
     * There is one provider field per LanteRelViewModel constructor parameter, kept in constructor
     * order. The names do not describe what they supply: metricsProvider yields a
     * SignalPresenceChecker and timerProvider a VelviLio.PaymentRepository, so match them by type.
     */
    private final Provider<LanterelToolbarMapper> contextProvider;

    private final Provider<SupportVisibility> logProvider;

    private final Provider<RalsaLorAvailabilityChecker> cacheProvider;

    private final Provider<SignalPresenceChecker> metricsProvider;

    private final Provider<PaymentAvailability> authProvider;

    /**
     * RenbeTo and VelviLio resolve without an import, so they live in package dallaRo alongside
     * this factory. Moving either one would require an import here.
     */
    private final Provider<RenbeTo.AccountManager> storageProvider;

    private final Provider<CurrentTournamentStore> userProvider;

    private final Provider<StoriesAvailabilityChecker> tokenProvider;

    private final Provider<StoryFeedViewModel> eventProvider;

    private final Provider<VelviLio.PaymentRepository> timerProvider;

    private final Provider<PaymentAnalytics> networkProvider;

    private final Provider<NavigationController> exportProvider;

    private final Provider<SheetController> schedulerProvider;

    private final Provider<CashierLauncher> accountProvider2;

    private final Provider<RestrictionChecker> configProvider;

    /**
     * The constructor is private, so callers go through create(). It only stores the providers and
     * calls none of them, so no dependency is created until get() runs.
     */
    private ServiceFactory(Provider<LanterelToolbarMapper> contextProvider, Provider<SupportVisibility> logProvider, Provider<RalsaLorAvailabilityChecker> cacheProvider, Provider<SignalPresenceChecker> metricsProvider, Provider<PaymentAvailability> authProvider, Provider<RenbeTo.AccountManager> storageProvider, Provider<CurrentTournamentStore> userProvider, Provider<StoriesAvailabilityChecker> tokenProvider, Provider<StoryFeedViewModel> eventProvider, Provider<VelviLio.PaymentRepository> timerProvider, Provider<PaymentAnalytics> networkProvider, Provider<NavigationController> exportProvider, Provider<SheetController> schedulerProvider, Provider<CashierLauncher> accountProvider2, Provider<RestrictionChecker> configProvider) {
        this.contextProvider = contextProvider;
        this.logProvider = logProvider;
        this.cacheProvider = cacheProvider;
        this.metricsProvider = metricsProvider;
        this.authProvider = authProvider;
        this.storageProvider = storageProvider;
        this.userProvider = userProvider;
        this.tokenProvider = tokenProvider;
        this.eventProvider = eventProvider;
        this.timerProvider = timerProvider;
        this.networkProvider = networkProvider;
        this.exportProvider = exportProvider;
        this.schedulerProvider = schedulerProvider;
        this.accountProvider2 = accountProvider2;
        this.configProvider = configProvider;
    }

    /**
     * Every one of the fifteen parameter types is distinct. Swapping two arguments here therefore
     * fails to compile rather than wiring a dependency into the wrong slot.
     */
    public static ServiceFactory create(Provider<LanterelToolbarMapper> contextProvider, Provider<SupportVisibility> logProvider, Provider<RalsaLorAvailabilityChecker> cacheProvider, Provider<SignalPresenceChecker> metricsProvider, Provider<PaymentAvailability> authProvider, Provider<RenbeTo.AccountManager> storageProvider, Provider<CurrentTournamentStore> userProvider, Provider<StoriesAvailabilityChecker> tokenProvider, Provider<StoryFeedViewModel> eventProvider, Provider<VelviLio.PaymentRepository> timerProvider, Provider<PaymentAnalytics> networkProvider, Provider<NavigationController> exportProvider, Provider<SheetController> schedulerProvider, Provider<CashierLauncher> accountProvider2, Provider<RestrictionChecker> configProvider) {
        return new ServiceFactory(contextProvider, logProvider, cacheProvider, metricsProvider, authProvider, storageProvider, userProvider, tokenProvider, eventProvider, timerProvider, networkProvider, exportProvider, schedulerProvider, accountProvider2, configProvider);
    }

    /**
     * Static, so the view model can be built from ready objects without providers. The fifteen
     * arguments pass straight through by position. Adding, removing or reordering a
     * LanteRelViewModel constructor parameter requires the same change here, in the constructor,
     * in create() and in get(). Parameter names label the provider slots, not the types.
     */
    public static LanteRelViewModel createInstance(LanterelToolbarMapper contextProvider, SupportVisibility logProvider, RalsaLorAvailabilityChecker cacheProvider, SignalPresenceChecker metricsProvider, PaymentAvailability authProvider, RenbeTo.AccountManager storageProvider, CurrentTournamentStore userProvider, StoriesAvailabilityChecker tokenProvider, StoryFeedViewModel eventProvider, VelviLio.PaymentRepository timerProvider, PaymentAnalytics networkProvider, NavigationController exportProvider, SheetController schedulerProvider, CashierLauncher accountProvider2, RestrictionChecker configProvider) {
        return new LanteRelViewModel(contextProvider, logProvider, cacheProvider, metricsProvider, authProvider, storageProvider, userProvider, tokenProvider, eventProvider, timerProvider, networkProvider, exportProvider, schedulerProvider, accountProvider2, configProvider);
    }

    @Override
    public LanteRelViewModel get() {
        // The fifteen get() calls run left to right, so dependencies are created in constructor
        // order. If any provider throws, the ones after it are never called and no view model is
        // built. Whether each call yields fresh or shared dependencies depends on how each
        // provider is scoped.
        return createInstance(contextProvider.get(), logProvider.get(), cacheProvider.get(), metricsProvider.get(), authProvider.get(), storageProvider.get(), userProvider.get(), tokenProvider.get(), eventProvider.get(), timerProvider.get(), networkProvider.get(), exportProvider.get(), schedulerProvider.get(), accountProvider2.get(), configProvider.get());
    }
}
