/*
 * Exposes a live count of chart-type badges that are marked visible for a currently allowed chart
 * type, and passes badge reads and hiding through to the repository.
 */
package trading.chart.badges

import kotlinx.coroutines.flow.StateFlow
import app.flow.combineStates
import chart.type.ui.ChartTypeFilter
import com.mimenex.trading.modules.trading.charts.ChartType

class ChartTypeBadgeController(
    availableChartTypesUseCase: ChartTypeFilter,
    private val chartTypeBadgesRepository: ChartTypeBadgesRepository,
) {
    /**
     * Recomputes when either the allowed types or the visibility map changes; for example,
     * {A=true, B=true, C=false} with allowed [A, C] gives 1, since B is not allowed and C is
     * hidden.
     */
    val badgeCount: StateFlow<Int> = combineStates(
        availableChartTypesUseCase.allowedTypesFlow,
        chartTypeBadgesRepository.getVisibilityFlow(),
    ) { availableChartTypes: List<ChartType>, chartTypeBadgesVisibility: ChartTypeBadgesVisibility ->
        if (chartTypeBadgesVisibility.isEmpty()) 0
        else chartTypeBadgesVisibility.count { (chartType, isVisible) ->
            chartType in availableChartTypes && isVisible
        }
    }

    fun getBadgesVisibility(): ChartTypeBadgesVisibility {
        return chartTypeBadgesRepository.getVisibility()
    }

    fun isBadgeVisible(chartType: ChartType): Boolean {
        return chartTypeBadgesRepository.isBadgeVisible(chartType)
    }

    /**
     * Writing false replaces the repository map, which emits a new value and so lowers badgeCount.
     */
    fun hideBadge(chartType: ChartType) {
        return chartTypeBadgesRepository.setBadgeVisible(chartType, false)
    }
}
