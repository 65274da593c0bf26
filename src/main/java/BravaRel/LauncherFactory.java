/*
 * Builds CashbackDashboardViewModel objects for Dagger from seven providers. create stores the
 * providers, and get pulls one value from each and hands them to newInstance, which calls the view
 * model constructor directly. Code that already holds the seven dependencies can call newInstance
 * itself and skip the providers.
 */
package BravaRel;

import cashback.item.CashbackItemPresenter;

import app.cashback.CashbackProvider;
import app.cashback.CashbackAvailability;
import app.cashback.CashbackBadgeProvider;


import app.core2.ServerTimeProvider;

import app.tabs.TabNavigator;

import com.mimenex.trading.common.analitycs.DailyCashbackEvents;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Dagger's Factory contract, so the graph asks this object for a view model through get
 * rather than building one itself.
 */
public final class LauncherFactory implements Factory<CashbackDashboardViewModel> {

    /**
     * Each field holds a provider, not the dependency, so nothing is resolved until get runs. All
     * seven fields are set once in the constructor and never reassigned.
     */
    private final Provider<CashbackItemPresenter> cashbackItemPresenter;
    private final Provider<ServerTimeProvider> timeProvider;
    private final Provider<CashbackProvider> cashbackProvider;
    private final Provider<CashbackAvailability> cashbackAvailability;
    private final Provider<CashbackBadgeProvider> cashbackBadgeProvider;
    private final Provider<TabNavigator> tabNavigator;
    private final Provider<DailyCashbackEvents> cashbackAnalytics;

    /**
     * Private, so instances come only through create.
     */
    private LauncherFactory(Provider<CashbackItemPresenter> cashbackItemPresenter,
                            Provider<ServerTimeProvider> timeProvider,
                            Provider<CashbackProvider> cashbackProvider,
                            Provider<CashbackAvailability> cashbackAvailability,
                            Provider<CashbackBadgeProvider> cashbackBadgeProvider,
                            Provider<TabNavigator> tabNavigator,
                            Provider<DailyCashbackEvents> cashbackAnalytics) {
        this.cashbackItemPresenter = cashbackItemPresenter;
        this.timeProvider = timeProvider;
        this.cashbackProvider = cashbackProvider;
        this.cashbackAvailability = cashbackAvailability;
        this.cashbackBadgeProvider = cashbackBadgeProvider;
        this.tabNavigator = tabNavigator;
        this.cashbackAnalytics = cashbackAnalytics;
    }

    public static LauncherFactory create(Provider<CashbackItemPresenter> cashbackItemPresenter,
                                         Provider<ServerTimeProvider> timeProvider,
                                         Provider<CashbackProvider> cashbackProvider,
                                         Provider<CashbackAvailability> cashbackAvailability,
                                         Provider<CashbackBadgeProvider> cashbackBadgeProvider,
                                         Provider<TabNavigator> tabNavigator,
                                         Provider<DailyCashbackEvents> cashbackAnalytics) {
        // The providers are stored without null checks, so a null provider only shows up later as
        // a NullPointerException when get dereferences it.
        return new LauncherFactory(cashbackItemPresenter, timeProvider, cashbackProvider,
                cashbackAvailability, cashbackBadgeProvider, tabNavigator, cashbackAnalytics);
    }

    public static CashbackDashboardViewModel newInstance(CashbackItemPresenter cashbackItemPresenter,
                                                         ServerTimeProvider timeProvider,
                                                         CashbackProvider cashbackProvider,
                                                         CashbackAvailability cashbackAvailability,
                                                         CashbackBadgeProvider cashbackBadgeProvider,
                                                         TabNavigator tabNavigator,
                                                         DailyCashbackEvents cashbackAnalytics) {
        // Arguments follow the constructor's parameter order. Every parameter has a distinct type,
        // so an order that does not match the CashbackDashboardViewModel constructor fails to
        // compile.
        return new CashbackDashboardViewModel(cashbackItemPresenter, timeProvider, cashbackProvider,
                cashbackAvailability, cashbackBadgeProvider, tabNavigator, cashbackAnalytics);
    }

    @Override
    public CashbackDashboardViewModel get() {
        // Every call constructs a fresh CashbackDashboardViewModel and calls get on all seven
        // providers in field order. Whether those dependencies are new or shared depends on how
        // each provider is bound.
        return newInstance(cashbackItemPresenter.get(), timeProvider.get(), cashbackProvider.get(),
                cashbackAvailability.get(), cashbackBadgeProvider.get(), tabNavigator.get(),
                cashbackAnalytics.get());
    }
}
