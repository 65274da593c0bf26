/*
 * Produces a TradingPopupController by feeding five dependencies to the module's
 * provideRealBalanceController. create stores one provider per dependency, and each get() resolves
 * all five afresh and routes them through proxyProvide, so no controller is kept between calls.
 */
package app.di6;

import balance.BalanceViewModel;
import app.currency.CurrencyManager;
import app.deals.DealsViewModel;
import deals.DealsController;
import app.expiry.RiskFreeTradesUseCase;
import app.trading.popup2.TradingPopupController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PortfolioFactory implements Factory<TradingPopupController> {
  /**
   * Yields the DealsController that becomes the first module argument, dealsInteractor.
   */
  private final Provider<DealsController> dataProvider;

  private final Provider<CurrencyManager> marketProvider;

  private final Provider<BalanceViewModel> accountProvider;

  /**
   * Yields the DealsViewModel passed on as dealsPriceAnimator.
   */
  private final Provider<DealsViewModel> feeProvider;

  /**
   * Yields the RiskFreeTradesUseCase passed on as riskFreeTradesInteractor.
   */
  private final Provider<RiskFreeTradesUseCase> limitProvider;

  private PortfolioFactory(Provider<DealsController> dataProvider, Provider<CurrencyManager> marketProvider,
      Provider<BalanceViewModel> accountProvider, Provider<DealsViewModel> feeProvider,
      Provider<RiskFreeTradesUseCase> limitProvider) {
    this.dataProvider = dataProvider;
    this.marketProvider = marketProvider;
    this.accountProvider = accountProvider;
    this.feeProvider = feeProvider;
    this.limitProvider = limitProvider;
  }

  @Override
  public TradingPopupController get() {
    // Arguments are resolved left to right; if one provider throws, the later ones are never
    // asked.
    return proxyProvide(dataProvider.get(), marketProvider.get(), accountProvider.get(), feeProvider.get(), limitProvider.get());
  }

  public static PortfolioFactory create(Provider<DealsController> dataProvider,
      Provider<CurrencyManager> marketProvider, Provider<BalanceViewModel> accountProvider, Provider<DealsViewModel> feeProvider,
      Provider<RiskFreeTradesUseCase> limitProvider) {
    return new PortfolioFactory(dataProvider, marketProvider, accountProvider, feeProvider, limitProvider);
  }

  /**
   * Static, so callers holding the five objects can build a controller without wrapping them in
   * providers.
   */
  public static TradingPopupController proxyProvide(DealsController dealsInteractor, CurrencyManager currencyRepository,
      BalanceViewModel balanceInteractor, DealsViewModel dealsPriceAnimator, RiskFreeTradesUseCase riskFreeTradesInteractor) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(AssetTabItem.INSTANCE.provideRealBalanceController(dealsInteractor, currencyRepository, balanceInteractor, dealsPriceAnimator, riskFreeTradesInteractor));
  }
}
