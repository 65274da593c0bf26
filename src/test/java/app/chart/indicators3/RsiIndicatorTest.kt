/*
 * Builds an RSI indicator with period 2 over four closes and checks the three plotted values
 * against the gain and loss averages. It then reads the first list emitted by the config's
 * annotationsFlow and checks the horizontal boxes. The last two annotations are the overbought and
 * oversold boxes, in that order. Their edges follow the last RSI value and the zone settings.
 */
package app.chart.indicators3

import android.graphics.Color
import app.ohlc.CandleTimeFrame
import app.ohlc.OhlcQuote
import beldeTec.RsiSettings
import chart.indicator.MovingAverageType
import chart.indicator.PriceSource
import com.ixvevio.charting.model.dataSeries.XyDataSeries
import com.ixvevio.charting.visuals.annotations.AnnotationBase
import com.mimenex.trading.AppHostRunner
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The RSI line from the closes, with the oversold zone widened once the value falls past it. */
@RunWith(AppHostRunner::class)
class RsiIndicatorTest {

    @Test
    fun rsiFollowsGainsAndLossesAndTheZoneFollowsTheLastValue() {
        val settings = RsiSettings(
            period = 2, color = Color.BLUE, overbought = 70, overboughtColor = Color.RED, oversold = 30,
            oversoldColor = Color.GREEN, showZones = true, ohlcCalculationPrice = PriceSource.CLOSE,
            movingAverageType = MovingAverageType.SMA,
        )
        val indicator = RsiIndicator(1, settings, RuntimeEnvironment.getApplication(), CandleTimeFrame.ONE_MINUTE)
        // With period 2, these four closes give three RSI values.
        val closes = listOf(10.0, 12.0, 11.0, 9.0)
        indicator.replaceOhlcs(closes.mapIndexed { i, c -> OhlcQuote(Date(i * 60_000L), c, c, c, c) })

        val config = indicator.ohlcSource
        val rsi = (config.renderableSeriesList.single().dataSeries as XyDataSeries<*, *>).yValues.map { it as Double }
        // Gains 10, 2, 0, 0 and losses 0, 0, 1, 2 averaged over 2: no loss -> 100; 1 vs 0.5 -> 66.7; only loss -> 0.
        assertEquals(3, rsi.size)
        assertEquals(100.0, rsi[0], 1e-9)
        // Average gain 1 against average loss 0.5 gives RS 2, so RSI = 100 - 100 / 3, about 66.7.
        assertEquals(100.0 - 100.0 / 3, rsi[1], 1e-9)
        assertEquals(0.0, rsi[2], 1e-9)

        // runBlocking with first() takes only the first emission, which already reflects the
        // candles replaced above.
        val annotations = runBlocking { config.annotationsFlow.first() }.map { it as AnnotationBase }
        val (overboughtBox, oversoldBox) = annotations.takeLast(2)
        // Last value 0 is below oversold 30 with zones shown: the oversold box reaches 10; overbought stays at 70.
        assertEquals(10, (oversoldBox.y2 as Number).toInt())
        assertEquals(70, (overboughtBox.y1 as Number).toInt())
        // The first annotation sits at 50, halfway between 0 and 100.
        assertEquals(50.0, (annotations[0].y1 as Number).toDouble(), 1e-9)
    }
}
