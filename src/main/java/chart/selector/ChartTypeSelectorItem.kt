/*
 * Holds one ready-to-render chart type option: icon, label, badge, selection and span flags.
 */
package chart.selector

import androidx.annotation.DrawableRes
import com.mimenex.trading.modules.trading.charts.ChartType

data class ChartTypeSelectorItem(
    val id: String,
    @DrawableRes val iconRes: Int,
    val text: String,
    val isNewBadgeVisible: Boolean,
    val isSelected: Boolean,
    val isFullSpan: Boolean,
    val chartType: ChartType
)
