/*
 * Feeds three candles into BollingerBandsIndicator and reads the y values of its first three
 * renderable series as upper, middle and lower bands. The settings use an SMA of closes with
 * period 2, offset 0 and deviation 2.
 */
package indicator.bollingerbands

import android.graphics.Color
import app.ohlc.CandleTimeFrame
import app.ohlc.OhlcQuote
import beldeTec.BollingerSettings
import beldeTec.MovingAverageSettings
import chart.indicator.MovingAverageType
import chart.indicator.PriceSource
import com.ixvevio.charting.model.dataSeries.XyDataSeries
import com.mimenex.trading.AppHostRunner
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** Bollinger Bands draw upper, middle and lower lines from the candles' closes. */
@RunWith(AppHostRunner::class)
class BollingerBandsIndicatorTest {

    @Test
    fun bandsAreTheAveragePlusAndMinusDeviationTimesStandardDeviation() {
        // Period 2 with no offset, so each band value comes from a pair of adjacent closes.
        val settings = BollingerSettings(
            movingAverageSettings = MovingAverageSettings(PriceSource.CLOSE, MovingAverageType.SMA, 0, 2, Color.BLUE),
            deviation = 2, upperLineColor = Color.RED, lowerLineColor = Color.GREEN,
        )
        val indicator = BollingerBandsIndicator(1, settings, CandleTimeFrame.ONE_MINUTE)
        // Candles are one minute apart, and open, high, low and close all equal the given close.
        val candles = listOf(1.0, 3.0, 7.0).mapIndexed { i, close -> OhlcQuote(Date(i * 60_000L), close, close, close, close) }
        indicator.replaceOhlcs(candles)

        // Destructuring takes the first three series in the order upper, middle, lower.
        val (upper, middle, lower) = indicator.ohlcSource.renderableSeriesList
            .map { (it.dataSeries as XyDataSeries<*, *>).yValues.map { v -> v as Double } }
        // Window [1, 3]: mean 2, population deviation 1; window [3, 7]: mean 5, deviation 2.
        assertEquals(listOf(2.0, 5.0), middle)
        // Upper is 2 + 2 × 1 = 4 and 5 + 2 × 2 = 9, and lower is 2 − 2 = 0 and 5 − 4 = 1. Three
        // candles give two values because the first window needs two closes.
        assertEquals(listOf(4.0, 9.0), upper)
        assertEquals(listOf(0.0, 1.0), lower)
    }
}
