/*
 * Dagger factory that builds a new LotteryViewModel from seven injected providers. Instances come
 * only from create, since the constructor is private. Each call to get pulls one value from each
 * provider and passes them through newPresenter into the LotteryViewModel constructor. Every
 * argument is passed by position, so the constructor, create, get and newPresenter all list the
 * dependencies in the same order. No state is kept beyond the seven final provider references.
 */
package app.flow2;

import app.cashier.CashierLauncher;
import app.core2.ServerTimeProvider;
import app.lottery.ui.LotteryScreenMapper;
import app.tabs.TabNavigator;
import com.mimenex.trading.common.analitycs.LotteryEvents;
import com.mimenex.trading.modules.lottery.LotteryUseCase;
import com.mimenex.trading.modules.lottery.LotteryWebLauncher;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LotteryPresenterFactory implements Factory<LotteryViewModel> {
    private final Provider<LotteryScreenMapper> lotteryContextProvider;
    private final Provider<ServerTimeProvider> lotteryRepositoryProvider;
    private final Provider<LotteryUseCase> lotteryConfigProvider;
    private final Provider<LotteryWebLauncher> lotteryServiceProvider;
    private final Provider<CashierLauncher> lotteryStoreProvider;
    private final Provider<TabNavigator> lotteryTrackerProvider;
    private final Provider<LotteryEvents> lotteryAnalyticsProvider;

    private LotteryPresenterFactory(Provider<LotteryScreenMapper> lotteryContextProvider,
                                    Provider<ServerTimeProvider> lotteryRepositoryProvider,
                                    Provider<LotteryUseCase> lotteryConfigProvider,
                                    Provider<LotteryWebLauncher> lotteryServiceProvider,
                                    Provider<CashierLauncher> lotteryStoreProvider,
                                    Provider<TabNavigator> lotteryTrackerProvider,
                                    Provider<LotteryEvents> lotteryAnalyticsProvider) {
        // Stores the providers without calling them, so no dependency is resolved until get runs.
        this.lotteryContextProvider = lotteryContextProvider;
        this.lotteryRepositoryProvider = lotteryRepositoryProvider;
        this.lotteryConfigProvider = lotteryConfigProvider;
        this.lotteryServiceProvider = lotteryServiceProvider;
        this.lotteryStoreProvider = lotteryStoreProvider;
        this.lotteryTrackerProvider = lotteryTrackerProvider;
        this.lotteryAnalyticsProvider = lotteryAnalyticsProvider;
    }

    @Override
    public LotteryViewModel get() {
        // Calls each provider's get in field order, top to bottom, so any work those providers do
        // happens in that order. A new LotteryViewModel is built on every call and is never cached
        // here.
        return newPresenter(lotteryContextProvider.get(),
                lotteryRepositoryProvider.get(),
                lotteryConfigProvider.get(),
                lotteryServiceProvider.get(),
                lotteryStoreProvider.get(),
                lotteryTrackerProvider.get(),
                lotteryAnalyticsProvider.get());
    }

    /**
     * Argument order must match the constructor. A parameter's type, not its name, says what it
     * supplies; for example, lotteryRepositoryProvider supplies a ServerTimeProvider.
     */
    public static LotteryPresenterFactory create(Provider<LotteryScreenMapper> lotteryContextProvider,
                                                 Provider<ServerTimeProvider> lotteryRepositoryProvider,
                                                 Provider<LotteryUseCase> lotteryConfigProvider,
                                                 Provider<LotteryWebLauncher> lotteryServiceProvider,
                                                 Provider<CashierLauncher> lotteryStoreProvider,
                                                 Provider<TabNavigator> lotteryTrackerProvider,
                                                 Provider<LotteryEvents> lotteryAnalyticsProvider) {
        // Forwards the seven providers to the private constructor unchanged.
        return new LotteryPresenterFactory(lotteryContextProvider,
                lotteryRepositoryProvider,
                lotteryConfigProvider,
                lotteryServiceProvider,
                lotteryStoreProvider,
                lotteryTrackerProvider,
                lotteryAnalyticsProvider);
    }

    /**
     * Lets callers that already hold the seven dependencies build the view model without
     * providers. Because get routes through this method, both paths build the view model the same
     * way.
     */
    public static LotteryViewModel newPresenter(
            LotteryScreenMapper lotteryContext,
            ServerTimeProvider lotteryRepository,
            LotteryUseCase lotteryConfig,
            LotteryWebLauncher lotteryService,
            CashierLauncher lotteryStore,
            TabNavigator lotteryTracker,
            LotteryEvents lotteryAnalytics) {
        // Passes the arguments in declaration order. For example, the ServerTimeProvider arrives
        // as the second LotteryViewModel argument.
        return new LotteryViewModel(lotteryContext,
                lotteryRepository,
                lotteryConfig,
                lotteryService,
                lotteryStore,
                lotteryTracker,
                lotteryAnalytics);
    }
}
