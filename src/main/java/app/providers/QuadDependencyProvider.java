/*
 * Supplies a RiskFreeTradesController through Dagger: the factory keeps providers for a coroutine
 * scope, a TabManager, an AccountManager and a RiskFreeTradesUseCase, and each get() resolves them
 * and forwards them through provide to RiskFreeTradesFactory. A null from the factory surfaces as
 * NullPointerException.
 */
package app.providers;

import RenbeTo.AccountManager;
import app.auth.popup.TabManager;
import app.expiry.RiskFreeTradesController;
import app.expiry.RiskFreeTradesUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class QuadDependencyProvider implements Factory<RiskFreeTradesController> {
  private final Provider<CoroutineScope> sourceProvider;

  private final Provider<TabManager> secondProvider;

  private final Provider<AccountManager> thirdProvider;

  private final Provider<RiskFreeTradesUseCase> fourthProvider;

  /**
   * Private, so instances come only from create, which wires the four providers.
   */
  private QuadDependencyProvider(Provider<CoroutineScope> sourceProvider,
      Provider<TabManager> secondProvider,
      Provider<AccountManager> thirdProvider,
      Provider<RiskFreeTradesUseCase> fourthProvider) {
    this.sourceProvider = sourceProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static QuadDependencyProvider create(
      Provider<CoroutineScope> sourceProvider,
      Provider<TabManager> secondProvider,
      Provider<AccountManager> thirdProvider,
      Provider<RiskFreeTradesUseCase> fourthProvider) {
    return new QuadDependencyProvider(sourceProvider, secondProvider, thirdProvider, fourthProvider);
  }

  /**
   * Arguments reach the factory in the same order they arrive here: scope, tab manager, account
   * manager, use case.
   */
  public static RiskFreeTradesController provide(CoroutineScope appScope,
      TabManager dealsActivity, AccountManager dealsViewModel,
      RiskFreeTradesUseCase riskFreeTradesViewModel) {
    return Preconditions.checkNotNull(RiskFreeTradesFactory.INSTANCE.createRiskFreeTradesLanterelUseCase(appScope, dealsActivity, dealsViewModel, riskFreeTradesViewModel));
  }

  @Override
  public RiskFreeTradesController get() {
    // Each call resolves all four providers afresh; nothing is cached here.
    return provide(sourceProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }
}
