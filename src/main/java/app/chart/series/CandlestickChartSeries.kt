/*
 * Draws a candlestick series whose rising and falling candles take their fill and outline colors
 * from app color resources. Everything beyond styling goes to a LiveOhlcSeries helper, built from
 * this series, the data cache, ric, time frame and x axis. Adding and removing listeners,
 * time-frame changes and release are forwarded straight to that helper. On each render pass the
 * base class updates first and the helper draws second.
 */
package app.chart.series

import android.content.Context
import app.chart.helpers.createSolidPenStyle
import app.contextutil.getColorCompat
import app.ohlc.CandleTimeFrame
import app.ohlc.MarketDataCache
import chart.animation.LiveOhlcSeries
import com.ixvevio.charting.visuals.axes.IAxis
import com.ixvevio.charting.visuals.renderableSeries.FastCandlestickRenderableSeries
import com.ixvevio.charting.visuals.rendering.RenderPassState
import com.ixvevio.drawing.common.IAssetManager2D
import com.ixvevio.drawing.common.SolidBrushStyle
import com.mimenex.trading.R
import com.mimenex.trading.modules.trading.charts.ChartUpdateListener

class CandlestickChartSeries(
    xAxis: IAxis,
    quotesDataManager: MarketDataCache,
    context: Context,
    timeFrame: CandleTimeFrame,
    ric: String
) : FastCandlestickRenderableSeries(), TimeFrameRenderableSeries {

    companion object {
        /**
         * Base size for the outline pens: DEFAULT_SIZE / 4f gives a width of 2f for both up and
         * down candles.
         */
        const val DEFAULT_SIZE = 8
    }

    private val seriesHelper = LiveOhlcSeries(
        this,
        quotesDataManager,
        ric,
        timeFrame,
        xAxis
    )

    init {
        val downChartColor = context.getColorCompat(R.color.colorChartCandlestickDown)
        val upChartColor = context.getColorCompat(R.color.colorChartCandlestickUp)
        fillDownBrushStyle = SolidBrushStyle(downChartColor)
        fillUpBrushStyle = SolidBrushStyle(upChartColor)
        strokeDownStyle = createSolidPenStyle(downChartColor, DEFAULT_SIZE / 4f)
        strokeUpStyle = createSolidPenStyle(upChartColor, DEFAULT_SIZE / 4f)
    }

    override fun addListener(listener: ChartUpdateListener) = seriesHelper.addListener(listener)

    override fun removeListener(listener: ChartUpdateListener) = seriesHelper.removeListener(listener)

    override fun internalUpdate(assetManager: IAssetManager2D, renderPassState: RenderPassState) {
        super.internalUpdate(assetManager, renderPassState)
        // Runs after super, so the helper draws in the same pass once the base candles have been
        // updated.
        seriesHelper.draw(assetManager, renderPassState)
    }

    override fun release() {
        seriesHelper.cancelAnimation()
    }

    override fun setTimeFrame(timeFrame: CandleTimeFrame) {
        seriesHelper.setDataSource(timeFrame)
    }
}
