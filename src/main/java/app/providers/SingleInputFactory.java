package app.providers;

import app.deeplink.DeeplinkHandler;
import app.tabs.TabNavigator;

/**
 * Asks the tab navigator provider again on each get call and builds the handler through
 * ScenariosModule. The factory holds no handler itself.
 */
public final class SingleInputFactory implements ProviderUtils.Factory2<DeeplinkHandler> {

  private final ProviderUtils.Provider<TabNavigator> tabNavigatorProvider;

  private SingleInputFactory(ProviderUtils.Provider<TabNavigator> tabNavigatorProvider) {
    this.tabNavigatorProvider = tabNavigatorProvider;
  }

  @Override
  public DeeplinkHandler get() {
    return newInstance(tabNavigatorProvider.get());
  }

  public static SingleInputFactory create(ProviderUtils.Provider<TabNavigator> tabNavigatorProvider) {
    return new SingleInputFactory(tabNavigatorProvider);
  }

  public static DeeplinkHandler newInstance(TabNavigator tabNavigator) {
    return ProviderUtils.Preconditions.checkNotNull(ScenariosModule.INSTANCE.createAccountScenario(tabNavigator));
  }
}
