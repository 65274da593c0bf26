/*
 * Converts a trend into view state for the deal direction controls: CALL selects up with positive
 * colors, and PUT deselects up with negative colors.
 */
package calderia

import com.mimenex.trading.R
import com.mimenex.trading.data.types.Trend

object CfdDealTrendMapper {

    private fun getColorRes(trend: Trend): Int = when (trend) {
        Trend.CALL -> R.color.text_positive_colors
        Trend.PUT -> R.color.text_negative_colors
    }

    private fun getStrokeColorRes(trend: Trend): Int = when (trend) {
        Trend.CALL -> R.color.stroke_positive_colors
        Trend.PUT -> R.color.stroke_negative_colors
    }

    fun toVO(trend: Trend): CfdDealTrendVO {
        // Exhaustive over both trends, so a new Trend value fails to compile here until it is
        // handled.
        val upSelected: Boolean = when (trend) {
            Trend.CALL -> true
            Trend.PUT -> false
        }
        return CfdDealTrendVO(upSelected, getColorRes(trend), getStrokeColorRes(trend))
    }
}
