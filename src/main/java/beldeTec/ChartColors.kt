/*
 * Maps eight uppercase color names to Android color resource IDs.
 */
package beldeTec

import com.mimenex.trading.R

object ChartColors {
    /**
     * Lookup is case-sensitive, and names outside these keys yield null from get.
     */
    val colorResIds = mapOf(
        "RED" to R.color.chartRed,
        "ORANGE" to R.color.chartOrange,
        "YELLOW" to R.color.chartYellow,
        "GREEN" to R.color.chartGreen,
        "CYAN" to R.color.chartCyan,
        "BLUE" to R.color.chartBlue,
        "VIOLET" to R.color.chartViolet,
        "PINK" to R.color.chartPink,
    )
}
