/*
 * One cashback history row: preformatted date and amount texts plus a received-or-expired status.
 */
package cashback.history

import compose.ext.Identifiable

data class CashbackHistoryItemVO(
    override val id: String,
    val dateText: String,
    val amountText: String,
    val status: CashbackStatus,
) : Identifiable {
    enum class CashbackStatus { EXPIRED, RECEIVED }
}
