package app.chart.stochastic

import com.mimenex.trading.AppHostRunner
import android.graphics.Color
import org.robolectric.RuntimeEnvironment
import app.ohlc.CandleTimeFrame
import app.ohlc.OhlcQuote
import beldeTec.StochasticSettings
import chart.indicator.MovingAverageType
import com.ixvevio.charting.model.dataSeries.XyDataSeries
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The stochastic pane draws %K and %D from the candles' highs, lows and closes. */
@RunWith(AppHostRunner::class)
class StochasticIndicatorTest {

    private fun settings(isSmooth: Boolean) = StochasticSettings(
        period = 2, periodSmooth = 2, periodD = 2, fastColor = Color.BLUE, slowColor = Color.RED,
        overbought = 80, oversold = 20, overboughtColor = Color.RED, oversoldColor = Color.GREEN,
        showZones = true, isSmooth = isSmooth, movingAverageType = MovingAverageType.SMA,
    )

    // (high, low, close) per minute; fast %K over 2 candles: 50, 100, 50, 50.
    private val candles = listOf(
        Triple(10.0, 0.0, 5.0), Triple(10.0, 0.0, 10.0), Triple(20.0, 10.0, 10.0), Triple(20.0, 10.0, 15.0),
    ).mapIndexed { i, (high, low, close) -> OhlcQuote(Date(i * 60_000L), close, high, low, close) }

    private fun lines(isSmooth: Boolean): Pair<List<Double>, List<Double>> {
        val indicator = StochasticIndicator(3, settings(isSmooth), RuntimeEnvironment.getApplication(), CandleTimeFrame.ONE_MINUTE)
        indicator.replaceOhlcs(candles)
        // The pane draws the D line first, then the K line.
        val (d, k) = indicator.ohlcSource.renderableSeriesList.map { (it.dataSeries as XyDataSeries<*, *>).yValues.map { v -> v as Double } }
        return k to d
    }

    @Test
    fun smoothedStochasticDrawsSlowKAndSlowD() {
        val (k, d) = lines(isSmooth = true)
        // Slow %K: 2-candle average of fast %K; slow %D: 2-value average of slow %K.
        assertEquals(listOf(75.0, 75.0, 50.0), k)
        assertEquals(listOf(75.0, 62.5), d)
    }

    @Test
    fun unsmoothedStochasticDrawsFastKAndSlowK() {
        val (k, d) = lines(isSmooth = false)
        assertEquals(listOf(50.0, 100.0, 50.0, 50.0), k)
        assertEquals(listOf(75.0, 75.0, 50.0), d)
    }
}
