/*
 * Publishes a countdown view object for the current blitz deal. It is rebuilt every 200 ms on the
 * IO dispatcher and again whenever the tracker's deal flow emits. Collecting dealFlow starts both
 * of these; ending collection cancels the whole scope, so later collections launch nothing.
 */
package app.deals.timer

import delegates.asDelegate
import QualaVex.DealTimerFormatter
import QualaVex.DealTimerVO
import dealutils.DealUtils
import solbeVia.onStartAndCompletion
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.core2.ServerTimeProvider

public class BlitzDealTimer(
    private val scope: CoroutineScope,
    private val serverTimeProvider: ServerTimeProvider,
    private val dealTimerMapper: DealTimerFormatter,
    private val blitzDealUseCase: BlitzDealTracker,
) {
    /**
     * Seeded at construction so collectors get a value before the first tick.
     */
    private val dealState: MutableStateFlow<DealTimerVO> =
        MutableStateFlow(buildDealTimerVO())

    // Ticking starts when the flow is collected; the scope's job is cancelled when collection ends.
    public val dealFlow: Flow<DealTimerVO> =
        dealState.onStartAndCompletion({ startTicking() }) { scope.coroutineContext.cancel() }

    var dealTimerVO: DealTimerVO by dealState.asDelegate()
        private set

    /**
     * Falls back to EMPTY when there is no current deal or when it is no longer active at server
     * time.
     */
    private fun buildDealTimerVO(): DealTimerVO =
        blitzDealUseCase.currentBlitzDeal
            ?.takeIf { DealUtils.isActive(it, serverTimeProvider.serverTimeMs) }
            ?.let { dealTimerMapper.createTimerVO(it, true) }
            ?: DealTimerVO.EMPTY

    private fun observeDeal() {
        scope.launch {
            blitzDealUseCase.blitzDealFlow.collect {
                // The emitted value is ignored; the deal is reread from currentBlitzDeal.
                refreshDeal()
            }
        }
    }

    private fun startTicking() {
        scope.launch(Dispatchers.IO) {
            // Runs until the scope is cancelled, which delay observes.
            while (true) {
                refreshDeal()
                delay(tickInterval)
            }
        }
        observeDeal()
    }

    private fun refreshDeal() {
        dealTimerVO = buildDealTimerVO()
    }

    private companion object {

        private val tickInterval = 200.milliseconds
    }
}
