package app.providers;

import app.cashback.CashbackAvailability;
import app.deeplink.DeeplinkHandler;
import app.tabs.TabsController;

/**
 * Builds the cashback DeeplinkHandler from a TabsController and a CashbackAvailability. Both
 * providers are queried on every get(), so nothing is cached in this class.
 */
public final class ComposedItemFactory implements ProviderUtils.Factory2<DeeplinkHandler> {
    private final ProviderUtils.Provider<TabsController> firstProvider;
    private final ProviderUtils.Provider<CashbackAvailability> secondProvider;

    private ComposedItemFactory(ProviderUtils.Provider<TabsController> key, ProviderUtils.Provider<CashbackAvailability> value) {
        this.firstProvider = key;
        this.secondProvider = value;
    }

    public static ComposedItemFactory create(ProviderUtils.Provider<TabsController> tabsControllerProvider, ProviderUtils.Provider<CashbackAvailability> cashbackAvailabilityProvider) {
        return new ComposedItemFactory(tabsControllerProvider, cashbackAvailabilityProvider);
    }

    /**
     * Argument order is fixed: TabsController first and CashbackAvailability second, matching
     * createCashbackScenario.
     */
    public static DeeplinkHandler provideComposedItem(TabsController key, CashbackAvailability value) {
        return ProviderUtils.Preconditions.checkNotNull(ScenarioModule.INSTANCE.createCashbackScenario(key, value));
    }

    @Override
    public DeeplinkHandler get() {
        return provideComposedItem(this.firstProvider.get(), this.secondProvider.get());
    }
}
