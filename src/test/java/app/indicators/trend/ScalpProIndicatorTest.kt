package app.indicators.trend

import app.ohlc.CandleTimeFrame
import app.ohlc.OhlcQuote
import beldeTec.ScalpProSettings
import com.ixvevio.charting.model.dataSeries.XyDataSeries
import com.ixvevio.charting.visuals.annotations.HorizontalLineAnnotation
import com.mimenex.trading.data.types.Config
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.mimenex.trading.AppHostRunner
import org.robolectric.RuntimeEnvironment

/**
 * Scalp Pro marks MACD/signal crossings (up dots, down dots) and labels the latest one on the chart:
 * the label always points the way of the newest crossing and sits on it.
 */
@RunWith(AppHostRunner::class)
class ScalpProIndicatorTest {

    private var minute = 0
    private fun candles(vararg closes: Double) = closes.map { OhlcQuote(Date(minute++ * 60_000L), it, it, it, it) }

    private fun lastX(series: XyDataSeries<*, *>) = (series.xValues.lastOrNull() as Date?)?.time ?: Long.MIN_VALUE

    @Test
    fun theLabelFollowsTheNewestCrossing() = runBlocking {
        val indicator = ScalpProIndicator(
            3, ScalpProSettings(fastPeriod = 2, slowPeriod = 4, smoothness = 2), CandleTimeFrame.ONE_MINUTE,
            RuntimeEnvironment.getApplication(), Config.MisaRex.OPTION,
        )
        val source = indicator.ohlcSource
        val (_, _, down, up) = source.renderableSeriesList.map { it }

        // MACD(2, 4) against its signal(2): the last crossing of these ten closes is downward, on the 9th candle.
        indicator.replaceOhlcs(candles(10.0, 10.0, 10.0, 10.0, 10.0, 10.0, 11.0, 12.0, 11.0, 9.0))
        val downSeries = down.dataSeries as XyDataSeries<*, *>
        val upSeries = up.dataSeries as XyDataSeries<*, *>
        // Markers sit half a candle before the candle they were found on.
        assertEquals(8 * 60_000L - 30_000L, lastX(downSeries))
        assertTrue(lastX(upSeries) < lastX(downSeries))
        var annotations = source.annotationsFlow.first()
        assertTrue(annotations[0] is HorizontalLineAnnotation)
        var label = annotations[1] as ScalpProLabelAnnotation
        assertTrue(label.contentView is ScalpProLabelDownView)
        assertEquals(lastX(downSeries), (label.x1 as Date).time)

        // Two more closes: MACD crosses back above its signal on the 11th candle.
        indicator.appendOhlcs(candles(7.0, 5.0))
        assertEquals(10 * 60_000L - 30_000L, lastX(upSeries))
        annotations = source.annotationsFlow.first()
        label = annotations[1] as ScalpProLabelAnnotation
        assertTrue(label.contentView is ScalpProLabelUpView)
        assertEquals(lastX(upSeries), (label.x1 as Date).time)
        assertEquals((upSeries.yValues.last() as Number).toDouble(), (label.y1 as Number).toDouble(), 1e-9)
    }
}
