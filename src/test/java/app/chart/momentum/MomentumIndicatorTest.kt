/*
 * Feeds closing prices to a MomentumIndicator and reads the differences from its single renderable
 * series, along with the legend built from the settings. The second test shows the ordering that
 * matters when settings change. applySettings updates the legend at once, but the calculation
 * keeps the old period until clear is called again. A maintainer changing settings must therefore
 * call clear after applySettings for the new period to take effect.
 */
package app.chart.momentum

import com.mimenex.trading.AppHostRunner
import android.graphics.Color
import app.chart.indicators2.TechnicalIndicatorChartConfig
import app.ohlc.CandleTimeFrame
import app.ohlc.OhlcQuote
import beldeTec.MomentumSettings
import com.ixvevio.charting.model.dataSeries.XyDataSeries
import com.mimenex.trading.R
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The momentum pane plots the close change over the last period candles. */
@RunWith(AppHostRunner::class)
class MomentumIndicatorTest {

    /**
     * Uses the two-argument OhlcQuote constructor, taking a close and a date, one minute apart per
     * index.
     */
    private fun candles(vararg closes: Double) =
        closes.mapIndexed { i, close -> OhlcQuote(close, Date(i * 60_000L)) }

    @Test
    fun plotsTheCloseChangeOverThePeriodOnItsOwnPane() {
        val indicator = MomentumIndicator(5, MomentumSettings(period = 3, color = Color.RED), CandleTimeFrame.ONE_MINUTE)
        // The indicators manager hands a new series the cached candles this way.
        indicator.replaceOhlcs(candles(10.0, 11.0, 12.0, 14.0, 13.0))

        val config = indicator.ohlcSource
        @Suppress("UNCHECKED_CAST")
        val series = config.renderableSeriesList.single().dataSeries as XyDataSeries<Date, Double>
        // Nothing until period + 1 closes are in: 14 - 10, then 13 - 11.
        assertEquals(listOf(4.0, 2.0), series.yValues.toList())
        // The legend text is a string resource id, not resolved text.
        assertEquals(R.string.momentum, config.legend.text)
        // The marker label is the period written as text.
        assertEquals("3", config.legend.markers.single().label)
        assertEquals(Color.RED, config.legend.markers.single().color)
    }

    @Test
    fun newSettingsReachTheCalculationOnlyAfterClear() {
        val indicator = MomentumIndicator(5, MomentumSettings(period = 1, color = Color.RED), CandleTimeFrame.ONE_MINUTE)
        // This clear runs before applySettings, so it does not bring the new period into the
        // calculation.
        indicator.clear()
        indicator.applySettings(MomentumSettings(period = 2, color = Color.BLUE))
        indicator.appendOhlcs(candles(1.0, 3.0, 6.0))
        val config: TechnicalIndicatorChartConfig = indicator.ohlcSource
        // The old period (1) still computes, while the legend already shows the new one.
        assertEquals(listOf(2.0, 3.0), (config.renderableSeriesList.single().dataSeries as XyDataSeries<*, *>).yValues.toList())
        assertEquals("2", config.legend.markers.single().label)

        indicator.clear()
        indicator.appendOhlcs(candles(1.0, 3.0, 6.0))
        // After the second clear, period 2 applies: only 6 - 1 = 5, because three closes allow a
        // single difference.
        assertEquals(listOf(5.0), (indicator.ohlcSource.renderableSeriesList.single().dataSeries as XyDataSeries<*, *>).yValues.toList())
    }
}
