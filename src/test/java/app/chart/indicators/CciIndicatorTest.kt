/*
 * Builds a CCI indicator over four one-minute candles and reads its values from the single
 * renderable series it exposes, checking them against the worked formula. It then takes the
 * ThresholdPaletteProvider attached to that same series and checks the colour returned for values
 * above, below and between the levels. The last check calls applySettings and queries the provider
 * that was fetched before the change, so it tests the state of that same object.
 */
package app.chart.indicators

import android.graphics.Color
import app.ohlc.CandleTimeFrame
import app.ohlc.OhlcQuote
import beldeTec.CciSettings
import chart.indicator.MovingAverageType
import chart.indicator.PriceSource
import chart.palette.ThresholdPaletteProvider
import com.ixvevio.charting.model.dataSeries.XyDataSeries
import com.mimenex.trading.AppHostRunner
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** CCI from the closes, with the line coloured past the upper and bottom levels only while zones are shown. */
@RunWith(AppHostRunner::class)
class CciIndicatorTest {

    /**
     * Period 3 with SMA over the close price; only showZones varies between the two settings the
     * test uses, so any colour change comes from that flag alone.
     */
    private fun settings(showZones: Boolean) = CciSettings(
        period = 3, color = Color.BLUE, upperLine = 100, upperLineColor = Color.GREEN, bottomLine = -100,
        bottomLineColor = Color.RED, showZones = showZones, ohlcCalculationPrice = PriceSource.CLOSE,
        movingAverageType = MovingAverageType.SMA,
    )

    @Test
    fun cciIsDistanceFromTheAverageOverMeanDeviationAndZonesColourTheLine() {
        val indicator = CciIndicator(1, settings(showZones = true), RuntimeEnvironment.getApplication(), CandleTimeFrame.ONE_MINUTE)
        // Each quote has open, high, low and close all equal to c, so the close price source sees
        // 1, 2, 6, 3; timestamps are one minute apart.
        indicator.replaceOhlcs(listOf(1.0, 2.0, 6.0, 3.0).mapIndexed { i, c -> OhlcQuote(Date(i * 60_000L), c, c, c, c) })

        val series = indicator.ohlcSource.renderableSeriesList.single()
        val cci = (series.dataSeries as XyDataSeries<*, *>).yValues.map { it as Double }
        // [1, 2, 6]: mean 3, mean deviation 2 -> (6 - 3) / (0.015 * 2) = 100.
        // [2, 6, 3]: mean 11/3, mean deviation 14/9 -> (3 - 11/3) / (0.015 * 14/9).
        assertEquals(2, cci.size)
        assertEquals(100.0, cci[0], 1e-9)
        assertEquals((3.0 - 11.0 / 3) / (0.015 * 14.0 / 9), cci[1], 1e-9)

        val palette = series.paletteProvider as ThresholdPaletteProvider
        // A value exactly on the upper line of 100 already takes the upper colour.
        assertEquals(Color.GREEN, palette.colorForValue(100.0))
        assertEquals(Color.RED, palette.colorForValue(-150.0))
        // 0 lies between -100 and 100, so no colour (0) is returned.
        assertEquals(0, palette.colorForValue(0.0))

        // Hiding the zones clears their colours.
        indicator.applySettings(settings(showZones = false))
        assertEquals(0, palette.colorForValue(150.0))
    }
}
