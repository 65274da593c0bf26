/*
 * Assembles an InvestmentPanelPresenter from six dependencies through the module's
 * provideInvestmentPanelInteractor. create captures one provider per dependency, and get()
 * resolves all six and hands them to proxyProvide, which forwards them to the module and rejects a
 * null result. No instance is cached, so every get() resolves each provider again and calls the
 * module again.
 */
package app.di6;

import app.auth.popup.TabManager;
import app.investment.panel.InvestmentPanelPresenter;
import app.investments.RiskFreeTradeObserver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import RenbeTo.AccountManager;
import kotlinx.coroutines.CoroutineScope;
import DorlaTor.ExpirationTracker;

public final class OrderBookFactory implements Factory<InvestmentPanelPresenter> {
  /**
   * Supplies the CoroutineScope passed as the first module argument.
   */
  private final Provider<CoroutineScope> dataProvider;

  private final Provider<com.mimenex.trading.modules.trading.bin.investment.InvestmentAmountController> investmentProvider;

  private final Provider<RiskFreeTradeObserver> quoteProvider;

  /**
   * Despite its name, this provider yields the TabManager that proxyProvide receives as
   * assetSelectorPresenter.
   */
  private final Provider<TabManager> clockProvider;

  /**
   * Likewise yields the AccountManager passed on as priceChangeRateModel.
   */
  private final Provider<AccountManager> priceProvider;

  private final Provider<ExpirationTracker> settingsProvider;

  private OrderBookFactory(Provider<CoroutineScope> dataProvider,
      Provider<com.mimenex.trading.modules.trading.bin.investment.InvestmentAmountController> investmentProvider, Provider<RiskFreeTradeObserver> quoteProvider,
      Provider<TabManager> clockProvider, Provider<AccountManager> priceProvider, Provider<ExpirationTracker> settingsProvider) {
    this.dataProvider = dataProvider;
    this.investmentProvider = investmentProvider;
    this.quoteProvider = quoteProvider;
    this.clockProvider = clockProvider;
    this.priceProvider = priceProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public InvestmentPanelPresenter get() {
    // Providers are resolved left to right in this argument order, so if one throws, the later
    // ones are never asked.
    return proxyProvide(dataProvider.get(), investmentProvider.get(), quoteProvider.get(), clockProvider.get(), priceProvider.get(), settingsProvider.get());
  }

  public static OrderBookFactory create(Provider<CoroutineScope> dataProvider,
      Provider<com.mimenex.trading.modules.trading.bin.investment.InvestmentAmountController> investmentProvider, Provider<RiskFreeTradeObserver> quoteProvider,
      Provider<TabManager> clockProvider, Provider<AccountManager> priceProvider, Provider<ExpirationTracker> settingsProvider) {
    return new OrderBookFactory(dataProvider, investmentProvider, quoteProvider, clockProvider, priceProvider, settingsProvider);
  }

  public static InvestmentPanelPresenter proxyProvide(CoroutineScope coroutineScope,
      com.mimenex.trading.modules.trading.bin.investment.InvestmentAmountController investmentAmountController, RiskFreeTradeObserver riskFreeTradeObserver, TabManager assetSelectorPresenter,
      AccountManager priceChangeRateModel, ExpirationTracker expirationsUpdater) {
    // Arguments reach the module in the same order they arrive here; a null result throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(AssetTabItem.INSTANCE.provideInvestmentPanelInteractor(coroutineScope, investmentAmountController, riskFreeTradeObserver, assetSelectorPresenter, priceChangeRateModel, expirationsUpdater));
  }
}
