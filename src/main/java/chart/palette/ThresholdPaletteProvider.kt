/*
 * Sorts each chart value into one of three color bands: at or above the upper threshold, at or
 * below the lower one, or in between.
 */
package chart.palette

import com.ixvevio.charting.visuals.renderableSeries.BaseRenderableSeries

class ThresholdPaletteProvider constructor(
    up: Double,
    down: Double,
    upperColor: Int,
    middleColor: Int,
    lowerColor: Int,
) : ValueColorPaletteProvider<BaseRenderableSeries>(BaseRenderableSeries::class.java) {
    private var upperThreshold = up
    private var lowerThreshold = down
    private var upperColor = upperColor
    private var middleColor = middleColor
    private var lowerColor = lowerColor

    /**
     * Each parameter defaults to its current value, so a call with only up = 2.0 changes just the
     * upper threshold and keeps the other four settings.
     */
    fun setThresholds(
        up: Double = upperThreshold,
        down: Double = lowerThreshold,
        upperColor: Int = this.upperColor,
        middleColor: Int = this.middleColor,
        lowerColor: Int = this.lowerColor
    ) {
        this.upperThreshold = up
        this.lowerThreshold = down

        this.upperColor = upperColor
        this.middleColor = middleColor
        this.lowerColor = lowerColor

        // Requests a redraw of the attached series so the new bands take effect; nothing happens
        // while no series is attached.
        renderableSeries?.invalidateElement()
    }

    override fun colorForValue(value: Double): Int {
        return when {
            // The upper check runs first, so when down is above up, a value in both ranges gets
            // upperColor: with up 1 and down 3, a value of 2 gives upperColor.
            value >= upperThreshold -> upperColor
            value <= lowerThreshold -> lowerColor
            else -> middleColor
        }
    }
}
