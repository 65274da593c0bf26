/*
 * Checks how the charting data series merge values by x: XyDataSeries.appendOrUpdate and
 * XyyDataSeries.appendOrUpdateLast replace the point whose x equals the last x and append a point
 * with a larger x.
 */
package app.chart.indicators2

import com.ixvevio.charting.model.dataSeries.XyDataSeries
import com.ixvevio.charting.model.dataSeries.XyyDataSeries
import org.junit.Assert.assertEquals
import org.junit.Test

/** An indicator's value of a candle updates the series' last point, and a later candle's value is appended. */
class XyDataSeriesTest {

    @Test
    fun aValueOfTheLastXUpdatesItAndALaterXIsAppended() {
        // The boxed Java classes are passed because the series are typed by Long and Double
        // objects.
        val xy = XyDataSeries<Long, Double>(Long::class.javaObjectType, Double::class.javaObjectType)
        xy.appendOrUpdate(1L, 1.0)
        // Same x as before, so 1.5 overwrites 1.0 instead of adding a second point.
        xy.appendOrUpdate(1L, 1.5)
        xy.appendOrUpdate(2L, 2.0)
        assertEquals(listOf(1L, 2L), xy.xValues.toList())
        assertEquals(listOf(1.5, 2.0), xy.yValues.toList())

        val xyy = XyyDataSeries<Long, Double>(Long::class.javaObjectType, Double::class.javaObjectType)
        xyy.appendOrUpdateLast(1L, 1.0, 3.0)
        xyy.appendOrUpdateLast(2L, 2.0, 4.0)
        assertEquals(listOf(1L, 2L), xyy.xValues.toList())
        // y1Values holds the second y argument of each call, 3.0 and 4.0.
        assertEquals(listOf(3.0, 4.0), xyy.y1Values.toList())
    }
}
