/*
 * Maps the risk-free deal from RiskFreeDealManager to a TradeTimer, on demand or as a flow
 * re-emitted every 200 ms so ratio and remaining time are recomputed against server time; absent
 * or inactive deals become null.
 */
package app.blitz.deals

import app.core2.ServerTimeProvider
import app.deals2.DealUtils
import app.expiry.RiskFreeDealManager
import app.timers.TradeTimer
import com.mimenex.trading.data.types.deal.BinDeal
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class RiskFreeDeals(
    private val serverTimeProvider: ServerTimeProvider,
    private val riskFreeTradesDealUseCase: RiskFreeDealManager
) {

    // Re-emits the current deal periodically while it is present so the timer keeps updating.
    val dealsFlow: Flow<TradeTimer?> = riskFreeTradesDealUseCase.dealsFlow.transformLatest { deal ->
        emit(deal)
        // transformLatest cancels this loop when a new deal arrives, so only the latest deal
        // ticks; a null deal is emitted once and the loop never starts.
        while (deal != null) {
            delay(RETRY_DELAY)
            emit(deal)
        }
    }.map { toRiskFreeDeal(it) }

    val riskFreeDeal: TradeTimer?
        get() = toRiskFreeDeal(riskFreeTradesDealUseCase.currentRiskFreeTradeDeal)

    private fun toRiskFreeDeal(deal: BinDeal?): TradeTimer? {
        // Read once so ratio and remaining time share the same instant.
        val serverTimeMs = serverTimeProvider.getServerTimeMs()
        return if (deal != null && DealUtils.isActive(deal, serverTimeMs)) TradeTimer(
            ratio = DealUtils.getRemainingRatio(deal, serverTimeMs),
            timerDuration = DealUtils.getTotalDurationMs(deal),
            remainedDuration = DealUtils.getRemainingMs(deal, serverTimeMs)
        ) else null
    }

    companion object {
        private val RETRY_DELAY = 200.toDuration(DurationUnit.MILLISECONDS)
    }
}
