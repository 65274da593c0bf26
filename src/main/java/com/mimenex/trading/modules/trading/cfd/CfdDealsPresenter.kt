/*
 * Presenter for a screen that creates CFD deals. When the view attaches, it seeds the amount,
 * shows the stored trend and starts three coroutine collectors. These collectors push the asset
 * panel, the investment panel and the panel-enabled state to the fragment. Call and put clicks go
 * through showTrend, which keeps the view and the interactor's trend in step. createDeal reads the
 * investment from the investment panel and places the deal, turning caught trade errors into a
 * message or a navigation.
 */
package com.mimenex.trading.modules.trading.cfd

import app.deals4.NotEnoughMoneyOnRealError
import app.deals4.TradeError
import app.deals4.TradeErrorThird
import app.investment.panel.InvestmentPanelPresenter
import app.marathon2.MarathonViewModel
import app.mvp.ScopeProvider
import app.sheet.SheetController
import app.tabs.TabsController
import app.trading.screens.AssetsScreen
import app.trading.screens.InvestmentScreen
import alveVo.panel.PanelEnabledChecker
import cashier.additionalinfo2.AssetPanelFlowHolder
import calderia.CfdDealTrendMapper
import calderia.CaldeRiaViewModel
import com.mimenex.trading.R
import com.mimenex.trading.common.analitycs.TradingAssetEvents
import com.mimenex.trading.data.types.Trend
import com.mimenex.trading.modules.lottery.LotteryUseCase
import com.mimenex.trading.modules.trading.NotEnoughMoneyScreen
import com.mimenex.trading.presentation.AsyncPresenter
import verification.UserVerificationController

class CfdDealsPresenter internal constructor(
    coroutineScopeFactory: ScopeProvider,
    private val sheetController: SheetController,
    private val createCfdDealInteractor: CaldeRiaViewModel,
    private val investmentPanelInteractor: InvestmentPanelPresenter,
    private val assetsAnalytics: TradingAssetEvents,
    private val userVerificationController: UserVerificationController,
    private val assetsPanelUseCase: AssetPanelFlowHolder,
    private val tabNavigationController: TabsController,
    private val dealsPanelEnabledUseCase: PanelEnabledChecker,
    private val lotteryUseCase: LotteryUseCase,
    private val marathonUseCase: MarathonViewModel
) : AsyncPresenter<CfdDealsFragment>(coroutineScopeFactory) {
    override fun onViewAttached(view: CfdDealsFragment) {
        super.onViewAttached(view)
        view.setInitialAmount("0.02")
        // Shows whatever trend the interactor already holds, so a reattached view displays the
        // last choice; showTrend also writes that same value back.
        showTrend(createCfdDealInteractor.trend)
        observeAssetsPanel()
        observeInvestmentPanel()
        observeDealsPanelEnabled()
    }

    private fun observeDealsPanelEnabled() {
        // Each collector runs in the scope supplied through AsyncPresenter, and the view is
        // re-read on every emission, so values arriving while no view is attached are simply not
        // shown.
        launch {
            dealsPanelEnabledUseCase.panelEnabledFlow.collect {
                view?.setDealsPanelEnabled(it)
            }
        }
    }

    private fun observeInvestmentPanel() {
        launch {
            investmentPanelInteractor.panelFlow.collect {
                view?.setInvestmentPanel(it)
            }
        }
    }

    private fun observeAssetsPanel() {
        launch {
            assetsPanelUseCase.assetsPanel.collect {
                view?.setAssetsPanel(it)
            }
        }
    }

    /**
     * The view is updated first and the trend stored second; with no view attached, the trend is
     * still saved.
     */
    private fun showTrend(trend: Trend) {
        view?.setTrendVO(CfdDealTrendMapper.toVO(trend))
        createCfdDealInteractor.trend = trend
    }

    fun onAssetSelectorClick() {
        sheetController.replaceScreen(AssetsScreen(withConfigurationCorrections = true))
        assetsAnalytics.trackOpenAssetSelector()
    }

    fun createDeal() {
        try {
            // Only TradeError subtypes are caught here, so any other exception from resolving the
            // panel or placing the deal reaches the caller.
            val investment = investmentPanelInteractor.resolvePanelVO().investment
            createCfdDealInteractor.placeDeal(investment)
        } catch (error: TradeError) {
            handleTradeError(error)
        }
    }

    fun onCallClick() {
        showTrend(Trend.CALL)
    }

    fun onPutClick() {
        showTrend(Trend.PUT)
    }

    fun onInvestmentClick() {
        userVerificationController.startVerification()

        // The two calls run one after the other in a single coroutine, so watchStageUpdates starts
        // only once pollAndRefresh returns, while the screen replacement below happens without
        // waiting for either.
        launch {
            lotteryUseCase.pollAndRefresh()
            marathonUseCase.watchStageUpdates()
        }

        sheetController.replaceScreen(InvestmentScreen())
    }

    private fun handleTradeError(error: TradeError) {
        // A TradeErrorThird shows the demo-funds message, and a NotEnoughMoneyOnRealError opens a
        // screen with the required amount; other TradeError types lead to no action.
        if (error is TradeErrorThird) {
            view?.showMessage(R.string.not_enough_funds_on_demo_to_create_trade)
        } else if (error is NotEnoughMoneyOnRealError) {
            tabNavigationController.addScreen(NotEnoughMoneyScreen(error.requiredMoney))
        }
    }

    companion object
}
