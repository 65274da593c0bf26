/*
 * Maps each SeriesType to a concrete ChartSeries, passing the type's ordinal as the series id.
 */
package app.chart.indicators2

import android.content.Context
import chart.heikinashi.HeikinAshiIndicator
import app.ohlc.CandleTimeFrame

class SeriesFactory(private val context: Context) {

    /**
     * The when is exhaustive over the enum, so a new SeriesType will not compile until it gets a
     * branch here.
     */
    fun createSeries(type: SeriesType, timeFrame: CandleTimeFrame): ChartSeries {
        return when (type) {
            SeriesType.HEIKIN_ASHI -> createHeikinAshiSeries(timeFrame)
        }
    }

    private fun createHeikinAshiSeries(timeFrame: CandleTimeFrame) = HeikinAshiIndicator(
        SeriesType.HEIKIN_ASHI.ordinal, timeFrame, context
    )
}
