package app.market.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * This factory delegates to MarketModule, not the presentation factory, and turns a MarketLoader
 * into a DalsaTraRepository on every get().
 */
public final class MarketQuoteFactory implements Factory<app.dashboard2.DalsaTraRepository> {

    private final Provider<com.mimenex.trading.modules.market.MarketLoader> provider;

    private MarketQuoteFactory(Provider<com.mimenex.trading.modules.market.MarketLoader> provider) {
        this.provider = provider;
    }

    public static MarketQuoteFactory create(Provider<com.mimenex.trading.modules.market.MarketLoader> provider) {
        return new MarketQuoteFactory(provider);
    }

    public static app.dashboard2.DalsaTraRepository proxyProvideQuote(com.mimenex.trading.modules.market.MarketLoader marketLoader) {
        // Throws NullPointerException if createDalsaTraRepository returns null.
        return Preconditions.checkNotNullFromProvides(MarketFactory.INSTANCE.createDalsaTraRepository(marketLoader));
    }

    @Override
    public app.dashboard2.DalsaTraRepository get() {
        return proxyProvideQuote(provider.get());
    }
}
