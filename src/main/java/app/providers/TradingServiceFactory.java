/*
 * Wires ten dependencies into a CouponsViewModel built by FeatureFactory.createCouponsViewModel.
 * create() only stores the providers, and nothing is resolved until get() calls every provider
 * once, left to right, and forwards the values to the static provideService. Code that already
 * holds the ten objects can call provideService directly and skip the providers. A null from
 * FeatureFactory becomes a NullPointerException rather than a null view model.
 */
package app.providers;

import app.bonus.view.ActiveRiskFreeTradesRepository;
import app.bonus.view.BonusViewModel;
import app.cashier.CashierLauncher;
import app.coupons.CouponsSyncController;
import app.coupons.CouponCache;
import app.coupons.ClickStreamMetricMapper;
import app.coupons.CouponsViewModel;
import app.coupons.CashierCouponsRepository;
import com.mimenex.trading.common.analitycs.AnalyticsTracker;
import kotlinx.coroutines.CoroutineScope;
import app.core2.ServerTimeProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a CouponsViewModel from ten providers. Field and parameter names do not match their types
 * (sessionProvider holds CoroutineScope, clockProvider holds BonusViewModel), so the constructor,
 * create(), provideService() and get() all rely on the same positional order.
 */
public final class TradingServiceFactory implements
    Factory<CouponsViewModel> {
    /**
     * Providers are kept instead of values so that nothing is fetched when the factory is built.
     * Each get() fetches all ten again.
     */
    private final Provider<CoroutineScope> sessionProvider;
    private final Provider<ServerTimeProvider> configProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<ClickStreamMetricMapper> storeProvider;
    private final Provider<CouponsSyncController> clientProvider;
    private final Provider<CouponCache> socketProvider;
    private final Provider<CashierCouponsRepository> timerProvider;
    private final Provider<BonusViewModel> clockProvider;
    private final Provider<ActiveRiskFreeTradesRepository> handlerProvider;
    private final Provider<CashierLauncher> sinkProvider;

    private TradingServiceFactory(
    Provider<CoroutineScope> sessionProvider, Provider<ServerTimeProvider> configProvider,
    Provider<AnalyticsTracker> analyticsProvider, Provider<ClickStreamMetricMapper> storeProvider, Provider<CouponsSyncController> clientProvider,
    Provider<CouponCache> socketProvider, Provider<CashierCouponsRepository> timerProvider,
    Provider<BonusViewModel> clockProvider, Provider<ActiveRiskFreeTradesRepository> handlerProvider, Provider<CashierLauncher> sinkProvider) {
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.analyticsProvider = analyticsProvider;
        this.storeProvider = storeProvider;
        this.clientProvider = clientProvider;
        this.socketProvider = socketProvider;
        this.timerProvider = timerProvider;
        this.clockProvider = clockProvider;
        this.handlerProvider = handlerProvider;
        this.sinkProvider = sinkProvider;
    }

    /**
     * Arguments pass through by position. Because all ten type arguments differ, a misordered call
     * fails to compile rather than wiring the wrong dependency.
     */
    public static TradingServiceFactory create(
    Provider<CoroutineScope> sessionProvider,
    Provider<ServerTimeProvider> configProvider,
    Provider<AnalyticsTracker> analyticsProvider,
    Provider<ClickStreamMetricMapper> storeProvider,
    Provider<CouponsSyncController> clientProvider,
    Provider<CouponCache> socketProvider,
    Provider<CashierCouponsRepository> timerProvider,
    Provider<BonusViewModel> clockProvider,
    Provider<ActiveRiskFreeTradesRepository> handlerProvider, Provider<CashierLauncher> sinkProvider) {
        return new TradingServiceFactory(
    sessionProvider, configProvider, analyticsProvider, storeProvider, clientProvider, socketProvider, timerProvider, clockProvider, handlerProvider, sinkProvider);
    }

    /**
     * Forwards its ten arguments unchanged and in the same order to FeatureFactory. Adding a
     * dependency means extending the fields, the constructor, create(), this method and get()
     * together.
     */
    public static CouponsViewModel provideService(CoroutineScope session, ServerTimeProvider config, AnalyticsTracker analytics, ClickStreamMetricMapper store, CouponsSyncController client, CouponCache socket, CashierCouponsRepository timer, BonusViewModel clock, ActiveRiskFreeTradesRepository handler, CashierLauncher sink) {
        return Preconditions.checkNotNull(
            FeatureFactory.INSTANCE.createCouponsViewModel(session, config, analytics, store, client, socket, timer, clock, handler, sink));
    }

    @Override
    public CouponsViewModel get() {
        // Providers are resolved in declaration order, so any side effects of their get() calls
        // happen in that sequence. This factory does not cache the resulting view model.
        return provideService(
                sessionProvider.get(), configProvider.get(), analyticsProvider.get(), storeProvider.get(), clientProvider.get(), socketProvider.get(), timerProvider.get(), clockProvider.get(), handlerProvider.get(), sinkProvider.get());
    }
}
