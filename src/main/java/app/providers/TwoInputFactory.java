/*
 * Supplies a DeeplinkScenario by resolving a TabNavigator and a MisaRexAvailability on each get()
 * and passing them to ScenarioFactory.INSTANCE.createObriVexScenario. A null check is applied to
 * the result.
 */
package app.providers;

import availability.MisaRexAvailability;
import app.deeplink.DeeplinkScenario;
import app.tabs.TabNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the DeeplinkHandler built by ScenariosFactory.instance.createObriVexScenario.
 */
public final class TwoInputFactory implements Factory<DeeplinkScenario> {

  private final Provider<TabNavigator> firstProvider;
  private final Provider<MisaRexAvailability> secondProvider;

  private TwoInputFactory(
      Provider<TabNavigator> firstProvider,
      Provider<MisaRexAvailability> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static TwoInputFactory create(
      Provider<TabNavigator> firstProvider,
      Provider<MisaRexAvailability> secondProvider) {
    return new TwoInputFactory(firstProvider, secondProvider);
  }

  public static DeeplinkScenario provideInstance(TabNavigator tabsNavigator,
      MisaRexAvailability misaRexAvailability) {
    // A null scenario from the factory object raises a NullPointerException here instead of
    // reaching the injection site.
    return Preconditions.<DeeplinkScenario>checkNotNullFromProvides(
        ScenarioFactory.INSTANCE.createObriVexScenario(tabsNavigator, misaRexAvailability));
  }

  @Override
  public DeeplinkScenario get() {
    // Both providers are queried on every call, navigator first, and this class caches no
    // instance.
    return provideInstance(firstProvider.get(), secondProvider.get());
  }
}
