package app.indicator3

import algorithm.Indicators.ParabolicSar
import android.graphics.Color
import app.ohlc.CandleTimeFrame
import app.ohlc.OhlcQuote
import beldeTec.ParabolicSarSettings
import com.ixvevio.charting.model.dataSeries.XyDataSeries
import com.mimenex.trading.data.types.OhlcPrice
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.mimenex.trading.AppHostRunner
import org.robolectric.RuntimeEnvironment

/**
 * Parabolic SAR. In a rising market the dots stay under the lows; once a bar falls through the SAR
 * the trend flips (judged on the previous bar): the SAR jumps to the last extreme high and then steps towards
 * the new extreme low by the minimum acceleration factor. Each dot is drawn one candle before its bar.
 */
@RunWith(AppHostRunner::class)
class ParabolicIndicatorTest {

    private fun bar(minute: Int, open: Double, high: Double, low: Double, close: Double) =
        OhlcQuote(Date(minute * 60_000L), open, high, low, close)

    @Test
    fun sarTrailsARiseAndFlipsAboveThePriceAfterADrop() {
        val indicator = ParabolicIndicator(
            7, ParabolicSarSettings(minAF = 0.02f, maxAF = 0.2f, color = Color.RED),
            RuntimeEnvironment.getApplication(), CandleTimeFrame.ONE_MINUTE,
        )
        val rising = (0 until 5).map { bar(it, 10.0 + it, 11.0 + it, 10.0 + it, 11.0 + it) }
        val falling = listOf(bar(5, 8.0, 8.0, 3.0, 3.0), bar(6, 3.0, 4.0, 2.0, 2.0), bar(7, 2.0, 3.0, 1.0, 1.0))
        indicator.replaceOhlcs(rising + falling)

        val data = indicator.ohlcSource.renderableSeriesList.single().dataSeries as XyDataSeries<*, *>
        val sar = data.yValues.map { it as Double }
        val x = data.xValues.map { (it as Date).time }
        assertEquals(8, sar.size)
        assertEquals((0 until 8).map { (it - 1) * 60_000L }, x)

        // Rising: below every low of its bar.
        rising.indices.forEach { assertTrue("SAR $it = ${sar[it]}", sar[it] < rising[it].low) }
        // The drop is seen on the next bar: the SAR becomes the extreme high 15, then 15 + 0.02 * (3 - 15).
        assertEquals(15.0, sar[6], 1e-6)
        assertEquals(14.76, sar[7], 1e-6)
    }

    @Test
    fun sarStartsAtTheFirstBarsHighNotAtZero() {
        val sar = ParabolicSar(0.02, 0.2)
        (0 until 4).forEach { sar.add(OhlcPrice(10.0 + it, 11.0 + it, 10.0 + it, 11.0 + it)) }
        assertEquals(11.0, sar.value, 1e-6)
    }
}
