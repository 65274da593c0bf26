/*
 * Holds the market history filter the user currently has selected.
 */
package markethistory.ui

data class MarketHistoryState(
    val selectedMarketHistoryFilter: MarketHistoryFilter,
)
