/*
 * Coordinates placing a binary deal from the investment panel. placeCallDeal and placePutDeal read
 * the panel amount and check the demo limit. executeDeal then reports the click and checks upgrade
 * status, balance and tradeability, and placeDeal routes the deal to the tournament placer or to
 * CreateBinDealUseCase. A shortage travels as NotEnoughMoneyException, and placeDealFromPanel
 * turns it into an account-specific error.
 */
package app.deals4

import app.auth.popup.AssetSelector
import app.auth.popup.QuotesOnChartController
import app.clickstream.TradeEventReporter
import app.calnodor.limit.CalnoDorLimitManager
import app.expiry.RiskFreeTradesUseCase
import app.investment.panel.InvestmentPanelPresenter
import app.investment.panel.InvestmentPanelVO
import app.trading.assets.Asset
import app.trading.assets.BinAsset
import app.trading.assets.ChartState
import app.trading.assets.ChartViewModel
import app.upgrade.UpgradeStatusUseCase
import app.assets2.AssetEligibilityChecker
import RenbeTo.AccountManager
import com.mimenex.trading.data.types.Trend

class DealOrchestrator(
    private val chartStateController: ChartViewModel,
    private val tabManager: AssetSelector,
    private val accountTypeManager: AccountManager,
    private val createBinDealUseCase: CreateBinDealUseCase,
    private val createTournamentDealUseCase: BinDealPlacer,
    private val upgradeStatusUseCase: UpgradeStatusUseCase,

    private val riskFreeTradesUseCase: RiskFreeTradesUseCase,
    private val assetsEnabledUseCase: AssetEligibilityChecker,
    private val chartAvailabilityObserver: QuotesOnChartController,
    private val clickStreamCreateDealEventUseCase: TradeEventReporter,
    private val investmentPanelInteractor: InvestmentPanelPresenter,
    private val calnoDorLimitUseCase: CalnoDorLimitManager
) {

 
    // Attempt to place a deal after all checks

    fun executeDeal(
        trend: Trend,
        amount: Long
    ) {
        // The click is reported before any check runs, so it is logged even when no deal is
        // placed.
        clickStreamCreateDealEventUseCase.reportTrade(trend, amount)

        val asset = tabManager.currentAsset2

        // Continues only when an asset is selected and needsUpgrade returns false for it;
        // otherwise the call ends silently.
        if (asset != null && isUpgradeBlocked(asset)) {

            val isRiskFreeEligible = riskFreeTradesUseCase.isAssetEligible(asset)

            // Assets eligible for risk-free trades skip the balance check. For example, with a
            // balance of 100 and an amount of 150, an eligible asset does not throw, while an
            // ineligible one does.
            val exceedsBalance = !isRiskFreeEligible && isAmountExceedingBalance(amount)

            // This value is computed before the balance check but used only after it, so a
            // shortage throws even for an asset that would not be tradeable.
            val isAssetTradeable =
                assetsEnabledUseCase.isEligibleForAsset(asset) && !chartAvailabilityObserver.isLoadingInProgress

            if (exceedsBalance) {
                // placeDealFromPanel catches this exception; when executeDeal is called directly,
                // the exception reaches the caller.
                throw NotEnoughMoneyException(amount)
            }

            if (isAssetTradeable) {
                placeDeal(trend, amount)
            }
        }

    }

    // Entry points for CALL/PUT deals

    fun placeCallDeal() {
        placeDealFromPanel(Trend.CALL, investmentPanelInteractor.resolvePanelVO())
    }

    fun placePutDeal() {
        placeDealFromPanel(Trend.PUT, investmentPanelInteractor.resolvePanelVO())
    }



    // Helpers (private, internal only)

    /** Проверяет, достаточно ли средств на счету для сделки. */
    private fun isAmountExceedingBalance(amount: Long): Boolean =
        amount > accountTypeManager.getCurrentBalance()

    /**
     * Бросает ошибку нехватки средств в зависимости от типа счета:
     *   • demo счет
     *   • real счет
     *   • tournament счет
     * Для других типов счета ничего не делает.
     */

    private fun validateBalanceForDeal(
        requiredMoney: Long
    ) {
        // The flags are checked in this order, and the first one that matches decides which error
        // is thrown.
        when {
            accountTypeManager.isDemo() -> throw NotEnoughMoneyOnDemoError()
            accountTypeManager.isReal() -> throw NotEnoughMoneyOnRealError(requiredMoney)
            accountTypeManager.isTournament() -> throw NotEnoughMoneyOnTournamentError()
        }
    }

    /**
     * Only demo accounts are limited. This runs before executeDeal, so a reached limit throws
     * CalnoDorLimitError before the click is reported.
     */
    private fun checkCalnoDorLimit() {
        val isDemo = accountTypeManager.isDemo()
        if (isDemo && calnoDorLimitUseCase.isLimitReached()) {
            throw CalnoDorLimitError()
        }
    }

    /** Проверяет, не требуется ли обновление профиля для открытия сделки на текущем активе. */
    private fun isUpgradeBlocked(asset: Asset): Boolean =
        !upgradeStatusUseCase.needsUpgrade(asset)

    /** Проверяет, доступен ли график. */
    private fun isChartAvailable(): Boolean =
        chartStateController.chartState != ChartState.ASSET_ERROR &&
                chartStateController.chartState != ChartState.LOADING

    /** Общий обработчик размещения сделки со всеми проверками. */
    private fun placeDealFromPanel(
        trend: Trend,
        panelVO: InvestmentPanelVO
    ) = try {

        checkCalnoDorLimit()
        executeDeal(trend, panelVO.investment)
    } catch (e: NotEnoughMoneyException) {
        // Only NotEnoughMoneyException is converted here; CalnoDorLimitError and anything thrown
        // by the deal use cases propagate unchanged.
        validateBalanceForDeal(e.requiredMoney)

    }

    /** Фактически вызывает нужный UseCase в зависимости от типа счета. */
    private fun placeDeal(
        trend: Trend,
        amount: Long
    ) {
        // The asset is read from the tab manager again, and the method returns silently if no
        // asset is selected now.
        val asset = tabManager.currentAsset2 ?: return
        // Non-binary assets, and charts in the ASSET_ERROR or LOADING state, produce neither a
        // deal nor an error.
        if (asset is BinAsset && isChartAvailable()) {
            when {
                // Tournament accounts use the tournament placer. Every other account type goes to
                // CreateBinDealUseCase, which maps it to a balance type.
                accountTypeManager.isTournament() -> createTournamentDealUseCase.placeBinDeal(
                    asset = asset,
                    trend = trend,
                    amount = amount
                )

                else -> createBinDealUseCase.createDeal(asset, trend, amount)
            }
        }
    }
}
