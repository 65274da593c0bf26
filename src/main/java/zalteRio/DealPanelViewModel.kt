/*
 * Derives whether the up and down deal buttons are enabled and what income they show, and pushes
 * the result to a shared flow that the UI collects. Collecting dealButtonsFlow calls start, which
 * registers two listeners and launches one coroutine per source flow in scope. Each event,
 * whatever its payload, recomputes the whole button state through publishDealButtons. That method
 * reads current values from the injected collaborators rather than from the event, so sources may
 * fire in any order. When collection completes, stopObserving cancels the scope's context and
 * unregisters both listeners.
 */
package zalteRio

import RenbeTo.AccountManager
import app.trading.assets.ChartViewModel
import app.trading.assets.applyPaymentRate
import com.mimenex.trading.data.types.Signal
import com.mimenex.trading.data.types.Trend
import com.mimenex.trading.modules.trading.charts.ChartLoadingMonitor
import QualaVex.DealTimerSelector
import drawingtools.DrawingToolEditorUseCase
import solbeVia.onStartAndCompletion
import solbeVia.replayedSharedFlow
import app.investment.panel.InvestmentPanelPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import profile.ProfileRepository
import app.profile.UserProfileManager
import com.mimenex.trading.data.types.MonolithProfile
import app.tournament.balance.MenuItemType
import app.tournament.balance.TournamentBalanceController
import app.trading.backpress.TradingSignalController
import tradingstate.TradingStateUseCase
import app.trading.account.getTimeLeft
import upgrade.UpgradeStatusUseCase

class DealPanelViewModel(
    private val scope: CoroutineScope,
    private val tradingStateUseCase: TradingStateUseCase,
    private val profileRepository: ProfileRepository,
    private val accountTypeManager: AccountManager,
    private val investmentPanelInteractor: InvestmentPanelPresenter,
    private val dealButtonsMapper: DealButtonsMapper,
    private val chartStateController: ChartViewModel,
    private val upgradeStatusUseCase: UpgradeStatusUseCase,
    private val tournamentBalanceObserver: TournamentBalanceController,
    private val dealTimerUseCase: DealTimerSelector,
    private val tradingSignalUsageController: TradingSignalController,
    private val drawingToolEditorEnabledUseCase: DrawingToolEditorUseCase,
    private val chartLoadingUseCase: ChartLoadingMonitor
) {

    /**
     * Holds the latest built DealButtonsVO and is written only through emitDealButtons.
     */
    private val dealButtonsState = replayedSharedFlow<DealButtonsVO>()

    // Observation runs while the flow is being collected and stops when collection completes.
    val dealButtonsFlow: Flow<DealButtonsVO> = dealButtonsState
        .onStartAndCompletion(
            onStart = { start() },
            onCompletion = { stopObserving() }
        )
        .filterNotNull()

    /**
     * Both listener arguments are ignored, so an account-type change only triggers a full
     * recomputation.
     */
    private val signalListener = AccountManager.AccountTypeListener { _, _ ->
        publishDealButtons()
    }
    /**
     * The old and new profiles are ignored because publishDealButtons reads the state it needs
     * itself.
     */
    private val profileListener = object : UserProfileManager.ProfileListener {
        override fun onProfileChanged(monolithProfile: MonolithProfile?, oldMonolithProfile: MonolithProfile?) =
        publishDealButtons()
    }

    /**
     * Listeners are registered before the coroutines launch, so a callback can arrive while the
     * flows are still subscribing. Both paths end in the same recomputation, so which one arrives
     * first does not change the result.
     */
    private fun start() {
        profileRepository.addListener(profileListener)
        accountTypeManager.addAccountTypeListener(signalListener)
        observeChartState()
        observeTradingState()
        observeDealTimer()
        observeInvestmentPanel()
        observeTradingSignalUsage()
        observeDealButtonsMapper()
        observeTournamentBalance()
        observeProfile()
    }

    /**
     * Cancelling the scope's context stops every coroutine launched by start. The listeners are
     * removed separately because they are not tied to the scope.
     */
    private fun stopObserving() {
        scope.coroutineContext.cancel()
        accountTypeManager.removeAccountTypeListener(signalListener)
        profileRepository.removeListener(profileListener)
    }

    /**
     * Recomputes on each chart-loaded emission, since isTradeAllowed requires
     * chartLoadingUseCase.isLoaded.
     */
    private fun observeProfile() {
        scope.launch {
            chartLoadingUseCase.chartLoaded.collect {
                publishDealButtons()
            }
        }
    }

    private fun observeTradingState() {
        scope.launch {
            chartStateController.state.collect {
                publishDealButtons()
            }
        }
    }

    /**
     * Asset-data changes matter here because isUpgradeHidden gates both buttons.
     */
    private fun observeDealTimer() {
        scope.launch {
            upgradeStatusUseCase.observeAssetDataState().collect {
                publishDealButtons()
            }
        }
    }

    /**
     * Deal timer changes flip isTimerGone, which controls whether the income labels are visible.
     */
    private fun observeInvestmentPanel() {
        scope.launch {
            dealTimerUseCase.dealTimerFlow.collect {
                publishDealButtons()
            }
        }
    }

    /**
     * A new selected signal changes which trade direction isSignalMatching allows.
     */
    private fun observeTradingSignalUsage() {
        scope.launch {
            tradingSignalUsageController.signalFlow.collect {
                publishDealButtons()
            }
        }
    }

    /**
     * Selecting a drawing tool disables both buttons, so any change in the selected tool must
     * rebuild the state.
     */
    private fun observeDealButtonsMapper() {
        scope.launch {
            drawingToolEditorEnabledUseCase.selectedToolFlow.collect {
                publishDealButtons()
            }
        }
    }

    /**
     * The trading state supplies the time-left value that publishDealButtons requires.
     */
    private fun observeTournamentBalance() {
        scope.launch {
            tradingStateUseCase.observeTradingState().collect {
                publishDealButtons()
            }
        }
    }

    /**
     * The investment panel supplies the investment amount used for the income calculation.
     */
    private fun observeChartState() {
        scope.launch {
            investmentPanelInteractor.panelFlow.collect {
                publishDealButtons()
            }
        }
    }

    /**
     * Returns without emitting when getTimeLeft gives null, so the last published state stays in
     * the flow. Otherwise the time-left value is passed to applyPaymentRate on the investment, and
     * the resulting income is shown on both the up and down buttons.
     */
    private fun publishDealButtons() {
        val maxInvest = tradingStateUseCase.currentTradingState.getTimeLeft()
            ?: return
        val initialInvest = investmentPanelInteractor.resolvePanelVO().investment
        val maxIncome = initialInvest.applyPaymentRate(maxInvest)
        // Income labels are shown only while the deal timer is hidden.
        val isTimerGone = !dealTimerUseCase.currentDealTimer.isTimerVisible
        emitDealButtons(
            dealButtonsMapper.toDealButtons(
                isUpButtonEnabled = isTradeAllowed(
                    trend = Trend.CALL,
                    initialInvest = initialInvest,
                    maxIncome = maxIncome
                ),
                isDownButtonEnabled = isTradeAllowed(
                    trend = Trend.PUT,
                    initialInvest = initialInvest,
                    maxIncome = maxIncome
                ),
                isUpIncomeVisible = isTimerGone,
                isDownIncomeVisible = isTimerGone,
                upButtonIncome = maxIncome,
                downButtonIncome = maxIncome
            )
        )
    }

    /**
     * All six conditions must hold. For example, an investment of 100 with an income of 150 passes
     * the first check. If the selected signal's trend is PUT, the CALL button is then disabled,
     * while the PUT button depends on the remaining checks. An income equal to the investment,
     * such as 100 and 100, disables both buttons.
     */
    private fun isTradeAllowed(
        trend: Trend,
        initialInvest: Long,
        maxIncome: Long
    ): Boolean {
        return maxIncome > initialInvest &&
            chartLoadingUseCase.isLoaded &&
            isUpgradeHidden() &&
            isTimeToTournamentEnd() &&
            isSignalMatching(tradingSignalUsageController.selectedTradingSignal, trend) &&
            !drawingToolEditorEnabledUseCase.hasSelectedTool()
    }

    /**
     * tryEmit does not suspend, so this can be called from listener callbacks as well as from
     * collectors.
     */
    private fun emitDealButtons(dealButtonsVO: DealButtonsVO) {
        dealButtonsState.tryEmit(dealButtonsVO)
    }


    /**
     * True only when the tournament balance state is a DescriptionItem; any other state blocks
     * trading in both directions.
     */
    private fun isTimeToTournamentEnd(): Boolean =
        tournamentBalanceObserver.tournamentBalanceState is MenuItemType.DescriptionItem

    private fun isUpgradeHidden(): Boolean {
        return upgradeStatusUseCase.isUpgradeHidden()
    }


    /**
     * With no selected signal, both directions are allowed. Otherwise only the direction equal to
     * the signal's trend is allowed.
     */
    private fun isSignalMatching(
        signal: Signal?,
        trend: Trend
    ): Boolean {
        return signal == null || signal.trend == trend
    }


}
