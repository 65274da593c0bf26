/*
 * Marks high and low fractals as triangle sprites on two scatter series. Each series is fed by its
 * own PriceIndicator, built from the current period and time frame, and appendOhlcs pushes candles
 * into both. Marker size follows the on-screen candle width. It is recomputed in onInit and before
 * every append, and skipped until the series is attached to a surface with both axes. Color and
 * period come from settings, but the period is used only when clear() rebuilds the data.
 */
package charts.indicators.fractal

import algorithm.fractals.Fractals
import algorithm.fractals.HighFractals
import algorithm.fractals.LowFractals
import android.content.Context
import android.util.Size
import androidx.annotation.ColorInt
import app.chart.helpers.TintedDrawableMarkerDrawer
import app.chart.indicators2.ChartSeries
import app.chart.indicators2.SimpleIndicatorChartConfig
import app.contextutil.getDimensionPixelSize2
import app.ohlc.CandleTimeFrame
import app.ohlc.OhlcQuote
import com.ixvevio.charting.visuals.pointmarkers.SpritePointMarker
import com.ixvevio.charting.visuals.renderableSeries.XyScatterRenderableSeries
import com.ixvevio.data.model.DateRange
import com.ixvevio.drawing.common.SolidBrushStyle
import com.mimenex.trading.R
import com.mimenex.trading.modules.trading.charts.indicators.settings.FractalsSettings
import indicator.PriceIndicator
import beldeTec.IndicatorSettings
import kotlin.math.roundToInt

class FractalsIndicator(
    private val indicatorId: Int,
    indicatorSettings: FractalsSettings,
    context: Context,
    private var timeFrame: CandleTimeFrame
) : ChartSeries {

    override val id: Int
        get() = indicatorId

    override val name = "fractals"

    override val ohlcSource: SimpleIndicatorChartConfig
        get() = seriesCollection

    private val upperSeries = XyScatterRenderableSeries()
    private val lowerSeries = XyScatterRenderableSeries()
    private val seriesCollection = SimpleIndicatorChartConfig(listOf(upperSeries, lowerSeries))

    private val markerWidth = context.getDimensionPixelSize2(R.dimen.fractals_point_marker_width)
    private val markerHeight = context.getDimensionPixelSize2(R.dimen.fractals_point_marker_height)
    /**
     * Height-to-width ratio of the marker resource, kept when markers are scaled up.
     */
    private val markerAspectRatio: Float = markerHeight.toFloat() / markerWidth

    private var period = indicatorSettings.period
    /**
     * Assigning either data property rebinds its scatter series to the new data's series.
     */
    private var upperData: PriceIndicator = createUpperData()
        set(value) {
            field = value

            upperSeries.dataSeries = value.series
        }
    private var lowerData: PriceIndicator = createLowerData()
        set(value) {
            field = value

            lowerSeries.dataSeries = value.series
        }

    init {
        upperSeries.pointMarker = SpritePointMarker(
            TintedDrawableMarkerDrawer(context, R.drawable.ic_fractals_triangle_up)
        )

        lowerSeries.pointMarker = SpritePointMarker(
            TintedDrawableMarkerDrawer(context, R.drawable.ic_fractals_triangle_down)
        )

        // Must follow the marker setup, because applying the color writes into both point markers.
        applySettings(indicatorSettings)
        updateMarkerSizes()
    }

    override fun onInit() {
        updateMarkerSizes()
    }

    override fun clear() {
        upperData = createUpperData()
        lowerData = createLowerData()
    }

    override fun applySettings(indicatorSettings: IndicatorSettings) {
        indicatorSettings as FractalsSettings

        period = indicatorSettings.period
        markerColor = indicatorSettings.color
    }

    override fun appendOhlcs(ohlcs: List<OhlcQuote>) {
        updateMarkerSizes()

        upperData.addCandles(ohlcs)
        lowerData.addCandles(ohlcs)
    }

    override fun setTimeFrame(timeFrame: CandleTimeFrame) {
        this.timeFrame = timeFrame
    }

    /**
     * Write-only: setting it restyles both markers, while reading it throws IllegalStateException.
     */
    private var markerColor: Int
        get() = error("It's a set-only property")
        @ColorInt set(value) {
            upperSeries.pointMarker.fillStyle = SolidBrushStyle(value)
            lowerSeries.pointMarker.fillStyle = SolidBrushStyle(value)
        }

    private fun updateMarkerSizes() {
        resizeMarkers(upperSeries)
        resizeMarkers(lowerSeries)
    }

    private fun resizeMarkers(renderableSeries: XyScatterRenderableSeries) {
        if (renderableSeries.parentSurface == null || renderableSeries.xAxis == null || renderableSeries.yAxis == null) {
            return
        }

        val parentSurfaceWidth = renderableSeries.parentSurface.width
        val xAxisVisibleRange = renderableSeries.xAxis.visibleRange as DateRange
        val yAxisLayoutWidth = renderableSeries.yAxis.layoutWidth

        val markerSize = computeMarkerSize(parentSurfaceWidth, xAxisVisibleRange, yAxisLayoutWidth)

        // Markers are resized only when the width changes; the height is derived from the width
        // through the aspect ratio.
        if (renderableSeries.pointMarker.width != markerSize.width) {
            renderableSeries.pointMarker.width = markerSize.width
            renderableSeries.pointMarker.height = markerSize.height
        }
    }

    /**
     * The width is one candle's share of the plot area, never below the resource width. For
     * example, a 1080 px surface with an 80 px y axis leaves 1000 px. A visible range of 100 time
     * frames gives 10 px, raised to markerWidth if that is larger. With a 1.5 aspect ratio the
     * height is then 15 px.
     */
    private fun computeMarkerSize(parentSurfaceWidth: Int, xAxisVisibleRange: DateRange, yAxisLayoutWidth: Int): Size {
        val chartWidth = parentSurfaceWidth - yAxisLayoutWidth

        // Number of candles visible, as a fractional count of time frames in the x range.
        val candlesCount = xAxisVisibleRange.diff.time / timeFrame.toMillis().toDouble()

        val width = (chartWidth / candlesCount).roundToInt().coerceAtLeast(markerWidth)
        val height = (width * markerAspectRatio).roundToInt()

        return Size(width, height)
    }

    private fun createUpperData(): PriceIndicator {
        val pivot: Fractals = HighFractals(period, false)

        // Both builders read period and timeFrame at call time, so they pick up any changes made
        // since construction.
        return PriceIndicator(pivot, timeFrame, -pivot.middleIndex.toDouble())
    }

    private fun createLowerData(): PriceIndicator {
        val pivot: Fractals = LowFractals(period, false)

        return PriceIndicator(pivot, timeFrame, -pivot.middleIndex.toDouble())
    }

    companion object
}
