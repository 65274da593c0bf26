/*
 * Dependency-free Dagger factory for BalanceFormatter; create always returns one shared factory,
 * while each get still calls MarketPresentationFactory.INSTANCE.createMarketCoinFormatter.
 */
package app.market.factory;

import app.dashboard2.BalanceFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketFeedFactory implements Factory<BalanceFormatter> {
    public static MarketFeedFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static BalanceFormatter provideMarketFeed() {
        return Preconditions.checkNotNullFromProvides(MarketPresentationFactory.INSTANCE.createMarketCoinFormatter());
    }

    @Override
    public BalanceFormatter get() {
        return provideMarketFeed();
    }

    /**
     * The holder defers building the shared factory until create first touches it, relying on JVM
     * class initialization to run once.
     */
    private static final class InstanceHolder {
        static final MarketFeedFactory INSTANCE = new MarketFeedFactory();
    }
}
