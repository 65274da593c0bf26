package app.providers;

import app.deals.DealsViewModel;
import app.deals2.DealsActivity;
import app.expiry.RiskFreeDealManager;
import app.expiry.RiskFreeTradesViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stores providers rather than instances, so dependencies are resolved only when get() runs, once
 * per call.
 */
public final class QuadDependencyProvider implements Factory<RiskFreeDealManager> {
  private final Provider<CoroutineScope> sourceProvider;

  private final Provider<DealsActivity> secondProvider;

  private final Provider<DealsViewModel> thirdProvider;

  private final Provider<RiskFreeTradesViewModel> fourthProvider;

  private QuadDependencyProvider(Provider<CoroutineScope> sourceProvider,
      Provider<DealsActivity> secondProvider,
      Provider<DealsViewModel> thirdProvider,
      Provider<RiskFreeTradesViewModel> fourthProvider) {
    this.sourceProvider = sourceProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static QuadDependencyProvider create(
      Provider<CoroutineScope> sourceProvider,
      Provider<DealsActivity> secondProvider,
      Provider<DealsViewModel> thirdProvider,
      Provider<RiskFreeTradesViewModel> fourthProvider) {
    return new QuadDependencyProvider(sourceProvider, secondProvider, thirdProvider, fourthProvider);
  }

  /**
   * Static path for callers already holding all four dependencies; get() routes through it, so
   * both paths build the manager the same way.
   */
  public static RiskFreeDealManager provide(CoroutineScope appScope,
      DealsActivity dealsActivity, DealsViewModel dealsViewModel,
      RiskFreeTradesViewModel riskFreeTradesViewModel) {
    return Preconditions.checkNotNull(RiskFreeTradesFactory.INSTANCE.createRiskFreeTradesLanterelUseCase(appScope, dealsActivity, dealsViewModel, riskFreeTradesViewModel));
  }

  @Override
  public RiskFreeDealManager get() {
    // Java evaluates these arguments left to right, so providers are queried in parameter order.
    return provide(sourceProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }
}
