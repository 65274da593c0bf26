/*
 * Models one candle's open, high, low and close prices, derives its direction, and converts a
 * library OhlcQuote field by field.
 */
package com.mimenex.trading.data.types

import app.ohlc.OhlcQuote

data class OhlcPrice(val open: Double, val high: Double, val low: Double, val close: Double) {

    /**
     * Compares only close with open and ignores high and low: open 1.0 and close 1.2 gives Bull,
     * and equal values give Tie.
     */
    val type: OhlcType
        get() {
            if (close > open) {
                return OhlcType.Bull
            }
            if (close < open) {
                return OhlcType.Bear
            }
            return OhlcType.Tie
        }

    /**
     * Builds a flat candle with all four prices equal, so its type is always Tie.
     */
    constructor(number: Double) : this(number, number, number, number)
}

fun OhlcQuote.toOhlcPrice(): OhlcPrice = OhlcPrice(
    open = open,
    high = high,
    low = low,
    close = close
)
