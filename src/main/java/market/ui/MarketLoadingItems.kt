/*
 * Holds one fixed MarketUiState whose list is a loading row, then a buttons entry with a sample
 * turnover, then an error row.
 */
package market.ui

import market.ui2.MarketItemsMapper
import market.ui2.MarketUiState
import app.market.buttons.MarketButtonsVO
import Nc0uXc4rOt9G0dovovWSsD39xF4yi.ErrorListItem
import kotlin.collections.listOf

internal object MarketLoadingItems {
    val items = MarketUiState(
        listItems = listOf(
            MarketItemsMapper.loadingListItem,
            MarketButtonsVO(turnover = "$10.00"),
            ErrorListItem()
        )
    )
}
