/*
 * Screen-facing copy of the selected filter, built by MarketHistoryMapper.toUiState.
 */
package markethistory.ui

data class MarketHistoryUiState(
    val selectedMarketHistoryFilter: MarketHistoryFilter,
)
