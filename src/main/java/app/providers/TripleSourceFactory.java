/*
 * Supplies a MarketDataCache by passing server time, ApiServices and a QuoteSubscription to
 * QuotesFactory.provideQuotesDataManager. Each get() resolves the three providers in field order,
 * first to third, then delegates to the static provide. Nothing is cached, so every request
 * reaches the QuotesFactory method.
 */
package app.providers;

import network.ApiServices;
import app.ohlc.MarketDataCache;
import app.socket.QuoteSubscription;
import app.core2.ServerTimeProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TripleSourceFactory implements Factory<MarketDataCache> {
    private final Provider<ServerTimeProvider> firstProvider;
    private final Provider<ApiServices> secondProvider;
    private final Provider<QuoteSubscription> thirdProvider;

    private TripleSourceFactory(Provider<ServerTimeProvider> provider, Provider<ApiServices> provider2, Provider<QuoteSubscription> provider3) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    public static TripleSourceFactory create(Provider<ServerTimeProvider> provider, Provider<ApiServices> provider2, Provider<QuoteSubscription> provider3) {
        return new TripleSourceFactory(provider, provider2, provider3);
    }

    public static MarketDataCache provide(ServerTimeProvider timeProvider, ApiServices apiServices, QuoteSubscription quoteSubscription) {
        // The parameter order matches both get() and the QuotesFactory method. A null return
        // throws NullPointerException instead of being injected.
        return Preconditions.checkNotNull(QuotesFactory.INSTANCE.provideQuotesDataManager(timeProvider, apiServices, quoteSubscription));
    }

    @Override
    public MarketDataCache get() {
        return provide(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
