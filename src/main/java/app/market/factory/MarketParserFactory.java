/*
 * Dagger factory for MarketLoader: get takes a Gson and an ApiServices from its providers and
 * passes them to MarketFactory.INSTANCE.createMarketLoader, throwing a NullPointerException if
 * that returns null.
 */
package app.market.factory;

import network.ApiServices;
import com.google.gson.Gson;
import com.mimenex.trading.modules.market.MarketLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MarketParserFactory implements Factory<MarketLoader> {
    private final Provider<Gson> gsonProvider;

    private final Provider<ApiServices> jsonSourceProvider;

    private MarketParserFactory(Provider<Gson> gsonProvider, Provider<ApiServices> jsonSourceProvider) {
        this.gsonProvider = gsonProvider;
        this.jsonSourceProvider = jsonSourceProvider;
    }

    public static MarketParserFactory create(Provider<Gson> gsonProvider, Provider<ApiServices> jsonSourceProvider) {
        return new MarketParserFactory(gsonProvider, jsonSourceProvider);
    }

    /**
     * Usable without a factory instance when the Gson and ApiServices are already at hand; Gson
     * goes first, matching the createMarketLoader argument order.
     */
    public static MarketLoader provideMarketParser(Gson gson, ApiServices jsonSource) {
        return Preconditions.checkNotNullFromProvides(MarketFactory.INSTANCE.createMarketLoader(gson, jsonSource));
    }

    @Override
    public MarketLoader get() {
        return provideMarketParser(gsonProvider.get(), jsonSourceProvider.get());
    }
}
