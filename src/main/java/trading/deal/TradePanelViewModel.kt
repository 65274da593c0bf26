/*
 * Drives a trading panel by folding seven observed sources into one TradePanelState held in an
 * Orbit container: trading state, panel enablement, chosen investments, signal, DRT deal, timer
 * and risk-free trades. It also turns button events into either a new deal or user feedback. State
 * starts from synchronous snapshots, and each emission of the combined flow then replaces it. A
 * button press reads that state to pick the amount, checks the balance (with a CFD surcharge) and
 * the demo limit, and only then passes the deal to DealDispatcher. A failed check ends as a
 * snackbar effect, a pushed screen or a sheet instead.
 */
package trading.deal

import RenbeTo.AccountManager
import androidx.lifecycle.ViewModel
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Signal
import com.mimenex.trading.data.types.Trend
import com.mimenex.trading.data.types.deal.DrtDeal
import com.mimenex.trading.modules.trading.NotEnoughMoneyScreen
import com.mimenex.trading.modules.trading.bin.investment.InvestmentAmountController
import app.calnodor.limit.CalnoDorLimitInfoScreen
import app.calnodor.limit.CalnoDorLimitManager
import app.trading.drt.DrtDealTracker
import app.fullscreen.NavigationController
import kotlin.math.roundToLong
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import org.orbitmvi.orbit.ContainerHost
import trade.panel.TradeButtonEvent
import trade.panel.TradePanelEffect
import trade.panel.TradePanelState
import panel.TradePanelUiStateMapper
import app.flow.reduce.updateState
import app.expiry.RiskFreeTradesUseCase
import sheet.SheetController
import app.trading.backpress.TradingSignalController
import timer.TradeTimer
import panelenabled.PanelEnabledUseCase
import app.blitz.deals.TradeTimerSelector
import app.trading.account.CfdTradingState
import app.trading.account.TradingState
import app.trading.account.TradingStateUseCase
import appicon.store.createStore

class TradePanelViewModel(
    val uiStateMapper: TradePanelUiStateMapper,
    private val tradingStateUseCase: TradingStateUseCase,
    private val lanterelPanelEnabledUseCase: PanelEnabledUseCase,
    private val investmentUseCase: InvestmentAmountController,
    private val tradingSignalUsageController: TradingSignalController,
    private val drtDealUseCase: DrtDealTracker,
    private val tradeTimerUseCase: TradeTimerSelector,
    private val tradeCreationUseCase: DealDispatcher,
    private val accountTypeManager: AccountManager,
    private val calnoDorLimitUseCase: CalnoDorLimitManager,
    private val riskFreeTradesUseCase: RiskFreeTradesUseCase,
    private val sheetController: SheetController,
    private val fullscreenController: NavigationController
) : ViewModel(), ContainerHost<TradePanelState, TradePanelEffect> {

    /**
     * The store starts from initialTradePanelState and runs collectCombinedState from its onCreate
     * hook, which keeps state in sync from then on.
     */
    override val container = createStore<TradePanelState, TradePanelEffect>(
        initialState = initialTradePanelState(),
        onCreate = { collectCombinedState() }
    )

    /**
     * Each button maps to a trend for createDeal: up is CALL, down is PUT, and the DRT button
     * passes null.
     */
    fun onEvent(intent: TradeButtonEvent) = when (intent) {
        is TradeButtonEvent.UpButtonClick -> createDeal(Trend.CALL)
        is TradeButtonEvent.DownButtonClick -> createDeal(Trend.PUT)
        is TradeButtonEvent.DrtButtonClick -> createDeal(null)
    }

    private fun createDeal(trend: Trend?) {
        intent {
            // State is read once at the start of the intent, so the amount, the balance check and
            // the deal all use the same snapshot.
            val tradingState = state.tradingState
            // a risk-free trade goes for its own amount (the one the panel shows the income of);
            // getValue throws NoSuchElementException if the map holds no amount for this account
            // type.
            val investment = state.riskFreeTrades?.amount ?: state.selectedInvestments.getValue(tradingState.accountType)
            val insufficientFunds = hasInsufficientFunds(investment, tradingState)

            // Branches are tried top to bottom: a shortfall on a demo, real or tournament account
            // stops here, and for demo the limit is consulted only after the funds check has
            // passed.
            when {
                insufficientFunds && tradingState.accountType == "demo" ->
                    postSideEffect(TradePanelEffect.ShowErrorSnackbar(
                        textRes = R.string.not_enough_funds_on_demo_to_create_trade)
                    )
                insufficientFunds && tradingState.accountType == "real" -> {
                    fullscreenController.pushScreen(
                        NotEnoughMoneyScreen(investment)
                    )
                }
                insufficientFunds && tradingState.accountType == "tournament" ->
                    postSideEffect(TradePanelEffect.ShowErrorSnackbar(R.string.insufficient_funds_account))
                // On a demo account a reached limit shows an info sheet instead of creating the
                // deal.
                tradingState.accountType == "demo" && calnoDorLimitUseCase.isLimitReached() -> {
                    sheetController.showScreen(CalnoDorLimitInfoScreen())
                }
                else -> tradeCreationUseCase.createDeal(investment, trend, tradingState)
            }
        }
    }

    /**
     * Built from synchronous getters so the panel has values before the combined flow emits. The
     * panel stays disabled until panelEnabledFlow reports otherwise, and risk-free trades come
     * from createState's default.
     */
    private fun initialTradePanelState() = createState(
        tradingState = tradingStateUseCase.getCurrentTradingState(),
        isPanelEnabled = false,
        selectedInvestments = investmentUseCase.getSelectedInvestmentsMap(),
        selectedTradingSignal = tradingSignalUsageController.selectedTradingSignal,
        currentDrtDeal = drtDealUseCase.currentDrtDeal,
        tradeTimer = tradeTimerUseCase.getCurrentTimer()
    )

    /**
     * Each combined emission becomes a full new TradePanelState through updateState. Combine waits
     * until every flow has emitted once, which the onStart below guarantees for the risk-free
     * flow.
     */
    private fun collectCombinedState() {
        intent {
            // The seven-flow combine hands its values over as an array, so the casts below rely on
            // this flow order. Reordering or adding a flow means updating the indices too.
            combine(
                tradingStateUseCase.observeTradingState(),
                lanterelPanelEnabledUseCase.panelEnabledFlow,
                investmentUseCase.getInvestmentsFlow(),
                tradingSignalUsageController.signalFlow,
                drtDealUseCase.drtDealState,
                tradeTimerUseCase.currentTradeTimerFlow,
                // risk-free trades come only once loaded: until then the panel goes on without them
                riskFreeTradesUseCase.tradesFlow.onStart { emit(riskFreeTradesUseCase.trades) },
            ) { values ->
                // values come in the order of the flows above
                @Suppress("UNCHECKED_CAST")
                createState(
                    values[0] as TradingState,
                    values[1] as Boolean,
                    values[2] as Map<String, Long>,
                    values[3] as Signal?,
                    values[4] as DrtDeal?,
                    values[5] as TradeTimer?,
                    values[6] as com.mimenex.trading.data.types.RiskFreeTrades?,
                )
            }
                .updateState(this)
        }
    }

    /**
     * Risk-free trades are kept only while isRiskFreeAvailable holds for the given trading state,
     * so a non-null riskFreeTrades in state means the offer applied when the state was built, and
     * createDeal then uses its amount. The default reads the use case's current trades.
     */
    private fun createState(
        tradingState: TradingState,
        isPanelEnabled: Boolean,
        selectedInvestments: Map<String, Long>,
        selectedTradingSignal: Signal?,
        currentDrtDeal: DrtDeal?,
        tradeTimer: TradeTimer?,
        riskFreeTrades: com.mimenex.trading.data.types.RiskFreeTrades? = riskFreeTradesUseCase.trades,
    ) = TradePanelState(
        tradingState = tradingState,
        isPanelEnabled = isPanelEnabled,
        selectedInvestments = selectedInvestments,
        selectedTradingSignal = selectedTradingSignal,
        currentDrtDeal = currentDrtDeal,
        tradeTimer = tradeTimer,
        riskFreeTrades = riskFreeTrades?.takeIf { riskFreeTradesUseCase.isRiskFreeAvailable(tradingState) },
    )


    private fun hasInsufficientFunds(amount: Long, tradingState: TradingState): Boolean {
        // CFD trades add 0.02% of the amount, at least 1, on top of it
        val totalAmount = if(tradingState is CfdTradingState) {
            // Example: an amount of 10000 adds round(2.0)=2 for a total of 10002, while an amount
            // of 1000 adds round(0.2)=0, raised to 1, for a total of 1001. Non-CFD states compare
            // the amount as is.
            amount + (amount * 0.0002).roundToLong().coerceAtLeast(1L)
        }else {
            amount
        }

        val isEligibleForRiskFreeTrade = riskFreeTradesUseCase.isRiskFreeAvailable(tradingState)

        // A balance equal to the total counts as enough, and risk-free eligibility overrides any
        // shortfall. For example, with a balance of 1000 and a total of 1001, funds are short only
        // when no risk-free trade is available.
        return totalAmount > accountTypeManager.getCurrentBalance() && !isEligibleForRiskFreeTrade
    }

    companion object
}
