/*
 * Assembles a DealOrchestrator by passing twelve collaborators to the given DealsModule's
 * provideTradingChartController. It holds no state and has no Provider form. Its single static
 * create forwards every argument in the order it receives them and rejects a null result, so the
 * module alone decides how the orchestrator is built.
 */
package app.factory;

import RenbeTo.AccountManager;
import app.clickstream.TradeEventReporter;
import app.calnodor.limit.CalnoDorLimitManager;
import app.deals4.BinDealPlacer;
import app.deals4.CreateBinDealUseCase;
import app.deals4.DealOrchestrator;
import app.expiry.RiskFreeTradesUseCase;
import app.investment.panel.InvestmentPanelPresenter;
import app.trading.assets.Asset;
import app.upgrade.UpgradeStatusUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.trading.assets.ChartViewModel;
import app.assets2.AssetEligibilityChecker;
import app.auth.popup.QuotesOnChartController;
import app.auth.popup.TabManager;

public final class EndpointFactory {
    /**
     * Two parameter names do not match their types. assetSelector is a TabManager and
     * upgradeBannerPresenter is an UpgradeStatusUseCase, so match arguments by type rather than by
     * name when calling this method or changing it.
     */
    public static DealOrchestrator create(DealsModule client,
                                          ChartViewModel chartViewModel,
                                          TabManager assetSelector,
                                          AccountManager accountManager,
                                          CreateBinDealUseCase createBinDealUseCase,
                                          BinDealPlacer binDealPlacer,
                                          UpgradeStatusUseCase upgradeBannerPresenter,
                                          RiskFreeTradesUseCase riskFreeTradesUseCase,
                                          AssetEligibilityChecker assetEligibilityChecker,
                                          QuotesOnChartController quotesOnChartController,
                                          TradeEventReporter tradeEventReporter,
                                          InvestmentPanelPresenter investmentPanelPresenter,
                                          CalnoDorLimitManager calnoDorLimitManager) {
        // A null from provideTradingChartController becomes a NullPointerException here rather
        // than a null orchestrator reaching callers.
        return Preconditions.checkNotNullFromProvides(client.provideTradingChartController(chartViewModel, assetSelector, accountManager, createBinDealUseCase, binDealPlacer, upgradeBannerPresenter, riskFreeTradesUseCase, assetEligibilityChecker, quotesOnChartController, tradeEventReporter, investmentPanelPresenter, calnoDorLimitManager));
    }
}
