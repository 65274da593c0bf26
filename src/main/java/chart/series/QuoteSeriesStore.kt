/*
 * Keeps one OHLC chart series for each candle time frame and merges incoming quotes into the right
 * series. Clearing and adding are handed to the supplied executor as tasks. getSeries hands back
 * the shared series object directly, without going through the executor. Each quote is placed by
 * comparing its time with the series' first and last times.
 */
package chart.series

import app.chart.helpers.appendQuote
import app.chart.helpers.firstTime
import app.chart.helpers.lastTime
import app.chart.helpers.prependQuote
import app.chart.helpers.updateLastQuote
import app.chart.helpers.upsertQuote
import app.ohlc.CandleTimeFrame
import app.ohlc.OhlcQuote
import app.ohlc.time
import com.ixvevio.charting.model.dataSeries.OhlcDataSeries
import java.util.Date
import java.util.concurrent.Executor

class QuoteSeriesStore(
    private val executor: Executor,
) {
    /**
     * Built once for every CandleTimeFrame entry, so getValue in getSeries finds a series for any
     * time frame.
     */
    private val seriesByTimeFrame: Map<CandleTimeFrame, OhlcDataSeries<Date, Double>> =
        CandleTimeFrame.entries.associateWith {
            OhlcDataSeries(Date::class.java, Double::class.javaObjectType)
        }

    fun clearAll() {
        executor.execute {
            clearAllSeries()
        }
    }

    fun addQuotes(
        quotes: List<OhlcQuote>,
        timeFrame: CandleTimeFrame,
    ) {
        executor.execute {
            appendQuotes(timeFrame, quotes)
        }
    }

    fun getSeries(timeFrame: CandleTimeFrame): OhlcDataSeries<Date, Double> {
        return seriesByTimeFrame.getValue(timeFrame)
    }

    private fun appendQuotes(timeFrame: CandleTimeFrame, quotes: List<OhlcQuote>) {
        val series = getSeries(timeFrame)
        for (quote in quotes) {
            applyQuote(series, quote)
        }
    }

    private fun applyQuote(series: OhlcDataSeries<Date, Double>, quote: OhlcQuote) {
        val firstTime = series.firstTime
        val lastTime = series.lastTime

        // An empty series or a newer quote is appended. For example, if the last candle is at
        // 10:00, a 10:05 quote appends and a 10:00 quote replaces the last candle.
        if (!series.hasValues || quote.time() > lastTime) {
            series.appendQuote(quote)
            return
        }

        when {
            quote.time() == lastTime -> series.updateLastQuote(quote)
            // Here the quote time is at or before the last time, so the branches below cover every
            // remaining case.
            quote.time() < firstTime -> series.prependQuote(quote)
            // until excludes lastTime, which the first branch already handles, so only older
            // quotes inside the range are upserted.
            quote.time() in firstTime until lastTime -> series.upsertQuote(quote)
        }
    }

    private fun clearAllSeries() {
        for (timeFrame in CandleTimeFrame.entries) {
            clearSeries(timeFrame)
        }
    }

    private fun clearSeries(timeFrame: CandleTimeFrame) {
        getSeries(timeFrame).clear()
    }

}
