/*
 * Models one OHLC candle whose start time is fixed at construction while its rates change in
 * place. update folds in a single tick, merge folds in another candle, and setAllRates makes the
 * candle flat and marks it empty, so the next tick restarts open, high and low.
 */
package app.ohlc

import com.google.gson.annotations.SerializedName
import app.datetime.DateUtils2
import com.mimenex.trading.data.types.OhlcType
import java.util.Date
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class OhlcQuote(
    openDate: Date,
    open: Double,
    high: Double,
    low: Double,
    close: Double
) {
    @field:SerializedName("open")
    var open: Double = open
        private set

    @field:SerializedName("high")
    var high: Double = high

    @field:SerializedName("low")
    var low: Double = low

    @field:SerializedName("close")
    var close: Double = close

    // While set, the next update overwrites open, high and low with the new rate
    private var empty: Boolean = false

    @field:SerializedName("created_at")
    val createdAt: Date = DateUtils2.truncateMillis(openDate)

    constructor(ohlcQuote: OhlcQuote) :
            this(ohlcQuote.createdAt, ohlcQuote.open, ohlcQuote.high, ohlcQuote.low, ohlcQuote.close)

    constructor(rate: Double, openDate: Date) : this(openDate, rate, rate, rate, rate)

    constructor(openDate: Date) : this(openDate, Double.NaN, Double.NaN, Double.NaN, Double.NaN) {
        empty = true
    }

    private fun isWithin(first: Double, second: Double, deltaRate: Double): Boolean =
        first == second || abs(first - second) <= deltaRate

    /**
     * close always takes the rate. open, high and low take it when they are NaN or the quote is
     * empty; otherwise high and low only widen. For example, after setAllRates(10), update(12)
     * gives 12/12/12/12, and a later update(9) gives open 12, high 12, low 9, close 9.
     */
    fun update(rate: Double) {
        close = rate
        if (open.isNaN() || empty) open = rate
        if (high.isNaN() || high < rate || empty) high = rate
        if (low.isNaN() || low > rate || empty) low = rate
        empty = false
    }

    /**
     * close is left unchanged. If either side holds NaN, max and min return NaN.
     */
    fun merge(quote: OhlcQuote) {
        open = quote.open
        high = max(high, quote.high)
        low = min(low, quote.low)
    }

    fun isNotAfter(quoteTime: Date) = quoteTime.time <= createdAt.time

    fun setAllRates(rate: Double) {
        open = rate
        close = rate
        high = rate
        low = rate
        empty = true
    }

    override fun toString(): String {
        return """create_at: $createdAt open: $open high: $high low: $low close: $close"""
    }

    /**
     * Start times must match exactly. A NaN rate never matches, because NaN == NaN is false and
     * the difference of two NaNs is NaN.
     */
    fun isApproxEqual(other: OhlcQuote, deltaRate: Double = 0.0) =
        createdAt == other.createdAt
                && isWithin(open, other.open, deltaRate)
                && isWithin(high, other.high, deltaRate)
                && isWithin(low, other.low, deltaRate)
                && isWithin(close, other.close, deltaRate)

    fun getDirection(): OhlcType = when {
        close > open -> OhlcType.Bull
        close < open -> OhlcType.Bear
        else -> OhlcType.Tie
    }
}
