/*
 * Immutable display row for one active indicator, which reports type 1 through the TimeFrame
 * interface.
 */
package app.indicators

import app.chart.indicators2.TimeFrame

data class ActiveIndicatorVO(
    val id: Int,
    val key: String,
    val name: String,
    val pattern: String,
    val icon: Int,
    val visibilityIcon: Int,
    val isVisibilityIconSelected: Boolean
) : TimeFrame {
    override fun getType(): Int = 1
}
