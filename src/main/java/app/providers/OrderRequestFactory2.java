/*
 * Produces a StoriesAvailabilityChecker from a StoriesAvailabilityConfig, a MisaRexProvider and an
 * AccountManager by delegating to StoriesProviders.INSTANCE.createStoriesAvailabilityChecker. The
 * instance path stores three providers and resolves them only inside get, while provide accepts
 * already built values.
 */
package app.providers;

import static dagger.internal.Preconditions.checkNotNull;

import RenbeTo.AccountManager;
import app.stories2.StoriesAvailabilityChecker;
import app.stories2.StoriesAvailabilityConfig;
import app.ui.components2.MisaRexProvider;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory that supplies {@link StoriesAvailabilityChecker} instances built from the providers of
 * its dependencies.
 */
public final class OrderRequestFactory2 implements Factory<StoriesAvailabilityChecker> {
  private final Provider<StoriesAvailabilityConfig> requestProvider;

  private final Provider<MisaRexProvider> configProvider;

  /**
   * Supplies the AccountManager that becomes the third argument of
   * createStoriesAvailabilityChecker.
   */
  private final Provider<AccountManager> clockProvider;

  private OrderRequestFactory2(
      Provider<StoriesAvailabilityConfig> requestProvider,
      Provider<MisaRexProvider> configProvider,
      Provider<AccountManager> clockProvider) {
    this.requestProvider = requestProvider;
    this.configProvider = configProvider;
    this.clockProvider = clockProvider;
  }

  public static OrderRequestFactory2 create(
      Provider<StoriesAvailabilityConfig> requestProvider,
      Provider<MisaRexProvider> configProvider, Provider<AccountManager> clockProvider) {
    return new OrderRequestFactory2(requestProvider, configProvider, clockProvider);
  }

  public static StoriesAvailabilityChecker provide(
      StoriesAvailabilityConfig request, MisaRexProvider config, AccountManager clock) {
    // A null from the stories factory throws a NullPointerException here rather than being
    // returned.
    return checkNotNull(StoriesProviders.INSTANCE.createStoriesAvailabilityChecker(
      request, config, clock));
  }

  @Override
  public StoriesAvailabilityChecker get() {
    // Providers are resolved on each call in the order request, config, clock, so the checker
    // factory runs once per get.
    return provide(requestProvider.get(), configProvider.get(), clockProvider.get());
  }
}
