/*
 * Turns the trading state and the drawing-tools flag into UI state: the trading state's subtype
 * picks the chart type and commission visibility, and the flag passes through unchanged.
 */
package lanterel.state

import app.trading.account.AssetTradingState
import app.trading.account.CfdTradingState
import app.trading.account.DrtTradingState
import app.trading.account.UndefinedTradingState

class LanterelUiStateMapper {

    /**
     * Keeps no state, so equal inputs give equal outputs.
     */
    fun mapToUiState(state: LanterelState): LanterelUiState {
        // Exhaustive when over the trading state: adding a new substate raises a compile error here.
        val chartType = when (state.tradingState) {
            is AssetTradingState -> LanterelUiState.ChartType.BIN
            is CfdTradingState -> LanterelUiState.ChartType.CFD
            is DrtTradingState -> LanterelUiState.ChartType.DRT
            is UndefinedTradingState -> null
        }
        // Commission shows only for CFD; a DrtTradingState gives chart DRT with commission hidden.
        val isCommissionVisible = state.tradingState is CfdTradingState
        val isDrawingToolsPanelVisible = state.isDrawingToolsEditingEnabled
        return LanterelUiState(
            chartScreen = chartType,
            isCommissionVisible = isCommissionVisible,
            isDrawingToolsPanelVisible = isDrawingToolsPanelVisible
        )
    }
}
