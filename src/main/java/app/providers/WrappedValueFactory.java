/*
 * Supplies a DeeplinkScenario for Dagger from ScenarioFactory.createProfileScenario, which needs
 * only a TabNavigator that is fetched from its provider on each get() call.
 */
package app.providers;

import app.deeplink.DeeplinkScenario;
import app.tabs.TabNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WrappedValueFactory implements Factory<DeeplinkScenario> {
  private final Provider<TabNavigator> tabNavigatorProvider;

  private WrappedValueFactory(Provider<TabNavigator> tabNavigatorProvider) {
    this.tabNavigatorProvider = tabNavigatorProvider;
  }

  @Override
  public DeeplinkScenario get() {
    return provideWrappedValue(tabNavigatorProvider.get());
  }

  public static WrappedValueFactory create(Provider<TabNavigator> tabNavigatorProvider) {
    return new WrappedValueFactory(tabNavigatorProvider);
  }

  /**
   * Can be used directly when a TabNavigator is already at hand; a null scenario leads to a
   * NullPointerException from checkNotNullFromProvides instead of being returned.
   */
  public static DeeplinkScenario provideWrappedValue(TabNavigator tabNavigator) {
    return Preconditions.checkNotNullFromProvides(ScenarioFactory.INSTANCE.createProfileScenario(tabNavigator));
  }
}
