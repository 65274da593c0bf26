package app.di6;

import app.blitz.deals.RiskFreeDeals;
import app.core2.TimeModels;
import app.expiry.RiskFreeDealManager;

/**
 * Builds RiskFreeDeals from a server time provider and a RiskFreeDealManager. The factory itself
 * caches nothing between calls.
 */
public final class ApiFactory implements ProviderUtils.Factory2<RiskFreeDeals> {
  private final ProviderUtils.Provider<TimeModels.ServerTimeProvider> firstProvider;
  private final ProviderUtils.Provider<RiskFreeDealManager> secondProvider;

  private ApiFactory(ProviderUtils.Provider<TimeModels.ServerTimeProvider> firstProvider, ProviderUtils.Provider<RiskFreeDealManager> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ApiFactory create(ProviderUtils.Provider<TimeModels.ServerTimeProvider> firstProvider, ProviderUtils.Provider<RiskFreeDealManager> secondProvider) {
    return new ApiFactory(firstProvider, secondProvider);
  }

  /**
   * Static entry point for callers that already hold both dependencies. The module's result passes
   * through checkNotNull.
   */
  public static RiskFreeDeals provideApi(TimeModels.ServerTimeProvider highLowOConfig, RiskFreeDealManager tradeExpirationProvider) {
    return ProviderUtils.Preconditions.checkNotNull(AppDependencies.instance.provideRiskFreeTradesTimer(highLowOConfig, tradeExpirationProvider));
  }

  @Override
  public RiskFreeDeals get() {
    // Both providers are queried again on each call, first before second.
    return provideApi(this.firstProvider.get(), this.secondProvider.get());
  }
}
