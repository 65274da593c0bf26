/*
 * Maps a ChartTypeState into the selector's MelraVelState: each available type, in list order,
 * becomes an item with an icon from ChartTypeIconMapper and a string-resource label; the blitz
 * flag passes straight through.
 */
package chart.selector

import android.content.Context
import chart.type.ui.ChartTypeIconMapper
import com.mimenex.trading.R
import com.mimenex.trading.modules.trading.charts.ChartType

class MelraVelStateMapper(
    private val context: Context,
    private val chartTypeMapper: ChartTypeIconMapper
) {

    fun toUiState(state: ChartTypeState): MelraVelState {
        return MelraVelState(
            chartTypeSelectorItems = buildChartTypeItems(state),
            isBlitzLabelVisible = state.isBlitzOptionType
        )
    }

    private fun buildChartTypeItems(state: ChartTypeState): List<ChartTypeSelectorItem> {
        return state.chartTypes.map { type ->
            val isSelected = type == state.currentChartType
            // A type missing from the badge map shows no badge; only HEIKIN_ASHI spans the full
            // row.
            ChartTypeSelectorItem(
                id = type.name,
                iconRes = chartTypeMapper.getIconRes(type),
                text = getChartTypeLabel(type),
                isNewBadgeVisible = state.chartTypeBadgesVisibility[type] == true,
                isSelected = isSelected,
                isFullSpan = type == ChartType.HEIKIN_ASHI,
                chartType = type
            )
        }
    }

    private fun getChartTypeLabel(type: ChartType): String {
        // With no else branch, every ChartType needs its own label resource here.
        val resId = when (type) {
            ChartType.MOUNTAIN -> R.string.chart_mountain
            ChartType.LINE -> R.string.lines
            ChartType.CANDLE_STICK -> R.string.candles
            ChartType.BAR -> R.string.bars
            ChartType.HEIKIN_ASHI -> R.string.heikin_ashi_chart_type
        }
        return context.getString(resId)
    }
}
