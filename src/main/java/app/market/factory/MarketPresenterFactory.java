/*
 * Dagger factory for MarketPresenter, built by MarketFactory.INSTANCE.createMarketWebNavigator
 * from a MarketPageLauncher and a MarketRepository. Those two types are the ones MarketDataFactory
 * and MarketClientFactory produce, so when the providers are backed by those factories, one get
 * call here also runs their creators.
 */
package app.market.factory;

import com.mimenex.trading.modules.market.MarketPageLauncher;
import com.mimenex.trading.modules.market.MarketPresenter;
import com.mimenex.trading.modules.market.MarketRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MarketPresenterFactory implements Factory<MarketPresenter> {
    private final Provider<MarketPageLauncher> sessionProvider;

    private final Provider<MarketRepository> feedProvider;

    private MarketPresenterFactory(Provider<MarketPageLauncher> sessionProvider, Provider<MarketRepository> feedProvider) {
        this.sessionProvider = sessionProvider;
        this.feedProvider = feedProvider;
    }

    public static MarketPresenterFactory create(Provider<MarketPageLauncher> sessionProvider, Provider<MarketRepository> feedProvider) {
        return new MarketPresenterFactory(sessionProvider, feedProvider);
    }

    public static MarketPresenter provideMarketSession(MarketPageLauncher session, MarketRepository feed) {
        return Preconditions.checkNotNullFromProvides(MarketFactory.INSTANCE.createMarketWebNavigator(session, feed));
    }

    @Override
    public MarketPresenter get() {
        // The launcher provider is resolved before the repository provider, following Java's
        // left-to-right evaluation of arguments.
        return provideMarketSession(sessionProvider.get(), feedProvider.get());
    }
}
