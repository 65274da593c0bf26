/*
 * Supplies a DeeplinkScenarioRouter built by DeeplinkFactory from a map of scenarios keyed by
 * String. get() fetches the map from its provider on every call, so the router receives whatever
 * map the provider returns at that moment.
 */
package app.providers;

import app.deeplink.DeeplinkScenario;
import app.deeplink.DeeplinkScenarioRouter;
import java.util.Map;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DeeplinkScenarioRouterProvider implements Factory<DeeplinkScenarioRouter> {
  private final Provider<Map<String, DeeplinkScenario>> scenariosProvider;

  private DeeplinkScenarioRouterProvider(Provider<Map<String, DeeplinkScenario>> scenariosProvider) {
    this.scenariosProvider = scenariosProvider;
  }

  @Override
  public DeeplinkScenarioRouter get() {
    return provideDeeplinkScenarioRouter(scenariosProvider.get());
  }

  public static DeeplinkScenarioRouterProvider create(
      Provider<Map<String, DeeplinkScenario>> scenariosProvider) {
    return new DeeplinkScenarioRouterProvider(scenariosProvider);
  }

  /**
   * Passes the map through unchanged. A null router from DeeplinkFactory raises
   * NullPointerException.
   */
  public static DeeplinkScenarioRouter provideDeeplinkScenarioRouter(
      Map<String, DeeplinkScenario> scenarios) {
    return Preconditions.checkNotNull(DeeplinkFactory.INSTANCE.createNavigationScenarioProvider(scenarios));
  }
}
