package app.di6;

import app.balance.ui.BalanceWidget;
import app.currency.CurrencyManager;
import app.deals.DealsViewModel;
import app.deals2.DealsScreen;
import app.expiry.RiskFreeTradesUseCase;
import app.trading.popup2.TradingPopupController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the TradingPopupController through provideRealBalanceController from five dependencies,
 * which are resolved fresh on each get().
 */
public final class PortfolioFactory implements Factory<TradingPopupController> {
  private final Provider<DealsScreen> dataProvider;

  private final Provider<CurrencyManager> marketProvider;

  private final Provider<BalanceWidget> accountProvider;

  private final Provider<DealsViewModel> feeProvider;

  private final Provider<RiskFreeTradesUseCase> limitProvider;

  private PortfolioFactory(Provider<DealsScreen> dataProvider, Provider<CurrencyManager> marketProvider,
      Provider<BalanceWidget> accountProvider, Provider<DealsViewModel> feeProvider,
      Provider<RiskFreeTradesUseCase> limitProvider) {
    this.dataProvider = dataProvider;
    this.marketProvider = marketProvider;
    this.accountProvider = accountProvider;
    this.feeProvider = feeProvider;
    this.limitProvider = limitProvider;
  }

  @Override
  public TradingPopupController get() {
    // Each provider's value goes to the parameter in the same position of proxyProvide. So
    // feeProvider supplies the DealsViewModel used as dealsPriceAnimator, and limitProvider
    // supplies the RiskFreeTradesUseCase.
    return proxyProvide(dataProvider.get(), marketProvider.get(), accountProvider.get(), feeProvider.get(), limitProvider.get());
  }

  public static PortfolioFactory create(Provider<DealsScreen> dataProvider,
      Provider<CurrencyManager> marketProvider, Provider<BalanceWidget> accountProvider, Provider<DealsViewModel> feeProvider,
      Provider<RiskFreeTradesUseCase> limitProvider) {
    return new PortfolioFactory(dataProvider, marketProvider, accountProvider, feeProvider, limitProvider);
  }

  public static TradingPopupController proxyProvide(DealsScreen dealsInteractor, CurrencyManager currencyRepository,
      BalanceWidget balanceInteractor, DealsViewModel dealsPriceAnimator, RiskFreeTradesUseCase riskFreeTradesInteractor) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(AssetTabItem.INSTANCE.provideRealBalanceController(dealsInteractor, currencyRepository, balanceInteractor, dealsPriceAnimator, riskFreeTradesInteractor));
  }
}
