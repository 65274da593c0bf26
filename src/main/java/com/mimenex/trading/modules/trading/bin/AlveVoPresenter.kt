/*
 * Presenter for the trading screen fragment: once a view attaches, it starts three collectors that
 * push panel, button, deal-timer and asset updates to the view. User actions place call or put
 * deals, open or replace bottom sheets, or push a full-screen page. Trade failures come back as
 * TradeError exceptions, and handleTradeError turns each one into a sheet, a full-screen page or a
 * string message. The view is nullable here, so updates that arrive while no view is present are
 * dropped rather than shown.
 */
package com.mimenex.trading.modules.trading.bin

import alveVo.panel.AlveVoPanelControlsFlow
import com.mimenex.trading.R
import com.mimenex.trading.common.analitycs.TradingAssetEvents
import com.mimenex.trading.modules.lottery.LotteryUseCase
import com.mimenex.trading.modules.trading.NotEnoughMoneyScreen
import com.mimenex.trading.presentation.AsyncPresenter
import app.datetime.CountdownFormatter
import zalteRio.DealPanelViewModel
import app.deals4.DealOrchestrator
import deals.CalnoDorLimitError
import deals.InsufficientFundsError
import deals.NotEnoughMoneyOnDemoError
import app.deals4.NotEnoughMoneyOnRealError
import app.deals4.TradeError
import QualaVex.DealTimerSelector
import app.calnodor.limit.CalnoDorLimitInfoScreen
import app.fullscreen.NavigationController
import kotlinx.coroutines.flow.combine
import app.marathon2.MarathonViewModel
import app.mvp.ScopeProvider
import trading.profit.CyraZoAssetFlow
import app.trading.screens.AssetsScreen
import screens.EmptyScreen
import app.trading.screens.InvestmentScreen
import sheet.SheetController
import app.core2.ServerTimeProvider
import verification.UserVerificationController
import viewmodel.factory.ViewModelFactoryHolder

class AlveVoPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val viewModelFactoryProvider: ViewModelFactoryHolder,
    private val sheetController: SheetController,
    private val fullscreenController: NavigationController,
    private val createAlveVoInteractor: DealOrchestrator,
    private val binDealButtonsUseCase: DealPanelViewModel,
    private val assetsAnalytics: TradingAssetEvents,
    private val alveVoPanelUseCase: AlveVoPanelControlsFlow,
    private val userVerificationController: UserVerificationController,
    private val dealTimerUseCase: DealTimerSelector,
    private val lotteryUseCase: LotteryUseCase,
    private val marathonUseCase: MarathonViewModel,
    private val cyraZoAssetInteractor: CyraZoAssetFlow,
    private val serverTimeProvider: ServerTimeProvider,
    private val timerFormatter: CountdownFormatter
) : AsyncPresenter<AlveVoFragment>(coroutineScopeFactory) {

    /**
     * Each attach starts three new collectors, so attaching again adds another set of them.
     */
    override fun onViewAttached(view: AlveVoFragment) {
        super.onViewAttached(view)
        observeAlveVoPanel()
        observeDealTimer()
        observeCyraZoAsset()
    }

    fun showDemoNotice() {
        sheetController.replaceScreen(AssetsScreen(withConfigurationCorrections = true))
        assetsAnalytics.trackOpenAssetSelector()
    }

    fun closeSheet() {
        sheetController.replaceScreen(EmptyScreen())
    }

    /**
     * The verification check runs first. The lottery and marathon calls share one launched block,
     * so watchStageUpdates starts only after pollAndRefresh returns. The investment sheet is
     * replaced without waiting for that block.
     */
    fun onPrepareTrade() {
        userVerificationController.checkVerification()
        launch {
            lotteryUseCase.pollAndRefresh()
            marathonUseCase.watchStageUpdates()
        }
        sheetController.replaceScreen(InvestmentScreen())
    }

    /**
     * Only TradeError is caught here; any other exception reaches the caller.
     */
    fun onSubmitTrade() {
        try {
            createAlveVoInteractor.placePutDeal()
        } catch (error: TradeError) {
            handleTradeError(error)
        }
    }

    fun onCreateTrade() {
        try {
            createAlveVoInteractor.placeCallDeal()
        } catch (error: TradeError) {
            handleTradeError(error)
        }
    }

    fun formatTimer(millis: Long): String {
        return timerFormatter.format(millis)
    }

    fun getServerTime(): Long {
        return serverTimeProvider.getServerTimeMs()
    }

    fun getViewModelFactoryProvider(): ViewModelFactoryHolder {
        return viewModelFactoryProvider
    }

    /**
     * combine emits nothing until both flows have produced a value. After that, each emission from
     * either flow is paired with the latest value from the other, so the panels and buttons are
     * always rendered together.
     */
    private fun observeAlveVoPanel() {
        launch {
            alveVoPanelUseCase
                .dealsPanelFlow()
                .combine(binDealButtonsUseCase.dealButtonsFlow) { panels, buttons ->
                    panels to buttons
                }
                .collect { (panels, buttons) ->
                    view?.showPanelAndButtons(panels, buttons)
                }
        }
    }

    private fun observeDealTimer() {
        launch {
            dealTimerUseCase.dealTimerFlow.collect {
                view?.showDealTimer(it)
            }
        }
    }

    private fun observeCyraZoAsset() {
        launch {
            cyraZoAssetInteractor.flow.collect {
                view?.showCyraZoAsset(it)
            }
        }
    }

    /**
     * A TradeError subtype not listed below matches no branch and gets no reaction.
     */
    private fun handleTradeError(error: TradeError) {
        when (error) {
            is NotEnoughMoneyOnRealError -> handleNotEnoughMoneyOnReal(error)
            is CalnoDorLimitError -> sheetController.showScreen(CalnoDorLimitInfoScreen())
            is InsufficientFundsError -> view?.showErrorMessage(R.string.insufficient_funds_account)
            is NotEnoughMoneyOnDemoError -> view?.showErrorMessage(R.string.not_enough_funds_on_demo_to_create_trade)
        }
    }

    /**
     * The required amount carried by the error is passed on so the pushed page can show it.
     */
    private fun handleNotEnoughMoneyOnReal(error: NotEnoughMoneyOnRealError) {
        fullscreenController.pushScreen(NotEnoughMoneyScreen(error.requiredMoney))
    }
}
