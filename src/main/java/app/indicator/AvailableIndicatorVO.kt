/*
 * Holds one indicator entry's key, display name, icon resource and badge visibility for listing.
 */
package app.indicator

import app.chart.indicators2.TimeFrame

data class AvailableIndicatorVO(
    val key: String,
    val name: String,
    val icon: Int,
    val isBadgeVisible: Boolean
) : TimeFrame {

    override fun getType(): Int = 0
}
