/*
 * Builds a RiskFreeDeals by taking a ServerTimeProvider and a RiskFreeDealManager from two
 * providers and passing them to AssetTabItem.INSTANCE.provideRiskFreeTradesTimer. create only
 * stores the providers, and nothing is resolved until get runs.
 */
package app.di6;

import app.blitz.deals.RiskFreeDeals;
import app.core2.ServerTimeProvider;
import app.expiry.RiskFreeDealManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiFactory implements Factory<RiskFreeDeals> {
  private final Provider<ServerTimeProvider> firstProvider;
  private final Provider<RiskFreeDealManager> secondProvider;

  private ApiFactory(Provider<ServerTimeProvider> firstProvider, Provider<RiskFreeDealManager> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ApiFactory create(Provider<ServerTimeProvider> firstProvider, Provider<RiskFreeDealManager> secondProvider) {
    return new ApiFactory(firstProvider, secondProvider);
  }

  /**
   * Static, so callers that already hold both dependencies can skip the providers. If the module
   * method returns null, checkNotNull throws NullPointerException instead of handing null on.
   */
  public static RiskFreeDeals provideApi(ServerTimeProvider highLowOConfig, RiskFreeDealManager tradeExpirationProvider) {
    return Preconditions.checkNotNull(AssetTabItem.INSTANCE.provideRiskFreeTradesTimer(highLowOConfig, tradeExpirationProvider));
  }

  @Override
  public RiskFreeDeals get() {
    // Both providers are asked again on every call, so whether results are shared depends on how
    // they are scoped.
    return provideApi(this.firstProvider.get(), this.secondProvider.get());
  }
}
