/*
 * Merges the latest price range for an asset with the currently tracked deal into one stream of
 * trade results for chart annotations. When a deal exists, its own range bounds and timing are
 * used, along with the range's precision and current rate. Otherwise only the live range bounds
 * are emitted. Consecutive equal results are dropped.
 */
package app.chart.annotations

import app.core2.ServerTimeProvider
import app.deals2.DealCalculator
import app.quotes.range.DrtRange
import app.quotes.range.PriceRangeSource
import app.trading.drt.DrtDealTracker
import com.mimenex.trading.data.types.deal.DrtDeal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class DrtAnnotationsMapper(
    private val drtRangeUseCase: PriceRangeSource,
    private val drtDealUseCase: DrtDealTracker,
    private val serverTimeProvider: ServerTimeProvider,
) {

    private fun mapDrtAnnotationsVO(drtRange: DrtRange, drtDeal: DrtDeal?): TradeResult {
        return if (drtDeal != null) {
            // A win needs profit at the range's current rate strictly above the staked amount, so
            // profit exactly equal to the amount counts as a loss.
            TradeResult.Deal(
                highRate = drtDeal.rangeHighRate,
                lowRate = drtDeal.rangeLowRate,
                precision = drtRange.precision,
                startedAt = drtDeal.rangeStartedAt,
                finishedAt = drtDeal.finishedAt,
                progress = drtDeal.clampedRatio(),
                isWin = drtDeal.getProfit(drtRange.rate) > drtDeal.amount
            )
        } else {
            TradeResult.Range(
                highRate = drtRange.highRate,
                lowRate = drtRange.lowRate,
                precision = drtRange.precision
            )
        }
    }

    private fun DrtDeal.clampedRatio(): Float {
        val pct = DealCalculator.getRemainingPercent(this, serverTimeProvider.serverTimeMs).toFloat()
        // Turns the remaining percent into an elapsed fraction: 30 remaining gives (100-30)/100 =
        // 0.7. Out-of-range input is clamped, so 120 remaining gives 0.
        return ((100f - pct) / 100f).coerceIn(0f, 1f)
    }

    /**
     * combine emits only after both sources have produced a value, then again on every change of
     * either.
     */
    fun observeAnnotations(assetRic: String): Flow<TradeResult> {
        return combine(
            drtRangeUseCase.observeRange(assetRic),
            drtDealUseCase.drtDealState,
            ::mapDrtAnnotationsVO
        ).distinctUntilChanged()
    }
}
