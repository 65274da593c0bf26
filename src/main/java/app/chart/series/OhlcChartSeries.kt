/*
 * Draws an OHLC bar series using the same up and down color resources as the candlestick series,
 * but sets only outline pens and no fill brushes. A LiveOhlcSeries helper receives the data cache,
 * ric, time frame and x axis. It handles listeners, time-frame switches, extra drawing after the
 * base update, and animation cancellation on release.
 */
package app.chart.series

import android.content.Context
import app.chart.helpers.createSolidPenStyle
import app.contextutil.getColorCompat
import app.ohlc.CandleTimeFrame
import app.ohlc.MarketDataCache
import chart.animation.LiveOhlcSeries
import com.ixvevio.charting.visuals.axes.IAxis
import com.ixvevio.charting.visuals.renderableSeries.FastOhlcRenderableSeries
import com.ixvevio.charting.visuals.rendering.RenderPassState
import com.ixvevio.drawing.common.IAssetManager2D
import com.mimenex.trading.R
import com.mimenex.trading.modules.trading.charts.ChartUpdateListener

class OhlcChartSeries(
    xAxis: IAxis,
    dataManager: MarketDataCache,
    context: Context,
    timeFrame: CandleTimeFrame,
    ric: String
) : FastOhlcRenderableSeries(), TimeFrameRenderableSeries {

    companion object {
        const val DEFAULT_SIZE = 8
    }

    private val seriesHelper = LiveOhlcSeries(
        this,
        dataManager,
        ric,
        timeFrame,
        xAxis
    )

    init {
        val downChartColor = context.getColorCompat(R.color.colorChartCandlestickDown)
        val upChartColor = context.getColorCompat(R.color.colorChartCandlestickUp)
        // DEFAULT_SIZE / 2f gives a 4f pen, twice the 2f outline the candlestick series derives
        // from the same value of 8. With no fill set, these strokes are all the bar shows.
        strokeDownStyle = createSolidPenStyle(downChartColor, DEFAULT_SIZE / 2f)
        strokeUpStyle = createSolidPenStyle(upChartColor, DEFAULT_SIZE / 2f)
    }

    override fun addListener(listener: ChartUpdateListener) = seriesHelper.addListener(listener)

    override fun removeListener(listener: ChartUpdateListener) = seriesHelper.removeListener(listener)

    override fun internalUpdate(assetManager: IAssetManager2D, renderPassState: RenderPassState) {
        super.internalUpdate(assetManager, renderPassState)
        seriesHelper.draw(assetManager, renderPassState)
    }

    override fun release() {
        seriesHelper.cancelAnimation()
    }

    override fun setTimeFrame(timeFrame: CandleTimeFrame) {
        seriesHelper.setDataSource(timeFrame)
    }
}
