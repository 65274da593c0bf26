/*
 * Turns cashback records into history rows. Records passing hasHistoryStatus are each mapped to an
 * item with a formatted date, a formatted amount and a status. If no record passes, the result is
 * one placeholder row.
 */
package app.cashback3

import app.datetime.DateFormatter
import app.money.MoneyFormatter
import cashback.history.CashbackHistoryEmptyItemVO
import cashback.history.CashbackHistoryItemVO
import compose.ext.Identifiable
import com.mimenex.trading.data.types.cashback.Cashback
import com.mimenex.trading.data.types.cashback.hasHistoryStatus

class CashbackHistoryMapper(
    private val dateFormatter: DateFormatter,
    private val moneyFormatter: MoneyFormatter
) {

    private fun toItem(cashback: Cashback): CashbackHistoryItemVO {
        return CashbackHistoryItemVO(
            id = cashback.guid,
            dateText = formatStatusDate(cashback),
            amountText = moneyFormatter.fromCents(cashback.amount),
            status = toStatus(cashback.status)
        )
    }

    /**
     * Only "expired" and "received" are mapped; any other status throws IllegalStateException
     * through error, so the filter in toHistoryItems must let through no other status.
     */
    private fun toStatus(status: String): CashbackHistoryItemVO.CashbackStatus {
        return when (status) {
            "expired" -> CashbackHistoryItemVO.CashbackStatus.EXPIRED
            "received" -> CashbackHistoryItemVO.CashbackStatus.RECEIVED
            else -> error("Unexpected cashback status in history: $status")
        }
    }

    /**
     * The date depends on status: expiredAt for expired rows and availableAt for received ones.
     */
    private fun formatStatusDate(cashback: Cashback): String {
        return when (cashback.status) {
            "expired" -> dateFormatter.formatMediumDate(cashback.expiredAt)
            "received" -> dateFormatter.formatMediumDate(cashback.availableAt)
            else -> error("Unexpected cashback status in history: ${cashback.status}")
        }
    }

    fun toHistoryItems(cashbacks: List<Cashback>): List<Identifiable> {
        val historyCashbacks = cashbacks.filter { it.hasHistoryStatus() }
        val items = historyCashbacks.map(::toItem)
        // The placeholder keeps the history section non-empty, so a caller always gets at least
        // one row.
        return if (items.isEmpty()) listOf(EMPTY_ITEM) else items
    }

    companion object {
        /**
         * A single instance shared by every call.
         */
        private val EMPTY_ITEM = CashbackHistoryEmptyItemVO()
    }
}
