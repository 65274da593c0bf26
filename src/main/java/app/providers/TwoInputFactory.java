package app.providers;

import availability.MisaRexAvailability;
import app.deeplink.DeeplinkHandler;
import tabs.TabsNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the DeeplinkHandler built by ScenariosFactory.instance.createObriVexScenario.
 */
public final class TwoInputFactory implements Factory<DeeplinkHandler> {

  private final Provider<TabsNavigator> firstProvider;
  private final Provider<MisaRexAvailability> secondProvider;

  private TwoInputFactory(
      Provider<TabsNavigator> firstProvider,
      Provider<MisaRexAvailability> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static TwoInputFactory create(
      Provider<TabsNavigator> firstProvider,
      Provider<MisaRexAvailability> secondProvider) {
    return new TwoInputFactory(firstProvider, secondProvider);
  }

  /**
   * Static so a handler can be built from ready instances without going through providers.
   */
  public static DeeplinkHandler provideInstance(TabsNavigator tabsNavigator,
      MisaRexAvailability misaRexAvailability) {
    return Preconditions.<DeeplinkHandler>checkNotNullFromProvides(
        ScenarioFactory.INSTANCE.createObriVexScenario(tabsNavigator, misaRexAvailability));
  }

  @Override
  public DeeplinkHandler get() {
    // Resolves both providers on each call. Nothing is cached in this factory.
    return provideInstance(firstProvider.get(), secondProvider.get());
  }
}
