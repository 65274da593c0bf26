package lanterel.state

import app.trading.account.TradingState

/**
 * Input to LanterelUiStateMapper; the editing flag becomes the drawing panel's visibility.
 */
data class LanterelState(
    val tradingState: TradingState,
    val isDrawingToolsEditingEnabled: Boolean
)
