/*
 * Builds the NavigationScenarioRegistry from a map of DeeplinkScenario values keyed by String,
 * which it hands to DeeplinkFactory.createDeeplinkProvider. get() resolves the map provider and
 * delegates to the static provide.
 */
package app.providers;

import app.deeplink.DeeplinkScenario;
import app.deeplink.NavigationScenarioRegistry;
import java.util.Map;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MapValueProvider implements Factory<NavigationScenarioRegistry> {
    private final Provider<Map<String, DeeplinkScenario>> mapProvider;

    private MapValueProvider(Provider<Map<String, DeeplinkScenario>> provider) {
        this.mapProvider = provider;
    }

    public static MapValueProvider create(Provider<Map<String, DeeplinkScenario>> provider) {
        return new MapValueProvider(provider);
    }

    public static NavigationScenarioRegistry provide(Map<String, DeeplinkScenario> map) {
        // The map is passed on exactly as resolved, so an empty map still reaches the factory.
        // Only a null registry result is rejected, with a NullPointerException.
        return Preconditions.checkNotNull(DeeplinkFactory.INSTANCE.createDeeplinkProvider(map));
    }

    @Override
    public NavigationScenarioRegistry get() {
        return provide(this.mapProvider.get());
    }
}
