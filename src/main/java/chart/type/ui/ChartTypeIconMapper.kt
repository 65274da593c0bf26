/*
 * Maps each chart type to its drawable icon resource id.
 */
package chart.type.ui

import com.mimenex.trading.R
import com.mimenex.trading.modules.trading.charts.ChartType

class ChartTypeIconMapper {

    fun getIconRes(chartType: ChartType): Int {
        // The when has no else branch, so adding a ChartType entry stops compilation until an icon
        // is mapped here.
        return when (chartType) {
            ChartType.MOUNTAIN -> R.drawable.ic_chart_mountain
            ChartType.LINE -> R.drawable.ic_chart_line
            ChartType.CANDLE_STICK -> R.drawable.ic_chart_candle
            ChartType.BAR -> R.drawable.ic_chart_bar
            ChartType.HEIKIN_ASHI -> R.drawable.ic_chart_heikin_ashi
        }
    }
}
