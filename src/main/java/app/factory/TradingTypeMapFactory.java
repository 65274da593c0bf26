/*
 * Supplies a HistoryDealsProvider by giving the held module's provideHistoryDealsLoaders a map
 * from TradingType to HistoryDealsLoader. The map arrives through a provider resolved on each
 * get(). The module is held directly and reused on every call. Loaders of the type that
 * KeyedFeedFactory and LookupFactory produce fit the map's value type.
 */
package app.factory;

import MelbeBex.HistoryDealsLoader;
import MelbeBex.HistoryDealsProvider;
import com.mimenex.trading.data.types.deal.TradingType;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

public final class TradingTypeMapFactory implements Factory<HistoryDealsProvider> {
    private final DealsModule client;

    /**
     * Yields the TradingType-to-loader map handed unchanged to the module.
     */
    private final Provider<Map<TradingType, HistoryDealsLoader<?>>> typeMapProvider;

    private TradingTypeMapFactory(DealsModule client,
                                  Provider<Map<TradingType, HistoryDealsLoader<?>>> typeMapProvider) {
        this.client = client;
        this.typeMapProvider = typeMapProvider;
    }

    public static TradingTypeMapFactory create(DealsModule client,
                                               Provider<Map<TradingType, HistoryDealsLoader<?>>> typeMapProvider) {
        return new TradingTypeMapFactory(client, typeMapProvider);
    }

    public static HistoryDealsProvider provideInstance(DealsModule client,
                                                       Map<TradingType, HistoryDealsLoader<?>> value) {
        // A null result throws NullPointerException; the map itself is passed through as given,
        // with no null or empty check here.
        return Preconditions.checkNotNullFromProvides(client.provideHistoryDealsLoaders(value));
    }

    @Override
    public HistoryDealsProvider get() {
        return provideInstance(client, typeMapProvider.get());
    }
}
