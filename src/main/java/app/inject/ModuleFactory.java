/*
 * Dagger factory that builds a DashboardViewModel from sixteen injected dependencies. create wraps
 * one provider per dependency, and get pulls a value from each provider and passes the values to
 * newInstance, which calls the view model constructor. Each get call asks every provider again and
 * constructs a new view model, so whether dependencies are shared depends on how each provider is
 * bound. newInstance can also be called directly with ready-made values, skipping the providers.
 */
package app.inject;


import app.cashback.CashbackAvailability;
import app.dashboard.DashboardUiStateMapper;
import app.di.wallet.RateAppPolicy;
import app.payments2.PaymentAvailability;
import app.status.TradingAccessGate;
import app.stories2.StoriesAvailabilityChecker;
import app.tabs.TabNavigator;
import app.tournament4.TournamentAvailability;
import app.whatsnew2.ReviewerModeChecker;

import com.mimenex.trading.common.analitycs.DashboardAnalyticsTracker;
import com.mimenex.trading.modules.cyraZo.CyraZoEligibility;
import com.mimenex.trading.modules.market.MarketAvailabilityChecker;

import dashboard.navigation.DashboardTab;

import invitefriend.badge.InviteFriendBadgesRepository;

import invitefriend2.InviteFriendAvailabilityUseCase;

import app.inappupdate2.InAppUpdateViewModel;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Factory so the dependency graph can request a DashboardViewModel by calling get.
 */
public final class ModuleFactory implements Factory<DashboardViewModel> {
    /**
     * Field names don't follow the provided types; this one supplies a DashboardUiStateMapper.
     * Each provider is bound only by its position in the constructor and in get, and that position
     * must stay aligned with DashboardViewModel's parameter order.
     */
    private final Provider<DashboardUiStateMapper> contextProvider;
    private final Provider<TabNavigator> dataProvider;
    private final Provider<InAppUpdateViewModel> settingsProvider;
    private final Provider<StoriesAvailabilityChecker> trackerProvider;
    private final Provider<PaymentAvailability> schedulerProvider;
    private final Provider<TradingAccessGate> eventProvider;
    private final Provider<TournamentAvailability> analyticsProvider;
    private final Provider<MarketAvailabilityChecker> marketProvider;
    private final Provider<InviteFriendAvailabilityUseCase> tradeProvider;
    private final Provider<RateAppPolicy> sessionProvider;
    private final Provider<CyraZoEligibility> profitProvider;
    /**
     * controllerProvider supplies the InviteFriendBadgesRepository, the twelfth argument, and
     * clockProvider below supplies the DashboardTab, the fourteenth.
     */
    private final Provider<InviteFriendBadgesRepository> controllerProvider;
    private final Provider<ReviewerModeChecker> navigatorProvider;
    private final Provider<DashboardTab> clockProvider;
    private final Provider<DashboardAnalyticsTracker> eventLogProvider;
    private final Provider<CashbackAvailability> resourcesProvider;

    /**
     * Private, so instances come only through create; it stores the providers and calls none of
     * them, so no dependency is resolved until get.
     */
    private ModuleFactory(Provider<DashboardUiStateMapper> contextProvider, Provider<TabNavigator> dataProvider, Provider<InAppUpdateViewModel> settingsProvider, Provider<StoriesAvailabilityChecker> trackerProvider, Provider<PaymentAvailability> schedulerProvider, Provider<TradingAccessGate> eventProvider, Provider<TournamentAvailability> analyticsProvider, Provider<MarketAvailabilityChecker> marketProvider, Provider<InviteFriendAvailabilityUseCase> tradeProvider, Provider<RateAppPolicy> sessionProvider, Provider<CyraZoEligibility> profitProvider, Provider<InviteFriendBadgesRepository> controllerProvider, Provider<ReviewerModeChecker> navigatorProvider, Provider<DashboardTab> clockProvider, Provider<DashboardAnalyticsTracker> eventLogProvider, Provider<CashbackAvailability> resourcesProvider) {
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.settingsProvider = settingsProvider;
        this.trackerProvider = trackerProvider;
        this.schedulerProvider = schedulerProvider;
        this.eventProvider = eventProvider;
        this.analyticsProvider = analyticsProvider;
        this.marketProvider = marketProvider;
        this.tradeProvider = tradeProvider;
        this.sessionProvider = sessionProvider;
        this.profitProvider = profitProvider;
        this.controllerProvider = controllerProvider;
        this.navigatorProvider = navigatorProvider;
        this.clockProvider = clockProvider;
        this.eventLogProvider = eventLogProvider;
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * Takes the providers in the same order as the constructor. Every argument has a distinct
     * Provider type, and Provider's type argument must match exactly, so swapping two arguments
     * fails to compile rather than feeding the wrong dependency.
     */
    public static ModuleFactory create(Provider<DashboardUiStateMapper> contextProvider, Provider<TabNavigator> dataProvider, Provider<InAppUpdateViewModel> settingsProvider, Provider<StoriesAvailabilityChecker> trackerProvider, Provider<PaymentAvailability> schedulerProvider, Provider<TradingAccessGate> eventProvider, Provider<TournamentAvailability> analyticsProvider, Provider<MarketAvailabilityChecker> marketProvider, Provider<InviteFriendAvailabilityUseCase> tradeProvider, Provider<RateAppPolicy> sessionProvider, Provider<CyraZoEligibility> profitProvider, Provider<InviteFriendBadgesRepository> controllerProvider, Provider<ReviewerModeChecker> navigatorProvider, Provider<DashboardTab> clockProvider, Provider<DashboardAnalyticsTracker> eventLogProvider, Provider<CashbackAvailability> resourcesProvider) {
        return new ModuleFactory(contextProvider, dataProvider, settingsProvider, trackerProvider, schedulerProvider, eventProvider, analyticsProvider, marketProvider, tradeProvider, sessionProvider, profitProvider, controllerProvider, navigatorProvider, clockProvider, eventLogProvider, resourcesProvider);
    }

    /**
     * Static entry that skips the providers: callers pass the sixteen values directly, in the
     * constructor's order, and each call returns a new DashboardViewModel.
     */
    public static DashboardViewModel newInstance(DashboardUiStateMapper context, TabNavigator tabManager, InAppUpdateViewModel settings, StoriesAvailabilityChecker stories, PaymentAvailability payments, TradingAccessGate tradingAccess, TournamentAvailability tournaments, MarketAvailabilityChecker market, InviteFriendAvailabilityUseCase inviteFriend, RateAppPolicy rateApp, CyraZoEligibility cyraZo, InviteFriendBadgesRepository inviteFriendBadges, ReviewerModeChecker reviewerMode, DashboardTab dashboardTab, DashboardAnalyticsTracker analytics, CashbackAvailability cashback) {
        return new DashboardViewModel(context, tabManager, settings, stories, payments, tradingAccess, tournaments, market, inviteFriend, rateApp, cyraZo, inviteFriendBadges, reviewerMode, dashboardTab, analytics, cashback);
    }

    @Override
    public DashboardViewModel get() {
        // Calls every provider's get once per invocation, in field order, so a provider that
        // creates fresh objects yields new dependencies for each view model. A provider that
        // throws aborts construction before newInstance runs.
        return newInstance(contextProvider.get(), dataProvider.get(), settingsProvider.get(), trackerProvider.get(), schedulerProvider.get(), eventProvider.get(), analyticsProvider.get(), marketProvider.get(), tradeProvider.get(), sessionProvider.get(), profitProvider.get(), controllerProvider.get(), navigatorProvider.get(), clockProvider.get(), eventLogProvider.get(), resourcesProvider.get());
    }
}
