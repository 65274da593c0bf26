/*
 * Supplies a BinDealFilter to Dagger by having DealsModule build it from a
 * BlitzAvailabilityUseCase; create stores the module and the use-case provider, and get resolves
 * the use case before delegating to provide.
 */
package app.factory;

import app.deals.filter.BinDealFilter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import blitz.BlitzAvailabilityUseCase;

public final class BinDealFilterFactory implements Factory<BinDealFilter> {
  private final DealsModule marketSource;
  private final Provider<BlitzAvailabilityUseCase> fmProvider;

  private BinDealFilterFactory(DealsModule marketSource, Provider<BlitzAvailabilityUseCase> fmProvider) {
    this.marketSource = marketSource;
    this.fmProvider = fmProvider;
  }

  public static BinDealFilterFactory create(DealsModule marketSource, Provider<BlitzAvailabilityUseCase> fmProvider) {
    return new BinDealFilterFactory(marketSource, fmProvider);
  }

  /**
   * Callable without a factory instance when the use case is already resolved; a null filter from
   * the module raises NullPointerException instead of being injected.
   */
  public static BinDealFilter provide(DealsModule marketSource, BlitzAvailabilityUseCase fmProvider) {
    return Preconditions.checkNotNull(marketSource.provideBlitzDealsFilter(fmProvider));
  }

  @Override
  public BinDealFilter get() {
    return provide(marketSource, fmProvider.get());
  }
}
