package app.providers;

import deeplink.NavigationScenario;
import app.deeplink.NavigationScenarioRegistry;
import java.util.Map;

public final class MapValueProvider implements providerutils.Factory2<NavigationScenarioRegistry> {
    private final providerutils.Provider<Map<String, NavigationScenario>> mapProvider;

    private MapValueProvider(providerutils.Provider<Map<String, NavigationScenario>> provider) {
        this.mapProvider = provider;
    }

    public static MapValueProvider create(providerutils.Provider<Map<String, NavigationScenario>> provider) {
        return new MapValueProvider(provider);
    }

    /**
     * Static so a caller that already holds the scenario map can build a registry without creating
     * this class.
     */
    public static NavigationScenarioRegistry provide(Map<String, NavigationScenario> map) {
        return providerutils.Preconditions.checkNotNull(DeeplinkFactory.INSTANCE.createDeeplinkProvider(map));
    }

    @Override
    public NavigationScenarioRegistry get() {
        // Nothing is kept between calls: every get() reads the map provider again and builds a new
        // registry.
        return provide(this.mapProvider.get());
    }
}
