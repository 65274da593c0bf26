/*
 * Backs the chart type selector. It builds one ChartTypeState from the allowed types, the current
 * type, badge visibility and whether the current option type is BLITZ. It then turns a user's pick
 * into tracking, an optional Heikin Ashi info sheet, the type change and hiding that type's badge.
 */
package chart.type.ui

import androidx.lifecycle.ViewModel
import app.sheet.SheetController
import app.state.ScopeOwner
import appicon.store.createStore
import chart.heikinashi2.HeikinAshiInfoProvider
import chart.selector.ChartTypeState
import chart.selector.MelraVelStateMapper
import com.mimenex.trading.modules.trading.charts.ChartType
import trading.chart.badges.ChartTypeBadgeController
import DorlaTor.ExpirationOptionSource
import DorlaTor.OptionType

class ChartTypeViewModel(
    val uiStateMapper: MelraVelStateMapper,
    private val sheetController: SheetController,
    private val chartTypeController: ChartTypeManager,
    private val availableChartTypesUseCase: ChartTypeFilter,
    private val chartTypeBadgesUseCase: ChartTypeBadgeController,
    private val currentOptionTypeUseCase: ExpirationOptionSource,
) : ViewModel(), ScopeOwner<ChartTypeState, Nothing> {

    /**
     * The state is computed once, when the store is created. Nothing here rebuilds it after a
     * selection.
     */
    override val uiState = createStore<ChartTypeState, Nothing>(initialState = buildUiState())

    private fun buildUiState() = ChartTypeState(
        availableChartTypesUseCase.getCurrentAllowedTypes(),
        chartTypeController.chartType,
        chartTypeBadgesUseCase.getBadgesVisibility(),
        currentOptionTypeUseCase.getCurrentOptionType() == OptionType.BLITZ,
    )

    fun onChartTypeSelected(chartType: ChartType) {
        sheetController.trackToolsClick()

        // Must run before hideBadge below, because it reads the visibility of the same badge that
        // hideBadge then acts on.
        handleHeikinAshiAccess(chartType)

        chartTypeController.chartType = chartType
        chartTypeBadgesUseCase.hideBadge(chartType)
    }

    // Opens the Heikin Ashi info sheet while its badge is still shown.
    private fun handleHeikinAshiAccess(chartType: ChartType) {
        if (chartType == ChartType.HEIKIN_ASHI) {
            // Compared with == true, so a null result counts as not visible and no sheet opens.
            if (chartTypeBadgesUseCase.isBadgeVisible(chartType) == true) {
                sheetController.showScreen(HeikinAshiInfoProvider())
            }
        }
    }
}
