/*
 * Supplies a DealsSyncManager built from a map of deal caches keyed by TradingType and a
 * DealsIncomeRepository. Each instance holds two providers. get() resolves the map provider first,
 * then the repository provider, and passes both values to the static provideInstance.
 * provideInstance hands them to DealsComponentFactory.INSTANCE.createDealsLoaderRegistry and
 * null-checks the result.
 */
package app.factory;

import app.deals2.DealCache;
import app.deals2.DealsSyncManager;
import income.DealsIncomeRepository;
import com.mimenex.trading.data.types.deal.Deal;
import com.mimenex.trading.data.types.deal.TradingType;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

public final class DealMapFactory implements Factory<DealsSyncManager> {
    /**
     * Yields the TradingType-to-DealCache map; it is asked again on every get(), so get() never
     * reuses a map from an earlier call.
     */
    private final Provider<Map<TradingType, DealCache<?  extends Deal>>> dealMapProvider;

    private final Provider<DealsIncomeRepository> filterProvider;

    private DealMapFactory(Provider<Map<TradingType, DealCache<?  extends Deal>>> dealMapProvider,
                           Provider<DealsIncomeRepository> filterProvider) {
        this.dealMapProvider = dealMapProvider;
        this.filterProvider = filterProvider;
    }

    /**
     * The constructor is private, so this is the only way to obtain the Provider form from outside
     * the class.
     */
    public static DealMapFactory create(Provider<Map<TradingType, DealCache<?  extends Deal>>> dealMapProvider,
                                        Provider<DealsIncomeRepository> filterProvider) {
        return new DealMapFactory(dealMapProvider, filterProvider);
    }

    public static DealsSyncManager provideInstance(Map<TradingType, DealCache<?  extends Deal>> cacheMap,
                                                   DealsIncomeRepository propertyFilter) {
        // Throws NullPointerException if createDealsLoaderRegistry returns null.
        return Preconditions.checkNotNullFromProvides(DealsComponentFactory.INSTANCE.createDealsLoaderRegistry(cacheMap, propertyFilter));
    }

    @Override
    public DealsSyncManager get() {
        return provideInstance(dealMapProvider.get(), filterProvider.get());
    }
}
