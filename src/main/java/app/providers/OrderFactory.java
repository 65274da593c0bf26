/*
 * Supplies a TradingSignalController built by DorveMexProviders.INSTANCE.provideExpirationsTimer
 * from a CoroutineScope, a ServerTimeProvider and an ExpirationTracker. The create method stores
 * the three providers. Each get() reads them in that order and hands the values to the static
 * provideOrder, which can also be called directly when the caller already holds the dependencies.
 * Nothing is cached, so each get() makes a fresh module call.
 */
package app.providers;

import DorlaTor.ExpirationTracker;
import app.core2.ServerTimeProvider;
import app.trading.backpress.TradingSignalController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class OrderFactory implements Factory<TradingSignalController> {
    private final Provider<CoroutineScope> cacheProvider;

    private final Provider<ServerTimeProvider> contextProvider;

    private final Provider<ExpirationTracker> builderProvider;

    private OrderFactory(final Provider<CoroutineScope> cacheProvider,
                         final Provider<ServerTimeProvider> contextProvider,
                         final Provider<ExpirationTracker> builderProvider) {
        this.cacheProvider = cacheProvider;
        this.contextProvider = contextProvider;
        this.builderProvider = builderProvider;
    }

    public static OrderFactory create(
            final Provider<CoroutineScope> cacheProvider,
            final Provider<ServerTimeProvider> contextProvider,
            final Provider<ExpirationTracker> builderProvider) {
        return new OrderFactory(cacheProvider, contextProvider, builderProvider);
    }

    public static TradingSignalController provideOrder(CoroutineScope cache, ServerTimeProvider context, ExpirationTracker builder) {
        // A null from the module is turned into a NullPointerException here instead of being
        // returned.
        return Preconditions.checkNotNull(DorveMexProviders.INSTANCE.provideExpirationsTimer(cache, context, builder));
    }

    @Override
    public TradingSignalController get() {
        return provideOrder(cacheProvider.get(), contextProvider.get(), builderProvider.get());
    }
}
