/*
 * Turns paged trading-history records into balance-history list rows and copies the selected
 * filter from state into UI state. Each record's API type picks the row category, which drives the
 * amount prefix. The injected formatters turn the record's change into the amount and its date
 * into short time and medium date strings.
 */
package markethistory.ui

import androidx.paging.PagingData
import androidx.paging.map

import app.datetime.DateFormatter
import app.dashboard2.CoinFormatter

import com.mimenex.trading.data.types.DalsaTraHistory
import balancehistory.BalanceHistoryItemType
import balancehistory.BalanceHistoryListItem
import balancehistory.typePrefix

class MarketHistoryMapper(
    private val dateFormatter: DateFormatter,
    private val marketCoinFormatter: CoinFormatter
) {

    private fun DalsaTraHistory.formatChange(type: BalanceHistoryItemType): String {
        // Only strictly positive changes get the type's prefix; zero and negative changes are
        // formatted with no prefix.
        val prefix = if (change > 0L) type.typePrefix() else ""
        return prefix + marketCoinFormatter.formatBalance(change)
    }

    private fun DalsaTraHistory.mapMarketHistoryListItemVO(): BalanceHistoryListItem {
        val type = BalanceHistoryItemType.fromApiType(type)
        // The row id is the record's date as text, so records with equal dates share an id.
        return BalanceHistoryListItem(
            id = date.toString(),
            type = type,
            amount = formatChange(type),
            time = dateFormatter.formatShortTime(date),
            date = dateFormatter.formatMediumDate(date),
        )
    }

    fun mapPagingData(pagingData: PagingData<DalsaTraHistory>): PagingData<BalanceHistoryListItem> {
        return pagingData.map { it.mapMarketHistoryListItemVO() }
    }

    fun toUiState(state: MarketHistoryState): MarketHistoryUiState {
        return MarketHistoryUiState(
            selectedMarketHistoryFilter = state.selectedMarketHistoryFilter,
        )
    }
}
