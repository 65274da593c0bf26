/*
 * Keeps a trading panel's UI state in an Orbit container and in step with seven source flows:
 * trading state, the panel-enabled flag, selected investments, risk-free trades, the earliest
 * expiration, the DRT expiration and whether a trading signal is selected. The store starts from a
 * snapshot read directly from those sources. The block passed to createStore then starts
 * collecting their combined flow. The snapshot and every later emission go through buildUiState,
 * so both get the same risk-free filtering. UI events enter through handleIntent, which swaps the
 * sheet's screen and, for investment clicks, also starts the verification, lottery and marathon
 * refreshes.
 */
package trading.panel

import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import panelenabled.PanelEnabledUseCase
import DorlaTor.Expiration
import expirations.ExpirationsManager
import app.expiry.RiskFreeTradesUseCase
import app.flow.reduce.updateState
import app.marathon2.MarathonViewModel
import sheet.SheetController
import app.brivitec.PanelEvent
import app.brivitec.BriviTecPanelState
import app.brivitec.TradeStateMapper
import app.trading.account.TradingState
import account.TradingStateUseCase
import app.trading.backpress.SignalPresenceChecker
import app.trading.screens.ExpirationScreen
import app.trading.screens.InvestmentScreen
import androidx.lifecycle.ViewModel
import appicon.store.createStore
import com.mimenex.trading.data.types.RiskFreeTrades
import com.mimenex.trading.modules.lottery.LotteryUseCase
import com.mimenex.trading.modules.trading.bin.investment.InvestmentAmountController
import kotlinx.coroutines.flow.combine
import verification.UserVerificationController

internal class TradingPanelViewModel(
    val uiStateMapper: TradeStateMapper,
    private val tradingStateUseCase: TradingStateUseCase,
    private val lanterelPanelEnabledUseCase: PanelEnabledUseCase,
    private val investmentUseCase: InvestmentAmountController,
    private val riskFreeTradesUseCase: RiskFreeTradesUseCase,
    private val expirationsManager: ExpirationsManager,
    private val selectedTradingSignalUseCase: SignalPresenceChecker,
    private val sheetController: SheetController,
    private val userVerificationController: UserVerificationController,
    private val lotteryUseCase: LotteryUseCase,
    private val marathonUseCase: MarathonViewModel
) : ViewModel(), ContainerHost<BriviTecPanelState, Nothing> {


    /**
     * The initial state is built while this property is initialised, so it reads the constructor
     * dependencies straight away, before any flow has emitted.
     */
    override val container: Container<BriviTecPanelState, Nothing> = createStore(initialUiState()) { collectPanelState() }

    /**
     * isPanelEnabled starts as false and takes a real value only once the combined flow emits. The
     * other fields come from the current values the sources expose.
     */
    private fun initialUiState(): BriviTecPanelState {
        return buildUiState(
            tradingState = tradingStateUseCase.getCurrentTradingState(),
            isPanelEnabled = false,
            selectedInvestments = investmentUseCase.getSelectedInvestmentsMap(),
            riskFreeTrades = riskFreeTradesUseCase.trades,
            currentExpiration = expirationsManager.earliestExpiration,
            currentDrtExpiration = expirationsManager.currentDrtExpiration,
            isTradingSignalSelected = selectedTradingSignalUseCase.hasSignal
        )
    }

    /**
     * Example: if riskFreeTrades is non-null but isRiskFreeAvailable returns false for
     * tradingState, activeRiskFreeTrades ends up null.
     */
    private fun buildUiState(
        tradingState: TradingState,
        isPanelEnabled: Boolean,
        selectedInvestments: Map<String, Long>,
        riskFreeTrades: RiskFreeTrades?,
        currentExpiration: Expiration,
        currentDrtExpiration: Expiration,
        isTradingSignalSelected: Boolean
    ): BriviTecPanelState {
        // Risk-free trades are only shown when they apply to the current trading state
        val trades = if (riskFreeTradesUseCase.isRiskFreeAvailable(tradingState)) riskFreeTrades else null
        return BriviTecPanelState(
            tradingState = tradingState,
            isPanelEnabled = isPanelEnabled,
            selectedInvestments = selectedInvestments,
            activeRiskFreeTrades = trades,
            currentExpiration = currentExpiration,
            currentDrtExpiration = currentDrtExpiration,
            isTradingSignalSelected = isTradingSignalSelected
        )
    }

    /**
     * The verification, lottery and marathon calls are made in this order within a single intent.
     */
    private fun refreshLotteryAndMarathon() {
        intent {
            userVerificationController.refresh()
            lotteryUseCase.pollAndRefresh()
            marathonUseCase.watchStageUpdates()
        }
    }

    // Rebuilds the panel state whenever any of the source flows emits
    private fun collectPanelState() {
        intent {
            val tradingStatesFlow = tradingStateUseCase.observeTradingState()
            val panelFlow = lanterelPanelEnabledUseCase.panelEnabledFlow
            val investmentsFlow = investmentUseCase.getInvestmentsFlow()
            val riskFreeTradesFlow = riskFreeTradesUseCase.tradesFlow
            val expirationsFlow = expirationsManager.expirationsFlow
            val drtExpirationsFlow = expirationsManager.getDrtExpirationsFlow()
            val tradingSignalFlow = selectedTradingSignalUseCase.hasSignalFlow

            // combine waits until all seven flows have emitted at least once, then emits again
            // whenever any of them changes, passing the latest value of each. The array indices
            // follow the argument order, so indices 0 to 6 must stay aligned with the flows listed
            // above when one is added or reordered. Each built state is passed to updateState
            // along with this intent's context.
            combine(
                    tradingStatesFlow, panelFlow,
                    investmentsFlow, riskFreeTradesFlow,
                    expirationsFlow, drtExpirationsFlow,
                    tradingSignalFlow
                ) { states: Array<Any?> ->
                    buildUiState(
                        tradingState = states[0] as TradingState,
                        isPanelEnabled = states[1] as Boolean,
                        selectedInvestments = states[2] as Map<String, Long>,
                        riskFreeTrades = states[3] as RiskFreeTrades?,
                        currentExpiration = states[4] as Expiration,
                        currentDrtExpiration = states[5] as Expiration,
                        isTradingSignalSelected = states[6] as Boolean
                    )
                }.updateState(this)
        }
    }

    /**
     * intent launches its block rather than waiting for it, so the sheet switches to
     * InvestmentScreen without waiting for the refreshes to finish.
     */
    private fun onRefreshRequested() {
        refreshLotteryAndMarathon()
        sheetController.replaceScreen(InvestmentScreen())
    }


    /**
     * Only InvestmentClick triggers the refreshes. ExpirationClick just replaces the sheet with
     * ExpirationScreen.
     */
    fun handleIntent(intent: PanelEvent) {
        when (intent) {

            is PanelEvent.InvestmentClick -> onRefreshRequested()

            is PanelEvent.ExpirationClick ->
                sheetController.replaceScreen(ExpirationScreen())
        }
    }





}
