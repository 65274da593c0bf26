/*
 * Provides the chart-type settings item with a badge count: visible badges whose chart type is in
 * the allowed list. getSortOrder computes that count once from the current snapshots. observeCount
 * returns a flow that recomputes it whenever either source flow changes. Both go through the same
 * getBadgeCount.
 */
package trading.chart.badges

import app.badge3.SettingsItem
import app.badge3.SettingsSection
import kotlinx.coroutines.flow.StateFlow
import app.flow.combineStates
import chart.type.ui.ChartTypeFilter
import com.mimenex.trading.modules.trading.charts.ChartType

class ChartTypeBadgeCounter(
    private val availableChartTypesUseCase: ChartTypeFilter,
    private val chartTypeBadgesRepository: ChartTypeBadgesRepository,
) : SettingsItem {
    override val type = SettingsSection.CHART_TYPE

    override fun getSortOrder() = getBadgeCount(
        availableChartTypes = availableChartTypesUseCase.getCurrentAllowedTypes(),
        chartTypeBadgesVisibility = chartTypeBadgesRepository.getVisibility(),
    )

    override fun observeCount(): StateFlow<Int> = countFlow

    /**
     * Properties are initialised in declaration order during construction, so this flow exists
     * before observeCount can be called.
     */
    private val countFlow: StateFlow<Int> = combineStates(
        availableChartTypesUseCase.allowedTypesFlow,
        chartTypeBadgesRepository.getVisibilityFlow(),
    ) { availableChartTypes, chartTypeBadgesVisibility ->
        getBadgeCount(availableChartTypes, chartTypeBadgesVisibility)
    }

    /**
     * Counts only entries set to true whose type is still allowed; for example, {A=true, X=true}
     * with allowed [A] gives 1.
     */
    private fun getBadgeCount(
        availableChartTypes: List<ChartType>,
        chartTypeBadgesVisibility: Map<ChartType, Boolean>,
    ) = if (chartTypeBadgesVisibility.isEmpty()) 0
    else chartTypeBadgesVisibility.count { (chartType, isVisible) ->
        chartType in availableChartTypes && isVisible
    }
}
