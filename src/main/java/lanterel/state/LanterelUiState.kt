/*
 * Chart type is null when the trading state is undefined.
 */
package lanterel.state

data class LanterelUiState(
    val chartScreen: ChartType?,
    val isCommissionVisible: Boolean,
    val isDrawingToolsPanelVisible: Boolean
) {
    enum class ChartType {
        BIN, CFD, DRT,
    }
}
