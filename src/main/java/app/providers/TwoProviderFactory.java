/*
 * Supplies a DeeplinkScenario built by ScenarioFactory.INSTANCE from FeatureFlags and a
 * TabNavigator. create wraps the two providers without resolving them. Each get resolves both,
 * FeatureFlags first, and routes them through combine, so the values are looked up lazily on each
 * call.
 */
package app.providers;

import app.deeplink.DeeplinkScenario;
import app.tabs.TabNavigator;
import app.flags.FeatureFlags;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TwoProviderFactory implements Factory<DeeplinkScenario> {

    private final Provider<FeatureFlags> firstProvider;

    private final Provider<TabNavigator> secondProvider;

    private TwoProviderFactory(final Provider<FeatureFlags> firstProvider,
                               final Provider<TabNavigator> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static TwoProviderFactory create(final Provider<FeatureFlags> firstProvider,
                                            final Provider<TabNavigator> secondProvider) {
        return new TwoProviderFactory(firstProvider, secondProvider);
    }

    public static DeeplinkScenario combine(final FeatureFlags featureToggle,
                                           final TabNavigator tabsManager) {
        // A null scenario from the factory is reported here as NullPointerException rather than
        // returned.
        return Preconditions.checkNotNullFromProvides(
                ScenarioFactory.INSTANCE.createFeatureToggleScenario(featureToggle, tabsManager));
    }

    @Override
    public DeeplinkScenario get() {
        return combine(firstProvider.get(), secondProvider.get());
    }

}
