/*
 * Raw selector input: available chart types, the current one, per-type badge flags, blitz mode.
 */
package chart.selector

import com.mimenex.trading.modules.trading.charts.ChartType

data class ChartTypeState(
    val chartTypes: List<ChartType>,
    val currentChartType: ChartType,
    val chartTypeBadgesVisibility: Map<ChartType, Boolean>,
    val isBlitzOptionType: Boolean
)
