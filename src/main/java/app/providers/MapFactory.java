package app.providers;

import app.deeplink.NavigationScenario;
import app.deeplink.NavigationScenarioRegistry;

import java.util.Map;

/**
 * Turns the provided map of keys to NavigationScenario into a NavigationScenarioRegistry. The map
 * is requested on every get.
 */
public final class MapFactory implements Providers.Factory2<NavigationScenarioRegistry> {
  private final Providers.Provider<Map<String, NavigationScenario>> mapProvider;

  private MapFactory(Providers.Provider<Map<String, NavigationScenario>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  public static MapFactory create(Providers.Provider<Map<String, NavigationScenario>> mapProvider) {
    return new MapFactory(mapProvider);
  }

  /**
   * This is static so an existing map can be used without a provider.
   */
  public static NavigationScenarioRegistry provideInstance(Map<String, NavigationScenario> scenarios) {
    return Providers.Wrappers.checkNotNull(ScenariosModule.instance.createDeepLinkProvider(scenarios));
  }

  @Override
  public NavigationScenarioRegistry get() {
    return provideInstance(this.mapProvider.get());
  }
}
