/*
 * Lets callers attach update listeners, switch the candle time frame and release a series without
 * knowing its concrete chart type.
 */
package app.chart.series

import app.ohlc.CandleTimeFrame
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries
import com.mimenex.trading.modules.trading.charts.ChartUpdateListener

interface TimeFrameRenderableSeries : IRenderableSeries {
    fun addListener(listener: ChartUpdateListener)
    fun removeListener(listener: ChartUpdateListener)
    fun setTimeFrame(timeFrame: CandleTimeFrame)
    fun release()
}
