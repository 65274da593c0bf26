/*
 * Holds one balance history row, identified through Identifiable by id, with amount, time and date
 * as ready-made strings.
 */
package balancehistory

import compose.ext.Identifiable

data class BalanceHistoryListItem(override val id: String, val type: BalanceHistoryItemType, val amount: String, val time: String, val date: String) : Identifiable {
    // Reported under its view-object name.
    override fun toString(): String =
        "MarketHistoryListItemVO(id=$id, type=$type, amount=$amount, time=$time, date=$date)"
}
