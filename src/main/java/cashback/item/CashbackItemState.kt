/*
 * Input for the presenter: the status gate, the percentages, an optional cashback list and a badge
 * count.
 */
package cashback.item

import com.mimenex.trading.data.types.cashback.Cashback
import com.mimenex.trading.data.types.cashback.CashbackPercentages

data class CashbackItemState(
    val hasRequiredUserStatus: Boolean,
    val cashbackPercentages: CashbackPercentages,
    val cashbacks: List<Cashback>?,
    val badgeCount: Int,
)
