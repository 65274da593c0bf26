/*
 * Supplies a RiskFreeTradeObserver built from a coroutine scope, an account manager, an investment
 * mapper and a RiskFreeTradesUseCase. get() reads the four providers in that order and passes
 * their values through provideInstance to
 * RiskFreeTradesFactory.INSTANCE.createRiskFreeTradesInvestmentUseCase, returning its result. The
 * constructor is private, so create is the only entry point. The four providers stay fixed for the
 * factory's lifetime.
 */
package app.providers;

import RenbeTo.AccountManager;
import app.investments.InvestmentMapper;
import app.investments.RiskFreeTradeObserver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;
import app.expiry.RiskFreeTradesUseCase;

public final class QuadDependencyFactory
    implements Factory<RiskFreeTradeObserver> {
  private final Provider<CoroutineScope> firstProvider;

  private final Provider<AccountManager> secondProvider;

  private final Provider<InvestmentMapper> thirdProvider;

  private final Provider<RiskFreeTradesUseCase> fourthProvider;

  /**
   * Parameter and field names differ. scope goes into firstProvider, accountTypeManager into
   * secondProvider, investmentItemMapper into thirdProvider and riskFreeTradesUseCase into
   * fourthProvider. get() relies on this mapping to keep the argument order right.
   */
  private QuadDependencyFactory(Provider<CoroutineScope> scope,
                                Provider<AccountManager> accountTypeManager,
                                Provider<InvestmentMapper> investmentItemMapper,
                                Provider<RiskFreeTradesUseCase> riskFreeTradesUseCase) {
    this.firstProvider = scope;
    this.secondProvider = accountTypeManager;
    this.thirdProvider = investmentItemMapper;
    this.fourthProvider = riskFreeTradesUseCase;
  }

  public static QuadDependencyFactory create(Provider<CoroutineScope> scope,
                                             Provider<AccountManager> accountTypeManager,
                                             Provider<InvestmentMapper> investmentItemMapper,
                                             Provider<RiskFreeTradesUseCase> riskFreeTradesUseCase) {
    return new QuadDependencyFactory(scope, accountTypeManager, investmentItemMapper,
    riskFreeTradesUseCase);
  }

  /**
   * Proxies {@link Fourth#createRiskFreeTradesInvestmentUseCase(CoroutineScopes.AppScope,AccountTypeManager,
   InvestmentMapper,RiskFreeTradesUseCase)}.
   */
  public static RiskFreeTradeObserver provideInstance(
      CoroutineScope scope,
      AccountManager accountTypeManager,
      InvestmentMapper investmentItemMapper,
      RiskFreeTradesUseCase riskFreeTradesUseCase) {
    // If the module method returns null, checkNotNull throws NullPointerException instead of
    // handing null to the caller.
    return Preconditions.checkNotNull(RiskFreeTradesFactory.INSTANCE.createRiskFreeTradesInvestmentUseCase
    (scope, accountTypeManager, investmentItemMapper, riskFreeTradesUseCase));
  }

  @Override
  public RiskFreeTradeObserver get() {
    return provideInstance(
        firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }
}
