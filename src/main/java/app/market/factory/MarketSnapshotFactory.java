/*
 * Produces a MarketBenefits from a MarketRepository through
 * MarketPresentationFactory.INSTANCE.createMarketQuoteSource. get() fetches the repository from
 * the stored provider on every call and hands it to the static proxy, which other code can also
 * call with a repository it already has.
 */
package app.market.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MarketSnapshotFactory implements Factory<com.mimenex.trading.modules.market.MarketBenefits> {

    private final Provider<com.mimenex.trading.modules.market.MarketRepository> provider;

    private MarketSnapshotFactory(Provider<com.mimenex.trading.modules.market.MarketRepository> provider) {
        this.provider = provider;
    }

    public static MarketSnapshotFactory create(Provider<com.mimenex.trading.modules.market.MarketRepository> provider) {
        return new MarketSnapshotFactory(provider);
    }

    public static com.mimenex.trading.modules.market.MarketBenefits proxyProvideSnapshot(com.mimenex.trading.modules.market.MarketRepository marketRepository) {
        // A null return from createMarketQuoteSource raises NullPointerException here.
        return Preconditions.checkNotNullFromProvides(MarketPresentationFactory.INSTANCE.createMarketQuoteSource(marketRepository));
    }

    @Override
    public com.mimenex.trading.modules.market.MarketBenefits get() {
        return proxyProvideSnapshot(provider.get());
    }
}
