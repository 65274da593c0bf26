/*
 * Holds a fixed, ordered, read-only list of four chart type entries. Each entry ties a ChartType
 * value to an icon drawable, a display title, a string id and three flags.
 */
package chart.type.ui

import com.mimenex.trading.R
import com.mimenex.trading.modules.trading.charts.ChartType
import chart.selector.ChartTypeItem

object ChartTypeCatalog {

    /**
     * Ids run from "1" to "4" in list order. Only Heikin Ashi starts with isSelected and isLocked
     * set. Only Mountain starts with isVisible set. The defaults therefore differ from entry to
     * entry.
     */
    val chartTypes = listOf(
        ChartTypeItem(
            id = "1",
            iconRes = R.drawable.ic_chart_mountain,
            title = "Mountain",
            isSelected = false,
            isVisible = true,
            isLocked = false,
            chartType = ChartType.MOUNTAIN,
        ),
        ChartTypeItem(
            id = "2",
            iconRes = R.drawable.ic_chart_line,
            title = "Lines",
            isSelected = false,
            isVisible = false,
            isLocked = false,
            chartType = ChartType.LINE,
        ),
        ChartTypeItem(
            id = "3",
            iconRes = R.drawable.ic_chart_candle,
            title = "Candles",
            isSelected = false,
            isVisible = false,
            isLocked = false,
            chartType = ChartType.CANDLE_STICK,
        ),
        ChartTypeItem(
            id = "4",
            iconRes = R.drawable.ic_chart_heikin_ashi,
            title = "Heikin Ashi",
            isSelected = true,
            isVisible = false,
            isLocked = true,
            chartType = ChartType.HEIKIN_ASHI,
        ),
    )
}
