package app.factory;

import app.deals.filter.BinDealFilter;

/**
 * The module is held directly, not behind a provider, because provide() calls a method on it.
 */
public final class BinDealFilterFactory implements ProviderUtils.Factory2<BinDealFilter> {
  private final DealsModule marketSource;
  private final ProviderUtils.Provider<BlitzAvailabilityUseCase> fmProvider;

  private BinDealFilterFactory(DealsModule marketSource, ProviderUtils.Provider<BlitzAvailabilityUseCase> fmProvider) {
    this.marketSource = marketSource;
    this.fmProvider = fmProvider;
  }

  public static BinDealFilterFactory create(DealsModule marketSource, ProviderUtils.Provider<BlitzAvailabilityUseCase> fmProvider) {
    return new BinDealFilterFactory(marketSource, fmProvider);
  }

  public static BinDealFilter provide(DealsModule marketSource, BlitzAvailabilityUseCase fmProvider) {
    return ProviderUtils.Preconditions.checkNotNull(marketSource.provideBlitzDealsFilter(fmProvider));
  }

  @Override
  public BinDealFilter get() {
    // Only the use case is looked up per call. The same module instance serves every call.
    return provide(marketSource, fmProvider.get());
  }
}
