package app.providers;

import app.account.AccountTypeManager;
import app.investments.InvestmentItemMapper;
import app.investments.RiskFreeTradeObserver;

/**
 * Factory2 for RiskFreeTradeObserver. It holds four providers and resolves them only when get() is
 * called, not at construction.
 */
public final class QuadDependencyFactory
    implements Providers.Factory2<RiskFreeTradeObserver> {
  private final Providers.Provider<CoroutineScopes.AppScope> firstProvider;

  private final Providers.Provider<AccountTypeManager> secondProvider;

  private final Providers.Provider<InvestmentItemMapper> thirdProvider;

  private final Providers.Provider<RiskFreeTrades2.RiskFreeTradesUseCase> fourthProvider;

  private QuadDependencyFactory(Providers.Provider<CoroutineScopes.AppScope> scope,
                                Providers.Provider<AccountTypeManager> accountTypeManager,
                                Providers.Provider<InvestmentItemMapper> investmentItemMapper,
                                Providers.Provider<RiskFreeTrades2.RiskFreeTradesUseCase> riskFreeTradesUseCase) {
    this.firstProvider = scope;
    this.secondProvider = accountTypeManager;
    this.thirdProvider = investmentItemMapper;
    this.fourthProvider = riskFreeTradesUseCase;
  }

  /**
   * This is the only way to build the factory, since the constructor is private. Providers go in
   * the order scope, account type manager, item mapper, use case.
   */
  public static QuadDependencyFactory create(Providers.Provider<CoroutineScopes.AppScope> scope,
                                             Providers.Provider<AccountTypeManager> accountTypeManager,
                                             Providers.Provider<InvestmentItemMapper> investmentItemMapper,
                                             Providers.Provider<RiskFreeTrades2.RiskFreeTradesUseCase> riskFreeTradesUseCase) {
    return new QuadDependencyFactory(scope, accountTypeManager, investmentItemMapper,
    riskFreeTradesUseCase);
  }

  /**
   * Proxies {@link Fourth#createRiskFreeTradesInvestmentUseCase(CoroutineScopes.AppScope,AccountTypeManager,
   InvestmentItemMapper,RiskFreeTrades2.RiskFreeTradesUseCase)}.
   */
  public static RiskFreeTradeObserver provideInstance(
      CoroutineScopes.AppScope scope,
      AccountTypeManager accountTypeManager,
      InvestmentItemMapper investmentItemMapper,
      RiskFreeTrades2.RiskFreeTradesUseCase riskFreeTradesUseCase) {
    // Fourth.instance builds the observer; this method keeps nothing, so whether callers share one
    // instance depends on that method.
    return Providers.Wrappers.checkNotNull(Fourth.instance.createRiskFreeTradesInvestmentUseCase
    (scope, accountTypeManager, investmentItemMapper, riskFreeTradesUseCase));
  }

  @Override
  public RiskFreeTradeObserver get() {
    // Java evaluates arguments left to right, so the providers are queried in field order on every
    // call.
    return provideInstance(
        firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }
}
