package app.providers;

import app.core2.TimeModels;
import app.trading.backpress.TradingSignalController;

/**
 * Builds a TradingSignalController from a coroutine scope, server time and an expirations timer.
 */
public final class OrderFactory implements ProviderUtils.Factory2<TradingSignalController> {
    private final ProviderUtils.Provider<CoroutineModels.CoroutineScope> cacheProvider;

    private final ProviderUtils.Provider<TimeModels.ServerTime> contextProvider;

    private final ProviderUtils.Provider<ExpirationsTimer> builderProvider;

    private OrderFactory(final ProviderUtils.Provider<CoroutineModels.CoroutineScope> cacheProvider,
                         final ProviderUtils.Provider<TimeModels.ServerTime> contextProvider,
                         final ProviderUtils.Provider<ExpirationsTimer> builderProvider) {
        this.cacheProvider = cacheProvider;
        this.contextProvider = contextProvider;
        this.builderProvider = builderProvider;
    }

    public static OrderFactory create(
            final ProviderUtils.Provider<CoroutineModels.CoroutineScope> cacheProvider,
            final ProviderUtils.Provider<TimeModels.ServerTime> contextProvider,
            final ProviderUtils.Provider<ExpirationsTimer> builderProvider) {
        return new OrderFactory(cacheProvider, contextProvider, builderProvider);
    }

    /**
     * The module method is named for the timer but returns the controller. Arguments go in scope,
     * server time, timer order.
     */
    public static TradingSignalController provideOrder(CoroutineModels.CoroutineScope cache, TimeModels.ServerTime context, ExpirationsTimer builder) {
        return ProviderUtils.Preconditions.checkNotNull(DorveMexModule.INSTANCE.provideExpirationsTimer(cache, context, builder));
    }

    @Override
    public TradingSignalController get() {
        return provideOrder(cacheProvider.get(), contextProvider.get(), builderProvider.get());
    }
}
