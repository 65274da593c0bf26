/*
 * Factory for OhlcSubscriptionManager. get() resolves a ConcurrencyProvider, a MarketDataCache and
 * an Executor, in that order. provideUseCase forwards them to
 * QuotesFactory.INSTANCE.provideQuotesUpdater and throws if it returns null.
 */
package app.providers;

import app.ohlc.MarketDataCache;
import app.ohlc.OhlcSubscriptionManager;
import WelroVo.ConcurrencyProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.concurrent.Executor;

/**
 * Field names differ from their types. repositoryProvider holds the WelroVo and
 * sessionProvider holds the MarketDataCache.
 */
public final class UseCaseFactory2 implements Factory<OhlcSubscriptionManager> {
    private final Provider<ConcurrencyProvider> repositoryProvider;
    private final Provider<MarketDataCache> sessionProvider;

    /**
     * Supplies the Executor, which is passed as the third argument to the quotes updater.
     */
    private final Provider<Executor> executorProvider;

    private UseCaseFactory2(Provider<ConcurrencyProvider> repositoryProvider, Provider<MarketDataCache> sessionProvider, Provider<Executor> executorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.executorProvider = executorProvider;
    }

    public static UseCaseFactory2 create(Provider<ConcurrencyProvider> repositoryProvider, Provider<MarketDataCache> sessionProvider, Provider<Executor> executorProvider) {
        return new UseCaseFactory2(repositoryProvider, sessionProvider, executorProvider);
    }

    /**
     * The static form lets a caller pass ready-made values without a factory instance. The
     * argument order must stay as provideQuotesUpdater expects it.
     */
    public static OhlcSubscriptionManager provideUseCase(ConcurrencyProvider welroVo, MarketDataCache marketDataCache, Executor executor) {
        return Preconditions.checkNotNullFromProvides(QuotesFactory.INSTANCE.provideQuotesUpdater(welroVo, marketDataCache, executor));
    }

    @Override
    public OhlcSubscriptionManager get() {
        // Each call asks all three providers again, so whether results are shared depends on how
        // those providers are scoped.
        return provideUseCase(repositoryProvider.get(), sessionProvider.get(), executorProvider.get());
    }
}
