/*
 * Builds RealBalanceMenuItemViewModel instances that need a String from the caller besides five
 * injected dependencies. Because the String is known only at call time, the class offers
 * providerFor rather than a no-argument get. providerFor takes the String and pulls the other five
 * values from providers. Instances come from create, since the constructor is private.
 * SessionProviderFactoryDelegate wraps an instance to serve the view model's Factory interface.
 */
package app.session.inject;

import app.balance.BalanceMenuItemMapper;
import balance.BalanceViewModel;
import app.tabs.TabNavigator;
import com.mimenex.trading.common.analitycs.DashboardAnalyticsTracker;
import com.mimenex.trading.common.analitycs.ProfileStatusAnalytics;
import dagger.internal.Provider;


public final class SessionProviderFactory {
    private final Provider<BalanceMenuItemMapper> sessionContextProvider;
    private final Provider<BalanceViewModel> sessionStoreProvider;
    private final Provider<TabNavigator> sessionConfigProvider;
    private final Provider<DashboardAnalyticsTracker> sessionTrackerProvider;
    private final Provider<ProfileStatusAnalytics> sessionLoggerProvider;

    private SessionProviderFactory(Provider<BalanceMenuItemMapper> sessionContextProvider,
                                   Provider<BalanceViewModel> sessionStoreProvider,
                                   Provider<TabNavigator> sessionConfigProvider,
                                   Provider<DashboardAnalyticsTracker> sessionTrackerProvider,
                                   Provider<ProfileStatusAnalytics> sessionLoggerProvider) {
        // Holds the providers unresolved, so nothing is fetched until providerFor is called.
        this.sessionContextProvider = sessionContextProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.sessionConfigProvider = sessionConfigProvider;
        this.sessionTrackerProvider = sessionTrackerProvider;
        this.sessionLoggerProvider = sessionLoggerProvider;
    }

    /**
     * Pulls a value from each of the five providers on every call and builds a new view model. The
     * String is passed through untouched, so a null or empty value reaches the view model
     * constructor as it is.
     */
    public RealBalanceMenuItemViewModel providerFor(String str) {
        return newProvider(str, sessionContextProvider.get(),
                sessionStoreProvider.get(),
                sessionConfigProvider.get(),
                sessionTrackerProvider.get(),
                sessionLoggerProvider.get());
    }

    /**
     * Only way to obtain an instance from outside the class.
     */
    public static SessionProviderFactory create(Provider<BalanceMenuItemMapper> sessionContextProvider,
                                                Provider<BalanceViewModel> sessionStoreProvider,
                                                Provider<TabNavigator> sessionConfigProvider,
                                                Provider<DashboardAnalyticsTracker> sessionTrackerProvider,
                                                Provider<ProfileStatusAnalytics> sessionLoggerProvider) {
        return new SessionProviderFactory(sessionContextProvider,
                sessionStoreProvider,
                sessionConfigProvider,
                sessionTrackerProvider,
                sessionLoggerProvider);
    }

    /**
     * Static path for callers that already hold all the dependencies. The String leads the
     * argument list, followed by the five injected values in field order.
     */
    public static RealBalanceMenuItemViewModel newProvider(String str,
                                                           BalanceMenuItemMapper sessionContext,
                                                           BalanceViewModel sessionStore,
                                                           TabNavigator sessionConfig,
                                                           DashboardAnalyticsTracker sessionTracker,
                                                           ProfileStatusAnalytics sessionLogger) {
        return new RealBalanceMenuItemViewModel(str,
                sessionContext,
                sessionStore,
                sessionConfig,
                sessionTracker,
                sessionLogger);
    }
}
