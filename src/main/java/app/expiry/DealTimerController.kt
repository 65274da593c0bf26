/*
 * Publishes a countdown value for the current risk-free trade deal as a state flow. When
 * collection of dealTimerStateFlow starts, it launches a loop that rebuilds the value every 200
 * ms, and it also rebuilds the value whenever the manager's deal flow emits. When collection
 * completes, the shared scope is cancelled. Each rebuild reads the current deal and the server
 * time.
 */
package app.expiry

import QualaVex.DealTimerFormatter
import QualaVex.DealTimerVO
import app.core2.ServerTimeProvider
import deals.DealUtils
import com.mimenex.trading.data.types.deal.BinDeal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import solbeVia.FlowDelegates
import solbeVia.onStartAndCompletion
import kotlin.time.Duration.Companion.milliseconds

class DealTimerController(
    private val scope: CoroutineScope,
    private val serverTimeProvider: ServerTimeProvider,
    private val riskFreeTradesDealUseCase: RiskFreeDealManager,
    private val dealTimerMapper: DealTimerFormatter
) {
    private val dealFlow = MutableStateFlow(createDealTimerVO())

    private val dealTimerDelegate = FlowDelegates.stateFlowProperty(dealFlow)
    var dealTimerVO: DealTimerVO by dealTimerDelegate
        private set

    /**
     * Yields DealTimerVO.empty when there is no deal or when the deal is inactive at the current
     * server time; otherwise the formatter builds the value.
     */
    private fun createDealTimerVO(): DealTimerVO {
        val deal = riskFreeTradesDealUseCase.currentRiskFreeTradeDeal
        if (deal?.let { DealUtils.isActive(it, serverTimeProvider.currentTime()) } == true) {
            return dealTimerMapper.createTimerVO(deal, false)
        }
        return DealTimerVO.empty
    }

    private fun collectDealTimerState() {
        scope.launch {
            riskFreeTradesDealUseCase.dealsFlow.collect(DealTimerCollector())
        }
    }

    val dealTimerStateFlow = dealFlow.onStartAndCompletion(
        onStart = { startTimerLoop() },
        onCompletion = { cancelScope() },
    )

    private fun startTimerLoop() {
        // Refreshes the timer state on every tick while the flow is collected
        scope.launch(Dispatchers.Default) {
            while (true) {
                updateDealTimer()
                delay(DEBOUNCE_DELAY)
            }
        }
        collectDealTimerState()
    }

    private fun cancelScope() {
        // Cancelling the context stops both launched coroutines, and later launches on this scope
        // will not run.
        scope.coroutineContext.cancel()
    }


    private fun updateDealTimer() {
        dealTimerVO = createDealTimerVO()
    }

    private inner class DealTimerCollector : FlowCollector<BinDeal?> {
        /**
         * The emitted deal is ignored; the rebuild reads the manager's current deal instead.
         */
        override suspend fun emit(value: BinDeal?) {
            updateDealTimer()
        }
    }

    companion object {
        private val DEBOUNCE_DELAY = 200.milliseconds
    }
}
