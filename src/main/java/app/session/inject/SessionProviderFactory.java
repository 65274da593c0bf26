package app.session.inject;

import app.balance.BalanceMenuItemMapper;
import app.balance.ui.BalanceStateStore;
import app.tabs.TabsController;
import com.mimenex.trading.common.analitycs.DashboardAnalytics;
import com.mimenex.trading.common.analitycs.ProfileStatusAnalytics;

import dO3sh1eCQPa.EXYIxBJ7Qk2YhMoqh;

/**
 * Builds RealBalanceMenuItemViewModel instances that need a caller-given String on top of five
 * injected dependencies. It implements no provider interface, so callers use providerFor or the
 * delegate.
 */
public final class SessionProviderFactory {
    private final EXYIxBJ7Qk2YhMoqh<BalanceMenuItemMapper> sessionContextProvider;
    private final EXYIxBJ7Qk2YhMoqh<BalanceStateStore> sessionStoreProvider;
    private final EXYIxBJ7Qk2YhMoqh<TabsController> sessionConfigProvider;
    private final EXYIxBJ7Qk2YhMoqh<DashboardAnalytics> sessionTrackerProvider;
    private final EXYIxBJ7Qk2YhMoqh<ProfileStatusAnalytics> sessionLoggerProvider;

    private SessionProviderFactory(EXYIxBJ7Qk2YhMoqh<BalanceMenuItemMapper> sessionContextProvider,
                                   EXYIxBJ7Qk2YhMoqh<BalanceStateStore> sessionStoreProvider,
                                   EXYIxBJ7Qk2YhMoqh<TabsController> sessionConfigProvider,
                                   EXYIxBJ7Qk2YhMoqh<DashboardAnalytics> sessionTrackerProvider,
                                   EXYIxBJ7Qk2YhMoqh<ProfileStatusAnalytics> sessionLoggerProvider) {
        this.sessionContextProvider = sessionContextProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.sessionConfigProvider = sessionConfigProvider;
        this.sessionTrackerProvider = sessionTrackerProvider;
        this.sessionLoggerProvider = sessionLoggerProvider;
    }

    /**
     * The String comes from the caller on each call, while the other five values are taken from
     * their providers each time. Every call constructs a separate view model.
     */
    public RealBalanceMenuItemViewModel providerFor(String str) {
        return newProvider(str, sessionContextProvider.get(),
                sessionStoreProvider.get(),
                sessionConfigProvider.get(),
                sessionTrackerProvider.get(),
                sessionLoggerProvider.get());
    }

    /**
     * Parameter order must match the constructor. The types, not the names, decide what each
     * provider supplies; for example, sessionConfigProvider supplies a TabsController.
     */
    public static SessionProviderFactory create(EXYIxBJ7Qk2YhMoqh<BalanceMenuItemMapper> sessionContextProvider,
                                                EXYIxBJ7Qk2YhMoqh<BalanceStateStore> sessionStoreProvider,
                                                EXYIxBJ7Qk2YhMoqh<TabsController> sessionConfigProvider,
                                                EXYIxBJ7Qk2YhMoqh<DashboardAnalytics> sessionTrackerProvider,
                                                EXYIxBJ7Qk2YhMoqh<ProfileStatusAnalytics> sessionLoggerProvider) {
        return new SessionProviderFactory(sessionContextProvider,
                sessionStoreProvider,
                sessionConfigProvider,
                sessionTrackerProvider,
                sessionLoggerProvider);
    }

    /**
     * Builds from already resolved values; str is passed first and unchanged.
     */
    public static RealBalanceMenuItemViewModel newProvider(String str,
                                                           BalanceMenuItemMapper sessionContext,
                                                           BalanceStateStore sessionStore,
                                                           TabsController sessionConfig,
                                                           DashboardAnalytics sessionTracker,
                                                           ProfileStatusAnalytics sessionLogger) {
        return new RealBalanceMenuItemViewModel(str,
                sessionContext,
                sessionStore,
                sessionConfig,
                sessionTracker,
                sessionLogger);
    }
}
