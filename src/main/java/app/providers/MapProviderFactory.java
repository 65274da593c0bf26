/*
 * Supplies a DeeplinkScenarioRouter built from a map of String keys to DeeplinkScenario values.
 * get reads the map from the stored provider and passes it to combine, which delegates to
 * DeeplinkFactory.INSTANCE.
 */
package app.providers;

import app.deeplink.DeeplinkScenario;
import app.deeplink.DeeplinkScenarioRouter;
import java.util.Map;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MapProviderFactory implements Factory<DeeplinkScenarioRouter> {

    private final Provider<Map<String,DeeplinkScenario>> mapProvider;

    private MapProviderFactory(
            final Provider<Map<String,DeeplinkScenario>> mapProvider) {
        this.mapProvider = mapProvider;
    }

    public static MapProviderFactory create(
            final Provider<Map<String,DeeplinkScenario>> mapProvider) {
        return new MapProviderFactory(mapProvider);
    }

    public static DeeplinkScenarioRouter combine(final Map<String,DeeplinkScenario> map) {
        return Preconditions.checkNotNullFromProvides(
                DeeplinkFactory.INSTANCE.createNavigationScenarioProvider(map));
    }

    @Override
    public DeeplinkScenarioRouter get() {
        // The map is fetched on each call rather than at construction, so each router is built
        // from whatever the provider returns at that moment.
        return combine(mapProvider.get());
    }

}
