/*
 * Produces a BlitzDealProcessor from a ServerTimeProvider and a BlitzDealTracker by delegating to
 * AssetTabItem.INSTANCE.provideBlitzDealTimer. The factory holds only providers, and get resolves
 * them on each call before passing the results to the static method.
 */
package app.di6;

import app.blitz.deals.BlitzDealProcessor;
import app.core2.ServerTimeProvider;
import app.deals.timer.BlitzDealTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BlitzDealProcessorFactory implements Factory<BlitzDealProcessor> {
  private final Provider<ServerTimeProvider> firstProvider;
  private final Provider<BlitzDealTracker> secondProvider;

  private BlitzDealProcessorFactory(Provider<ServerTimeProvider> firstProvider, Provider<BlitzDealTracker> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static BlitzDealProcessorFactory create(Provider<ServerTimeProvider> firstProvider, Provider<BlitzDealTracker> secondProvider) {
    return new BlitzDealProcessorFactory(firstProvider, secondProvider);
  }

  /**
   * Arguments go straight through in the same positional order: time provider first, tracker
   * second. A null return from the module raises NullPointerException here.
   */
  public static BlitzDealProcessor provideRepository(ServerTimeProvider highLowOConfig, BlitzDealTracker time) {
    return Preconditions.checkNotNull(AssetTabItem.INSTANCE.provideBlitzDealTimer(highLowOConfig, time));
  }

  @Override
  public BlitzDealProcessor get() {
    // Re-queries both providers on each call rather than caching a processor.
    return provideRepository(this.firstProvider.get(), this.secondProvider.get());
  }
}
