/*
 * Defines a series fed with OHLC quotes; replaceOhlcs clears it first and then appends, so a null
 * list leaves it empty.
 */
package app.chart.indicators2

import beldeTec.IndicatorSettings
import app.ohlc.OhlcQuote
import app.ohlc.CandleTimeFrame

interface ChartSeries {

    val id: Int
    val name: String
    val ohlcSource: IndicatorChartConfig

    fun onInit() {}
    fun appendOhlcs(ohlcs: List<OhlcQuote>)
    fun applySettings(indicatorSettings: IndicatorSettings)
    fun clear()
    fun setTimeFrame(timeFrame: CandleTimeFrame)

    fun replaceOhlcs(ohlcs: List<OhlcQuote>?) {
        clear()
        if (ohlcs != null) {
            appendOhlcs(ohlcs)
        }
    }
}
