package app.providers;

import app.deeplink.DeeplinkScenario;
import app.tabs.TabsManager;
import app.providers.FeatureToggle;

/**
 * Yields a DeeplinkScenario just as PairProviderFactory3 does; the two differ only in their inputs
 * and module method.
 */
public final class TwoProviderFactory implements Providers.Factory2<DeeplinkScenario> {

    private final Providers.Provider<FeatureToggle> firstProvider;

    private final Providers.Provider<TabsManager> secondProvider;

    private TwoProviderFactory(final Providers.Provider<FeatureToggle> firstProvider,
                               final Providers.Provider<TabsManager> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static TwoProviderFactory create(final Providers.Provider<FeatureToggle> firstProvider,
                                            final Providers.Provider<TabsManager> secondProvider) {
        return new TwoProviderFactory(firstProvider, secondProvider);
    }

    public static DeeplinkScenario combine(final FeatureToggle featureToggle,
                                           final TabsManager tabsManager) {
        return Providers.Wrappers.wrap(
                ScenarioProviders.instance.createFeatureToggleScenario(featureToggle, tabsManager));
    }

    @Override
    public DeeplinkScenario get() {
        // The toggle is fetched before the tabs manager on each call; nothing is stored, so every
        // get() builds through the module again.
        return combine(firstProvider.get(), secondProvider.get());
    }

}
