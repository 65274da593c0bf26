package app.providers;

import app.deals.DealsViewModel;
import app.deals2.DealsActivity;
import app.expiry.RiskFreeDealManager;
import app.expiry.RiskFreeTradesViewModel;

/**
 * Stores providers rather than instances, so dependencies are resolved only when get() runs, once
 * per call.
 */
public final class QuadDependencyProvider implements ProviderUtils.Factory2<RiskFreeDealManager> {
  private final ProviderUtils.Provider<CoroutineScopes.AppScope> sourceProvider;

  private final ProviderUtils.Provider<DealsActivity> secondProvider;

  private final ProviderUtils.Provider<DealsViewModel> thirdProvider;

  private final ProviderUtils.Provider<RiskFreeTradesViewModel> fourthProvider;

  private QuadDependencyProvider(ProviderUtils.Provider<CoroutineScopes.AppScope> sourceProvider,
      ProviderUtils.Provider<DealsActivity> secondProvider,
      ProviderUtils.Provider<DealsViewModel> thirdProvider,
      ProviderUtils.Provider<RiskFreeTradesViewModel> fourthProvider) {
    this.sourceProvider = sourceProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static QuadDependencyProvider create(
      ProviderUtils.Provider<CoroutineScopes.AppScope> sourceProvider,
      ProviderUtils.Provider<DealsActivity> secondProvider,
      ProviderUtils.Provider<DealsViewModel> thirdProvider,
      ProviderUtils.Provider<RiskFreeTradesViewModel> fourthProvider) {
    return new QuadDependencyProvider(sourceProvider, secondProvider, thirdProvider, fourthProvider);
  }

  /**
   * Static path for callers already holding all four dependencies; get() routes through it, so
   * both paths build the manager the same way.
   */
  public static RiskFreeDealManager provide(CoroutineScopes.AppScope appScope,
      DealsActivity dealsActivity, DealsViewModel dealsViewModel,
      RiskFreeTradesViewModel riskFreeTradesViewModel) {
    return ProviderUtils.Preconditions.checkNotNull(RiskFreeTradesFactory.INSTANCE.createRiskFreeTradesLanterelUseCase(appScope, dealsActivity, dealsViewModel, riskFreeTradesViewModel));
  }

  @Override
  public RiskFreeDealManager get() {
    // Java evaluates these arguments left to right, so providers are queried in parameter order.
    return provide(sourceProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }
}
