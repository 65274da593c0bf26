/*
 * Builds a stories DeeplinkScenario from a SheetController, a NavigationController and a
 * StoriesAvailabilityChecker through ScenarioFactory.INSTANCE.createStoriesScenario. create stores
 * three providers. Each get call asks every provider for its value, in field order, and passes the
 * values to the static provide, which callers can also use directly with ready instances.
 * Preconditions.checkNotNull turns a null scenario into an exception at this point, so it never
 * reaches the caller.
 */
package app.providers;

import app.deeplink.DeeplinkScenario;
import app.fullscreen.NavigationController;
import app.sheet.SheetController;
import app.stories2.StoriesAvailabilityChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DeepLinkHandlerFactory implements Factory<DeeplinkScenario> {
  private final Provider<SheetController> firstProvider;

  private final Provider<NavigationController> secondProvider;

  private final Provider<StoriesAvailabilityChecker> thirdProvider;

  private DeepLinkHandlerFactory(
          Provider<SheetController> firstProvider,
          Provider<NavigationController> secondProvider,
          Provider<StoriesAvailabilityChecker> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static DeepLinkHandlerFactory create(
          Provider<SheetController> firstProvider,
          Provider<NavigationController> secondProvider,
          Provider<StoriesAvailabilityChecker> thirdProvider) {
    return new DeepLinkHandlerFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static DeeplinkScenario provide(
          SheetController sheetController,
          NavigationController navigationController,
          StoriesAvailabilityChecker storiesAvailabilityChecker) {
    return Preconditions.checkNotNull(
            ScenarioFactory.INSTANCE.createStoriesScenario(
                    sheetController,
                    navigationController,
                    storiesAvailabilityChecker));
  }

  @Override
  public DeeplinkScenario get() {
    // Providers are read when get runs, not when the factory is built, so their own scoping
    // decides whether successive calls share instances.
    return provide(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
