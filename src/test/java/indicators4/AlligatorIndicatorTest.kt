/*
 * Feeds three candles into AlligatorIndicator and reads each renderable series as minute indexes
 * paired with values. The series come in the order jaw, teeth, lips. Every line is an SMA of the
 * median price whose points are shifted forward by the line's offset in candles.
 */
package indicators4

import android.graphics.Color
import app.ohlc.CandleTimeFrame
import app.ohlc.OhlcQuote
import beldeTec.AlligatorSettings
import beldeTec.MovingAverageSettings
import chart.indicator.MovingAverageType
import chart.indicator.PriceSource
import com.ixvevio.charting.model.dataSeries.XyDataSeries
import com.mimenex.trading.AppHostRunner
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** Alligator jaw, teeth and lips are median-price averages, each shifted forward by its offset. */
@RunWith(AppHostRunner::class)
class AlligatorIndicatorTest {

    /**
     * Each Alligator line is an SMA of the median price with its own period and forward offset.
     */
    private fun line(period: Int, offset: Int) =
        MovingAverageSettings(PriceSource.MEDIAN, MovingAverageType.SMA, offset, period, Color.BLUE)

    @Test
    fun jawTeethAndLipsAreShiftedAverages() {
        // The settings give jaw period 3 with offset 2, teeth period 2 with offset 1, and lips
        // period 1 with no offset.
        val indicator = AlligatorIndicator(
            1, CandleTimeFrame.ONE_MINUTE,
            AlligatorSettings(jawsSettings = line(3, 2), lipsSettings = line(1, 0), teethSettings = line(2, 1)),
        )
        // Medians (high + low) / 2: 2, 4, 6.
        indicator.replaceOhlcs(listOf(3.0 to 1.0, 5.0 to 3.0, 7.0 to 5.0).mapIndexed { i, (high, low) ->
            OhlcQuote(Date(i * 60_000L), low, high, low, high)
        })

        val (jaw, teeth, lips) = indicator.ohlcSource.renderableSeriesList.map { series ->
            val data = series.dataSeries as XyDataSeries<*, *>
            // Dividing the x time by 60_000 turns it into a candle index in minutes.
            data.xValues.map { (it as Date).time / 60_000L } to data.yValues.map { it as Double }
        }
        // Minutes on the chart to values.
        assertEquals(listOf(4L) to listOf(4.0), jaw)
        // Teeth means are (2 + 4) / 2 = 3 at minute 1 and (4 + 6) / 2 = 5 at minute 2, each moved
        // one minute forward. The jaw's single mean, 4 at minute 2, moves two minutes to minute 4.
        assertEquals(listOf(2L, 3L) to listOf(3.0, 5.0), teeth)
        // Period 1 with no offset reproduces the medians at their own minutes.
        assertEquals(listOf(0L, 1L, 2L) to listOf(2.0, 4.0, 6.0), lips)
    }
}
