/*
 * Creates a DeeplinkScenario by passing a TabNavigator, fetched from its provider on each get, to
 * ScenarioFactory.createAccountScenario.
 */
package app.providers;

import app.deeplink.DeeplinkScenario;
import app.tabs.TabNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingleInputFactory implements Factory<DeeplinkScenario> {

  private final Provider<TabNavigator> tabNavigatorProvider;

  private SingleInputFactory(Provider<TabNavigator> tabNavigatorProvider) {
    this.tabNavigatorProvider = tabNavigatorProvider;
  }

  @Override
  public DeeplinkScenario get() {
    return newInstance(tabNavigatorProvider.get());
  }

  public static SingleInputFactory create(Provider<TabNavigator> tabNavigatorProvider) {
    return new SingleInputFactory(tabNavigatorProvider);
  }

  /**
   * Public, so callers holding a TabNavigator can skip the provider; a null scenario from
   * ScenarioFactory throws NullPointerException.
   */
  public static DeeplinkScenario newInstance(TabNavigator tabNavigator) {
    return Preconditions.checkNotNull(ScenarioFactory.INSTANCE.createAccountScenario(tabNavigator));
  }
}
