/*
 * Turns a stream of nullable deals into a stream of timer snapshots. While a deal is present, it
 * is re-emitted every 200 ms so the remaining values are recomputed against server time.
 * transformLatest cancels that loop as soon as a newer deal or null arrives. Each emission goes
 * through DealFlowCollector into buildResult. latestResult computes the same snapshot on demand.
 */
package app.blitz.deals

import core.ServerTimeProvider
import app.deals.timer.BlitzDealTracker
import dealutils.getRemainingMs
import dealutils.getRemainingRatio
import dealutils.getTotalDurationMs
import dealutils.isActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.delay
import com.mimenex.trading.data.types.deal.BinDeal
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import timer.TradeTimer

class BlitzDealProcessor(
    private val serverTimeProvider: ServerTimeProvider,
    private val blitzDealUseCase: BlitzDealTracker
) {

    companion object {
        private val debounceDuration = 200.toDuration(DurationUnit.MILLISECONDS)
    }

    val dealFlow: Flow<TradeTimer?> = blitzDealUseCase
        .blitzDealFlow
        .transformLatest { deal ->
            // Re-emit the current deal periodically so the timer keeps updating while it exists
            emit(deal)
            // This loop only ends when transformLatest cancels it at the delay because upstream
            // emitted again; a null deal is emitted once.
            while (deal != null) {
                delay(debounceDuration)
                emit(deal)
            }
        }
        .let { DealFlow(it) }

    val latestResult: TradeTimer?
        get() = buildResult(blitzDealUseCase.currentBlitzDeal)

    private fun buildResult(deal: BinDeal?): TradeTimer? {
        // One server timestamp feeds both the activity check and every computed value, so they
        // agree.
        val serverTimeMs = serverTimeProvider.getServerTimeMs()
        return if (deal != null && deal.isActive(serverTimeMs)) {
            TradeTimer(
                ratio = deal.getRemainingRatio(serverTimeMs),
                timerDuration = deal.getTotalDurationMs(),
                remainedDuration = deal.getRemainingMs(serverTimeMs)
            )
        } else {
            null
        }
    }

    private inner class DealFlow(
        private val flow: Flow<BinDeal?>
    ) : Flow<TradeTimer?> {
        override suspend fun collect(collector: FlowCollector<TradeTimer?>) {
            flow.collect(DealFlowCollector(collector))
        }

        private inner class DealFlowCollector(
            private val collector: FlowCollector<TradeTimer?>
        ) : FlowCollector<BinDeal?> {
            override suspend fun emit(value: BinDeal?) {
                // The snapshot is built at each emission, not once per deal, which keeps the
                // remaining time current.
                collector.emit(buildResult(value))
            }
        }
    }
}
