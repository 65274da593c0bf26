/*
 * Supplies a DeeplinkScenario. get() resolves a TabNavigator and a MarketAvailabilityChecker from
 * its providers and passes them to provideResult, which builds the scenario through
 * ScenarioFactory.INSTANCE.createMarketScenario. The constructor is private, so create is the only
 * way to get a factory.
 */
package app.providers;

import app.deeplink.DeeplinkScenario;
import app.tabs.TabNavigator;
import com.mimenex.trading.modules.market.MarketAvailabilityChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PairProviderFactory2 implements Factory<DeeplinkScenario> {
    private final Provider<TabNavigator> firstProvider;
    private final Provider<MarketAvailabilityChecker> secondProvider;

    private PairProviderFactory2(Provider<TabNavigator> firstProvider, Provider<MarketAvailabilityChecker> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public DeeplinkScenario get() {
        return provideResult(firstProvider.get(), secondProvider.get());
    }

    public static PairProviderFactory2 create(Provider<TabNavigator> firstProvider, Provider<MarketAvailabilityChecker> secondProvider) {
        return new PairProviderFactory2(firstProvider, secondProvider);
    }

    public static DeeplinkScenario provideResult(TabNavigator first, MarketAvailabilityChecker second) {
        // If createMarketScenario returns null, checkNotNullFromProvides throws a
        // NullPointerException, so callers of get() never receive null.
        return Preconditions.checkNotNullFromProvides(ScenarioFactory.INSTANCE.createMarketScenario(first, second));
    }
}
