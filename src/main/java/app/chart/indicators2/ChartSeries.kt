package app.chart.indicators2

import beldeTec.IndicatorSettings
import app.ohlc.OhlcQuote as Candle
import app.ohlc.CandleTimeFrame as TimeFrame

interface ChartSeries {

    val id: Int
    val name: String
    val ohlcSource: IndicatorChartConfig

    fun onInit() {}
    fun appendOhlcs(ohlcs: List<Candle>)
    fun applySettings(indicatorSettings: IndicatorSettings)
    fun clear()
    fun setTimeFrame(timeFrame: TimeFrame)

    /**
     * Clearing first keeps old candles out of the new data. A null list leaves the series empty.
     */
    fun replaceOhlcs(ohlcs: List<Candle>?) {
        clear()
        if (ohlcs != null) {
            appendOhlcs(ohlcs)
        }
    }
}
