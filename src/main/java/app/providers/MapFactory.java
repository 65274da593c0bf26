/*
 * Supplies a NavigationScenarioRegistry from a map of String keys to DeeplinkScenario values:
 * get() fetches the map from its provider, and provideInstance passes it unchanged to
 * ScenarioFactory.INSTANCE.createDeepLinkProvider.
 */
package app.providers;

import app.deeplink.DeeplinkScenario;
import app.deeplink.NavigationScenarioRegistry;

import java.util.Map;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MapFactory implements Factory<NavigationScenarioRegistry> {
  private final Provider<Map<String, DeeplinkScenario>> mapProvider;

  private MapFactory(Provider<Map<String, DeeplinkScenario>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  public static MapFactory create(Provider<Map<String, DeeplinkScenario>> mapProvider) {
    return new MapFactory(mapProvider);
  }

  public static NavigationScenarioRegistry provideInstance(Map<String, DeeplinkScenario> scenarios) {
    // An empty map is passed on as it is; only a null result from createDeepLinkProvider is
    // rejected, with a NullPointerException.
    return Preconditions.checkNotNull(ScenarioFactory.INSTANCE.createDeepLinkProvider(scenarios));
  }

  @Override
  public NavigationScenarioRegistry get() {
    return provideInstance(this.mapProvider.get());
  }
}
