/*
 * Helpers that read a candle's timestamp in epoch milliseconds and pick or derive a price by
 * PriceSource, including median and HLC/3 averages.
 */
package app.ohlc

import chart.indicator.PriceSource

fun OhlcQuote.time(): Long = createdAt.time

fun OhlcQuote.priceOf(priceSource: PriceSource): Double {
    return when (priceSource) {
        PriceSource.OPEN -> open
        PriceSource.HIGH -> high
        PriceSource.LOW -> low
        PriceSource.CLOSE -> close
        PriceSource.MEDIAN -> (high + low) / 2.0
        PriceSource.HLC_3 -> (high + low + close) / 3.0
    }
}
