/*
 * Draws a mountain series whose area fill is always transparent, so only its outline can show, and
 * only when isVisibleChart is true. When it is false the outline is transparent too, and the
 * series paints nothing with its own styles. A SweepLineAnimator helper handles data, listeners,
 * time-frame changes, drawing after the base update, and cancellation on release.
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
import com.ixvevio.drawing.common.SolidBrushStyle
import com.mimenex.trading.R
import com.mimenex.trading.modules.trading.charts.ChartUpdateListener

class MountainChartSeries(
    xAxis: IAxis,
    dataManager: MarketDataCache,
    context: Context,
    timeFrame: CandleTimeFrame,
    ric: String,
    isVisibleChart: Boolean
) : FastMountainRenderableSeries(), TimeFrameRenderableSeries {

    companion object {
        const val DEFAULT_SIZE = 8
    }

    private val seriesHelper = SweepLineAnimator(
        this,
        dataManager,
        ric,
        timeFrame,
        xAxis
    )

    init {
        // isVisibleChart is read only here, at construction, to choose between the stroke color
        // and transparent.
        strokeStyle = createSolidPenStyleDp(
            context.getColorCompat(if (isVisibleChart) R.color.colorChartStroke else R.color.transparent),
            1.75f
        )
        // The transparent fill keeps the area under the line invisible, whatever the value of
        // isVisibleChart.
        areaStyle = SolidBrushStyle(context.getColorCompat(R.color.transparent))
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
