/*
 * Carries the ordered rows the market screen shows, as built by MarketItemsMapper.
 */
package market.ui2

import compose.ext.Identifiable

data class MarketUiState(
    val listItems: List<Identifiable>
)
