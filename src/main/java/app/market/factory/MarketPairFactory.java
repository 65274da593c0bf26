/*
 * Builds a markethistory.ui.MarketHistoryMapper for Dagger from a DateFormatter and a
 * BalanceFormatter, passed in that order to
 * MarketPresentationFactory.INSTANCE.createMarketTimeFormatter. get() reads both providers and
 * routes through the static proxyProvidePair, so direct callers and Dagger share one null check.
 */
package app.market.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MarketPairFactory implements Factory<markethistory.ui.MarketHistoryMapper> {

    private final Provider<app.datetime.DateFormatter> provider;
    private final Provider<app.dashboard2.BalanceFormatter> secondProvider;

    private MarketPairFactory(Provider<app.datetime.DateFormatter> provider, Provider<app.dashboard2.BalanceFormatter> provider2) {
        this.provider = provider;
        this.secondProvider = provider2;
    }

    public static MarketPairFactory create(Provider<app.datetime.DateFormatter> provider, Provider<app.dashboard2.BalanceFormatter> provider2) {
        return new MarketPairFactory(provider, provider2);
    }

    public static markethistory.ui.MarketHistoryMapper proxyProvidePair(app.datetime.DateFormatter dateFormatter, app.dashboard2.BalanceFormatter balanceFormatter) {
        return Preconditions.checkNotNullFromProvides(MarketPresentationFactory.INSTANCE.createMarketTimeFormatter(dateFormatter, balanceFormatter));
    }

    @Override
    public markethistory.ui.MarketHistoryMapper get() {
        // The argument order is date formatter, then balance formatter. Each call asks both
        // providers again, and the factory keeps no result between calls.
        return proxyProvidePair(provider.get(), secondProvider.get());
    }
}
