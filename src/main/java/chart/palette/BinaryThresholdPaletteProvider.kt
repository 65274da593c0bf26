/*
 * Colors each chart value against a single border. Values at or above it take the upper color and
 * all others take the lower color.
 */
package chart.palette

import com.ixvevio.charting.visuals.renderableSeries.BaseRenderableSeries

class BinaryThresholdPaletteProvider constructor(
    borderPoint: Double,
    upperColor: Int,
    lowerColor: Int
) : ValueColorPaletteProvider<BaseRenderableSeries>(BaseRenderableSeries::class.java) {
    private var upperColor = upperColor
    private var lowerColor = lowerColor
    private var borderPoint = borderPoint

    fun setThresholds(
        borderPoint: Double,
        upperColor: Int,
        lowerColor: Int
    ) {
        this.borderPoint = borderPoint
        this.upperColor = upperColor
        this.lowerColor = lowerColor

        // Redraws the attached series so the new colors apply. While no series is attached,
        // nothing is invalidated.
        renderableSeries?.invalidateElement()
    }

    override fun colorForValue(value: Double): Int {
        return when {
            // A value equal to the border counts as upper: with border 1.5, a value of 1.5 gives
            // upperColor.
            value >= borderPoint -> upperColor
            else -> lowerColor
        }
    }
}
