package app.providers;

import app.network.ApiServices;
import app.ohlc.MarketDataCache;
import app.socket.QuoteSubscription;
import app.time.TimeProvider;

/**
 * Produces the MarketDataCache through QuotesFactory.provideQuotesDataManager from the time
 * source, API services and quote subscription.
 */
public final class TripleSourceFactory implements ProviderUtils.Factory2<MarketDataCache> {
    private final ProviderUtils.Provider<TimeProvider> firstProvider;
    private final ProviderUtils.Provider<ApiServices> secondProvider;
    private final ProviderUtils.Provider<QuoteSubscription> thirdProvider;

    private TripleSourceFactory(ProviderUtils.Provider<TimeProvider> provider, ProviderUtils.Provider<ApiServices> provider2, ProviderUtils.Provider<QuoteSubscription> provider3) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    public static TripleSourceFactory create(ProviderUtils.Provider<TimeProvider> provider, ProviderUtils.Provider<ApiServices> provider2, ProviderUtils.Provider<QuoteSubscription> provider3) {
        return new TripleSourceFactory(provider, provider2, provider3);
    }

    public static MarketDataCache provide(TimeProvider timeProvider, ApiServices apiServices, QuoteSubscription quoteSubscription) {
        return ProviderUtils.Preconditions.checkNotNull(QuotesFactory.instance.provideQuotesDataManager(timeProvider, apiServices, quoteSubscription));
    }

    @Override
    public MarketDataCache get() {
        // Each call reads all three providers left to right and calls the module again. This
        // factory keeps no instance of its own, so any sharing happens outside it.
        return provide(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
