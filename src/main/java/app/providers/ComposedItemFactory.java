/*
 * Produces a DeeplinkScenario from a TabNavigator and a CashbackAvailability by handing both to
 * ScenarioFactory.createCashbackScenario. get resolves both providers on each call and passes them
 * to the static provideComposedItem, which rejects a null result.
 */
package app.providers;

import app.cashback.CashbackAvailability;
import app.deeplink.DeeplinkScenario;
import app.tabs.TabNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ComposedItemFactory implements Factory<DeeplinkScenario> {
    /**
     * Named by position: firstProvider feeds the TabNavigator argument and secondProvider the
     * CashbackAvailability one.
     */
    private final Provider<TabNavigator> firstProvider;
    private final Provider<CashbackAvailability> secondProvider;

    private ComposedItemFactory(Provider<TabNavigator> key, Provider<CashbackAvailability> value) {
        this.firstProvider = key;
        this.secondProvider = value;
    }

    public static ComposedItemFactory create(Provider<TabNavigator> tabsControllerProvider, Provider<CashbackAvailability> cashbackAvailabilityProvider) {
        return new ComposedItemFactory(tabsControllerProvider, cashbackAvailabilityProvider);
    }

    public static DeeplinkScenario provideComposedItem(TabNavigator key, CashbackAvailability value) {
        return Preconditions.checkNotNull(ScenarioFactory.INSTANCE.createCashbackScenario(key, value));
    }

    @Override
    public DeeplinkScenario get() {
        // Java evaluates arguments left to right, so the navigator is fetched before the cashback
        // availability.
        return provideComposedItem(this.firstProvider.get(), this.secondProvider.get());
    }
}
