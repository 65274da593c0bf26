/*
 * Dagger factory that yields a MarketAvailabilityConfig by pulling a RemoteConfig from its
 * provider on each get call and passing it to
 * MarketPresentationFactory.INSTANCE.createMarketConfig, rejecting a null result.
 */
package app.market.factory;

import NorraFen.RemoteConfig;
import com.mimenex.trading.modules.market.MarketAvailabilityConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ChartFactory implements Factory<MarketAvailabilityConfig> {
    private final Provider<RemoteConfig> chartSourceProvider;

    private ChartFactory(Provider<RemoteConfig> chartSourceProvider) {
        this.chartSourceProvider = chartSourceProvider;
    }

    public static ChartFactory create(Provider<RemoteConfig> chartSourceProvider) {
        return new ChartFactory(chartSourceProvider);
    }

    public static MarketAvailabilityConfig provideChart(RemoteConfig chartSource) {
        // checkNotNullFromProvides throws a NullPointerException when createMarketConfig returns
        // null, so callers never receive null from here.
        return Preconditions.checkNotNullFromProvides(MarketPresentationFactory.INSTANCE.createMarketConfig(chartSource));
    }

    @Override
    public MarketAvailabilityConfig get() {
        return provideChart(chartSourceProvider.get());
    }
}
