/*
 * Draws a mountain series with a solid outline and a fill that fades from transparent into the
 * chart mount color. Its data and extra drawing run through a SweepLineAnimator helper. Each
 * render pass lets the base class update, pins the fill baseline to the current bottom of the Y
 * axis, then lets the helper draw. Listener, time-frame and release calls go only to the helper.
 */
package app.chart.series

import android.content.Context
import app.chart.helpers.createSolidPenStyleDp
import app.contextutil.getColorCompat
import app.ohlc.CandleTimeFrame
import app.ohlc.MarketDataCache
import chart.animation.SweepLineAnimator
import com.ixvevio.charting.visuals.axes.IAxis
import com.ixvevio.charting.visuals.renderableSeries.FastMountainRenderableSeries
import com.ixvevio.charting.visuals.rendering.RenderPassState
import com.ixvevio.drawing.common.IAssetManager2D
import com.ixvevio.drawing.common.LinearGradientBrushStyle
import com.mimenex.trading.R
import com.mimenex.trading.modules.trading.charts.ChartUpdateListener

class GradientMountainSeries(
    xAxis: IAxis,
    dataManager: MarketDataCache,
    context: Context,
    timeFrame: CandleTimeFrame,
    ric: String
) : FastMountainRenderableSeries(), TimeFrameRenderableSeries {

    companion object {
        const val DEFAULT_SIZE = 8
        /**
         * These stops pair in order with the three colors built in init: transparent at 0.05, and
         * the mount color at 0.25 and again at 1. The fade therefore finishes a quarter of the way
         * along the gradient and stays solid beyond it.
         */
        private val gradientOffsets = floatArrayOf(0.05f, 0.25f, 1f)
    }

    private val seriesHelper = SweepLineAnimator(
        this,
        dataManager,
        ric,
        timeFrame,
        xAxis
    )

    init {
        strokeStyle = createSolidPenStyleDp(
            context.getColorCompat(R.color.colorChartStroke),
            1.75f
        )
        val colors = context.getColorCompat(R.color.colorChartMount).let {
            intArrayOf(context.getColorCompat(R.color.transparent), it, it)
        }
        areaStyle = LinearGradientBrushStyle(0f, 1f, 0f, 0f, colors, gradientOffsets)
    }

    override fun addListener(listener: ChartUpdateListener) = seriesHelper.addListener(listener)

    override fun removeListener(listener: ChartUpdateListener) = seriesHelper.removeListener(listener)

    override fun internalUpdate(assetManager: IAssetManager2D, renderPassState: RenderPassState) {
        super.internalUpdate(assetManager, renderPassState)
        // Anchor the mountain fill to the bottom of the visible Y range
        zeroLineY = yAxis.visibleRange.minAsDouble
        seriesHelper.draw(assetManager, renderPassState)
    }

    override fun release() {
        seriesHelper.cancelAnimation()
    }

    override fun setTimeFrame(timeFrame: CandleTimeFrame) {
        seriesHelper.setDataSource(timeFrame)
    }
}
