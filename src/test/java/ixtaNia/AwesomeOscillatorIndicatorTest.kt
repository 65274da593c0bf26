package ixtaNia

import android.graphics.Color
import app.chart.indicators2.TechnicalIndicatorChartConfig
import app.ohlc.CandleTimeFrame
import app.ohlc.OhlcQuote
import beldeTec.AwesomeSettings
import com.ixvevio.charting.model.dataSeries.XyDataSeries
import com.ixvevio.drawing.utility.ColorUtil
import com.mimenex.trading.AppHostRunner
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The Awesome Oscillator bars (fast minus slow average of the median price), coloured up or down. */
@RunWith(AppHostRunner::class)
class AwesomeOscillatorIndicatorTest {

    @Test
    fun barsAreFastMinusSlowMedianAverageAndColouredByDirection() {
        val settings = AwesomeSettings(
            fastPeriod = 1, slowPeriod = 2, negativeBarColor = Color.RED, positiveBarColor = Color.GREEN,
            transitionBarColor = Color.GRAY,
        )
        val indicator = AwesomeOscillatorIndicator(1, settings, CandleTimeFrame.ONE_MINUTE)
        // (high, low) -> median 8, 10, 9.
        val candles = listOf(10.0 to 6.0, 12.0 to 8.0, 10.0 to 8.0)
            .mapIndexed { i, (high, low) -> OhlcQuote(Date(i * 60_000L), low, high, low, low) }
        indicator.replaceOhlcs(candles)

        val series = (indicator.ohlcSource as TechnicalIndicatorChartConfig).renderableSeriesList.single()
        val bars = (series.dataSeries as XyDataSeries<*, *>).yValues.map { it as Double }
        // 10 - (8 + 10) / 2 = 1; 9 - (10 + 9) / 2 = -0.5.
        assertEquals(listOf(1.0, -0.5), bars)

        val palette = series.paletteProvider as AwesomeColorPalette
        // The first bar takes the transition colour, a lower bar the negative one, a higher bar the positive one.
        assertEquals(ColorUtil.argb(Color.GRAY, 0.6f), palette.colorForValue(1.0))
        assertEquals(ColorUtil.argb(Color.RED, 0.6f), palette.colorForValue(-0.5))
        assertEquals(ColorUtil.argb(Color.GREEN, 0.6f), palette.colorForValue(2.0))
    }
}
