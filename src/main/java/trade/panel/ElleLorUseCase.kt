/*
 * Derives trade panel button visibility from which button view objects are non-null.
 */
package trade.panel

val TradePanelUiState.isDrtButtonVisible
    get() = drtButtonVO != null

val TradePanelUiState.isDownButtonVisible
    get() = downButtonVO != null

/**
 * From 0 to 3; only up and down set gives 2.
 */
val TradePanelUiState.countVisibleButtons
    get() = listOf(isUpButtonVisible, isDownButtonVisible, isDrtButtonVisible).count { it }

val TradePanelUiState.isUpButtonVisible
    get() = upButtonVO != null
