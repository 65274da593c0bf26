/*
 * Supplies a DealsIncomeRepository for dependency injection. It is built by the
 * DealsComponentFactory singleton from a market data cache and the deal caches keyed by
 * TradingType. get reads both providers on each call and forwards them to provideDeals, which
 * turns a null result into a NullPointerException.
 */
package app.factory;

import com.mimenex.trading.data.types.deal.Deal;
import com.mimenex.trading.data.types.deal.TradingType;
import app.deals2.DealCache;
import income.DealsIncomeRepository;
import app.ohlc.MarketDataCache;

import java.util.Map;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DealsFactory implements Factory<DealsIncomeRepository> {
    private final Provider<MarketDataCache> requestProvider;
    private final Provider<Map<TradingType, DealCache<? extends Deal>>> dealsByTypeProvider;

    private DealsFactory(Provider<MarketDataCache> provider, Provider<Map<TradingType, DealCache<? extends Deal>>> provider2) {
        this.requestProvider = provider;
        this.dealsByTypeProvider = provider2;
    }

    public static DealsFactory create(Provider<MarketDataCache> provider, Provider<Map<TradingType, DealCache<? extends Deal>>> provider2) {
        return new DealsFactory(provider, provider2);
    }

    public static DealsIncomeRepository provideDeals(MarketDataCache marketDataCache, Map<TradingType, DealCache<? extends Deal>> map) {
        return Preconditions.checkNotNull(DealsComponentFactory.INSTANCE.createDealsIncomeRepository(marketDataCache, map));
    }

    @Override
    public DealsIncomeRepository get() {
        // Both providers are queried on every call and nothing is cached in this factory. Any
        // reuse of the repository therefore depends on the providers and the component factory.
        return provideDeals(this.requestProvider.get(), this.dealsByTypeProvider.get());
    }
}
