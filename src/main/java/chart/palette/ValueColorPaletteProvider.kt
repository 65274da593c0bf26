/*
 * Base for palettes that turn each y value of a series into a color through colorForValue. Each
 * update reads the y values of the current render pass and refills one color list. That same list
 * is returned as both fill colors and point marker colors, so fills and markers share per-point
 * colors.
 */
package chart.palette

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries
import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IFillPaletteProvider
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IPointMarkerPaletteProvider
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.PaletteProviderBase
import com.ixvevio.core.model.DoubleValues
import com.ixvevio.core.model.IntegerValues

abstract class ValueColorPaletteProvider<T : IRenderableSeries> constructor(
    renderableSeriesType: Class<T>
) : PaletteProviderBase<T>(renderableSeriesType), IPointMarkerPaletteProvider, IFillPaletteProvider {
    abstract fun colorForValue(value: Double): Int
    /**
     * The same instance is reused on every update and returned by both getters.
     */
    private val colors: IntegerValues = IntegerValues()

    override fun getFillColors(): IntegerValues {
        return colors
    }

    override fun getPointMarkerColors(): IntegerValues {
        return colors
    }

    // Recomputes one color per y value of the current render pass
    override fun update() {
        val renderPassData = renderableSeries.getCurrentRenderPassData()
        // The cast throws ClassCastException if the render pass data is not XyRenderPassData.
        val xyRenderPassData = renderPassData as XyRenderPassData
        val yValues: DoubleValues = xyRenderPassData.yValues
        val items = yValues.itemsArray
        val items1 = items.copyOf()
        // Sizing the list to the copied array's length keeps index i in range for every write
        // below.
        colors.setSize(items1.size)
        var i = 0
        // Colors are written in y-value order, so color i belongs to point i: with a border of
        // 1.0, values 0.5 and 2.0 yield the lower color and then the upper color.
        items1.forEach { el ->
            colors.itemsArray[i] = colorForValue(el)
            i++
        }
    }
}
