package app.providers;

import availability.MisaRexAvailability;
import deeplink.DeeplinkHandler;
import tabs.TabsNavigator;

/**
 * Produces the DeeplinkHandler built by ScenariosFactory.instance.createObriVexScenario.
 */
public final class TwoInputFactory implements inject.Factory2<DeeplinkHandler> {

  private final inject.Provider<TabsNavigator> firstProvider;
  private final inject.Provider<MisaRexAvailability> secondProvider;

  private TwoInputFactory(
      inject.Provider<TabsNavigator> firstProvider,
      inject.Provider<MisaRexAvailability> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static TwoInputFactory create(
      inject.Provider<TabsNavigator> firstProvider,
      inject.Provider<MisaRexAvailability> secondProvider) {
    return new TwoInputFactory(firstProvider, secondProvider);
  }

  /**
   * Static so a handler can be built from ready instances without going through providers.
   */
  public static DeeplinkHandler provideInstance(TabsNavigator tabsNavigator,
      MisaRexAvailability misaRexAvailability) {
    return inject.Wrappers.<DeeplinkHandler>wrap(
        ScenariosFactory.instance.createObriVexScenario(tabsNavigator, misaRexAvailability));
  }

  @Override
  public DeeplinkHandler get() {
    // Resolves both providers on each call. Nothing is cached in this factory.
    return provideInstance(firstProvider.get(), secondProvider.get());
  }
}
