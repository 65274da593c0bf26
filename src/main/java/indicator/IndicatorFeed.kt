/*
 * Feeds time-ordered candles to one or more indicator algorithms and publishes their combined
 * results through three abstract hooks. processCandle compares each candle's time with the last
 * accepted one to append it, revise the last input, or skip it. Results are passed on only when
 * every algorithm has a value, dated with the candle time shifted by offset candle lengths.
 */
package indicator

import algorithm.Indicator
import app.ohlc.CandleTimeFrame
import app.ohlc.OhlcQuote
import java.util.Date
import kotlin.math.roundToLong

abstract class IndicatorFeed<I, O>(
    private val algorithms: List<Indicator<I, O>>,
    private val timeFrame: CandleTimeFrame,
    private val offset: Double,
) {
    init {
        if (algorithms.isEmpty()) throw IllegalArgumentException("Require at least 1 algorithm")
        // distinct() relies on equality, so two equal algorithm objects are rejected as well as
        // the same instance listed twice.
        if (algorithms.distinct().count() != algorithms.count())
            throw IllegalArgumentException("List must contain different instances of algorithms")
    }

    private var lastCandle: OhlcQuote? = null

    private fun processCandle(ohlc: OhlcQuote) {
        val last = lastCandle
        if (last != null) {
            // Candles older than the last one are not fed to the algorithms
            when {
                ohlc.createdAt.time > last.createdAt.time -> appendCandle(ohlc)
                ohlc.createdAt.time == last.createdAt.time -> updateCandle(ohlc)
                else -> return
            }
        } else {
            appendCandle(ohlc)
        }

        // Reached only for newer or equal timestamps; an older candle returns early and leaves
        // lastCandle unchanged.
        lastCandle = ohlc
    }

    private fun appendCandle(ohlc: OhlcQuote) {
        algorithms.forEach { algorithm ->
            algorithm.add(toInput(ohlc))
        }

        val results = algorithms.map { it.value }
        val values = results.filterNotNull()

        // Results are only published once every algorithm has a value
        if (values == results)
            appendResults(offsetDate(ohlc.createdAt), values)
    }

    private fun updateCandle(ohlc: OhlcQuote) {
        val oldResults = algorithms.map { it.value }
        val values = oldResults.filterNotNull()

        algorithms.forEach { algorithm ->
            algorithm.updateLast(toInput(ohlc))
        }

        val newResults = algorithms.map { it.value }
        val newValues = newResults.filterNotNull()

        val wasUpdate = values == oldResults
        val isUpdate = newValues == newResults

        // There are four cases: results become complete (append), stay complete (update), stop
        // being complete (clear), or stay incomplete (nothing happens).
        if (!wasUpdate && isUpdate)
            appendResults(offsetDate(ohlc.createdAt), newValues)
        else if (isUpdate)
            updateResults(offsetDate(ohlc.createdAt), newValues)
        else if (wasUpdate)
            clearSeries(offsetDate(ohlc.createdAt))
    }

    private fun offsetDate(date: Date): Date {
        // With offset 0.5 and a toMillis() of 60000, the date moves 30000 ms forward; a negative
        // offset moves it back.
        return Date(date.time + (offset * timeFrame.toMillis()).roundToLong())
    }

    abstract fun appendResults(createdAtWithOffset: Date, results: List<O>)

    abstract fun updateResults(createdAtWithOffset: Date, results: List<O>)

    abstract fun clearSeries(createdAtWithOffset: Date)

    fun addCandles(ohlcs: List<OhlcQuote>) {
        ohlcs.forEach { processCandle(it) }
    }

    abstract fun toInput(ohlc: OhlcQuote): I
}
