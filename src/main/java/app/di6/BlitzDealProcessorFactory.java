package app.di6;

import app.blitz.deals.BlitzDealProcessor;
import app.core2.TimeModels;
import app.deals.timer.BlitzDealTracker;

/**
 * Builds a BlitzDealProcessor from a server time provider and a BlitzDealTracker. Nothing is
 * cached here, so every get() goes back to the module.
 */
public final class BlitzDealProcessorFactory implements ProviderUtils.Factory2<BlitzDealProcessor> {
  private final ProviderUtils.Provider<TimeModels.ServerTimeProvider> firstProvider;
  private final ProviderUtils.Provider<BlitzDealTracker> secondProvider;

  private BlitzDealProcessorFactory(ProviderUtils.Provider<TimeModels.ServerTimeProvider> firstProvider, ProviderUtils.Provider<BlitzDealTracker> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static BlitzDealProcessorFactory create(ProviderUtils.Provider<TimeModels.ServerTimeProvider> firstProvider, ProviderUtils.Provider<BlitzDealTracker> secondProvider) {
    return new BlitzDealProcessorFactory(firstProvider, secondProvider);
  }

  /**
   * Static entry point for callers that already hold both dependencies. The module's result passes
   * through checkNotNull.
   */
  public static BlitzDealProcessor provideRepository(TimeModels.ServerTimeProvider highLowOConfig, BlitzDealTracker time) {
    return ProviderUtils.Preconditions.checkNotNull(AppDependencies.instance.provideBlitzDealTimer(highLowOConfig, time));
  }

  @Override
  public BlitzDealProcessor get() {
    // Each call pulls fresh values from both providers, in parameter order.
    return provideRepository(this.firstProvider.get(), this.secondProvider.get());
  }
}
