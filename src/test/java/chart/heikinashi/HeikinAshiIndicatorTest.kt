package chart.heikinashi

import app.ohlc.CandleTimeFrame
import app.ohlc.OhlcQuote
import com.ixvevio.charting.model.dataSeries.OhlcDataSeries
import com.mimenex.trading.AppHostRunner
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** Heikin-Ashi candles open at the previous smoothed body midpoint and close at the OHLC average. */
@RunWith(AppHostRunner::class)
class HeikinAshiIndicatorTest {

    @Test
    fun candlesAreSmoothedAgainstThePreviousHeikinAshiCandle() {
        val indicator = HeikinAshiIndicator(1, CandleTimeFrame.ONE_MINUTE, RuntimeEnvironment.getApplication())
        indicator.replaceOhlcs(
            listOf(
                OhlcQuote(Date(0L), 10.0, 14.0, 8.0, 12.0),
                OhlcQuote(Date(60_000L), 12.0, 12.5, 11.5, 12.0),
            )
        )

        @Suppress("UNCHECKED_CAST")
        val series = indicator.ohlcSource.renderableSeriesList.single().dataSeries as OhlcDataSeries<Date, Double>
        fun column(values: Iterable<Double>) = values.toList()
        // First: open (10 + 12) / 2 = 11, close (10 + 14 + 8 + 12) / 4 = 11, own high and low.
        // Second: open at the previous body midpoint 11, close 12; the low widens from 11.5 to cover the open.
        assertEquals(listOf(11.0, 11.0), column(series.openValues))
        assertEquals(listOf(11.0, 12.0), column(series.closeValues))
        assertEquals(listOf(14.0, 12.5), column(series.highValues))
        assertEquals(listOf(8.0, 11.0), column(series.lowValues))
    }
}
