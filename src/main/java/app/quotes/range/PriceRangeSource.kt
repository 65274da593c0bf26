/*
 * Builds a price band for one asset by pairing its latest quote rate with the latest radius from
 * the range stream, so each emitted range holds upper bound, lower bound, current rate and the
 * stream's precision.
 */
package app.quotes.range

import app.ohlc.MarketDataCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class PriceRangeSource(
    private val quotesDataManager: MarketDataCache,
    private val drtRadiusSocketObserver: RangeStreamManager,
) {

    /**
     * combine emits only after both flows have produced a value, then again on each update of
     * either; rate 100 with radius 5 yields 105, 95, 100. Results equal to the previous one are
     * dropped.
     */
    fun observeRange(assetRic: String): Flow<DrtRange> = combine(
        quotesDataManager.quoteFlow(assetRic),
        drtRadiusSocketObserver.getRangeStream(assetRic),
    ) { quote, radius ->
        // Upper and lower bounds around the current rate
        DrtRange(
            quote.rate + radius.radius,
            quote.rate - radius.radius,
            quote.rate,
            radius.precision
        )
    }.distinctUntilChanged()
}
