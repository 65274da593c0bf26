package app.providers;

import app.deeplink.deeplink.Handler;
import app.fullscreen.FullscreenControllers.NavigationController;
import app.sheet.PaymentFormatting.SheetController;
import app.stories2.Stories.StoriesAvailabilityChecker;

/**
 * Supplies a Handler built by ScenarioProviders.instance from three providers. The constructor is
 * private, so instances come only from create.
 */
public final class DeepLinkHandlerFactory implements ProviderUtils.Factory2<Handler> {
  private final ProviderUtils.Provider<SheetController> firstProvider;

  private final ProviderUtils.Provider<NavigationController> secondProvider;

  private final ProviderUtils.Provider<StoriesAvailabilityChecker> thirdProvider;

  private DeepLinkHandlerFactory(
          ProviderUtils.Provider<SheetController> firstProvider,
          ProviderUtils.Provider<NavigationController> secondProvider,
          ProviderUtils.Provider<StoriesAvailabilityChecker> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static DeepLinkHandlerFactory create(
          ProviderUtils.Provider<SheetController> firstProvider,
          ProviderUtils.Provider<NavigationController> secondProvider,
          ProviderUtils.Provider<StoriesAvailabilityChecker> thirdProvider) {
    return new DeepLinkHandlerFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static Handler provide(
          SheetController sheetController,
          NavigationController navigationController,
          StoriesAvailabilityChecker storiesAvailabilityChecker) {
    // The module's result is returned only after it passes checkNotNull.
    return ProviderUtils.Preconditions.checkNotNull(
            ScenarioProviders.instance.createStoriesScenario(
                    sheetController,
                    navigationController,
                    storiesAvailabilityChecker));
  }

  @Override
  public Handler get() {
    // Each call asks all three providers again, left to right, and builds through provide. Nothing
    // is cached here.
    return provide(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
