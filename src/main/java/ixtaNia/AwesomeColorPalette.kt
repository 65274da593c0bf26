/*
 * Picks a colour for each column of a series from whether its value fell below the previous one,
 * keeping that previous value between calls. update resets it before each pass.
 */
package ixtaNia

import chart.palette.ValueColorPaletteProvider
import com.ixvevio.charting.visuals.renderableSeries.BaseRenderableSeries

class AwesomeColorPalette(
    upperColor: Int,
    lowerColor: Int,
    transitionColor: Int
) : ValueColorPaletteProvider<BaseRenderableSeries>(BaseRenderableSeries::class.java) {

    private var upperColor = upperColor
    private var lowerColor = lowerColor
    private var transitionColor = transitionColor
    private var lastValue = Double.NaN

    fun setColors(
        upperColor: Int,
        lowerColor: Int,
    ) {
        this.upperColor = upperColor
        this.lowerColor = lowerColor
        // transitionColor is not changed here.
        renderableSeries?.invalidateElement()
    }

    // Colours a bar by comparing it with the previous one; the first bar gets the transition colour.
    override fun colorForValue(value: Double): Int {
        val upOrDown = when {
            lastValue.isNaN() -> transitionColor
            // Equal values fall through to upperColor, so for values 1, 3, 2 the colours are
            // transition, upper and lower.
            value < lastValue -> lowerColor
            else -> upperColor
        }
        lastValue = value
        return upOrDown
    }

    override fun update() {
        lastValue = Double.NaN
        super.update()
    }
}
