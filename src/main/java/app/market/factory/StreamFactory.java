/*
 * Dagger factory for MarketHistoryPager that feeds an AppCoroutineScope and a MarketRepository to
 * MarketPresentationFactory.INSTANCE.createMarketDataSource. MarketRepository is the type
 * MarketClientFactory produces, so this pager can sit downstream of that repository in the graph.
 */
package app.market.factory;

import app.market.history.MarketHistoryPager;
import com.mimenex.trading.modules.market.MarketRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.coroutines.AppCoroutineScope;

public final class StreamFactory implements Factory<MarketHistoryPager> {
    private final Provider<AppCoroutineScope> streamProvider;

    private final Provider<MarketRepository> handlerProvider;

    private StreamFactory(Provider<AppCoroutineScope> streamProvider, Provider<MarketRepository> handlerProvider) {
        this.streamProvider = streamProvider;
        this.handlerProvider = handlerProvider;
    }

    public static StreamFactory create(Provider<AppCoroutineScope> streamProvider, Provider<MarketRepository> handlerProvider) {
        return new StreamFactory(streamProvider, handlerProvider);
    }

    /**
     * Throws a NullPointerException when createMarketDataSource returns null, so a
     * MarketHistoryPager from here is never null.
     */
    public static MarketHistoryPager provideStream(AppCoroutineScope stream, MarketRepository handler) {
        return Preconditions.checkNotNullFromProvides(MarketPresentationFactory.INSTANCE.createMarketDataSource(stream, handler));
    }

    @Override
    public MarketHistoryPager get() {
        return provideStream(streamProvider.get(), handlerProvider.get());
    }
}
