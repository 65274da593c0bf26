/*
 * Converts a RaltaRoState into a RaltaRoUiState: each ticket is routed by its status string to a
 * LotteryTicketItemMapper factory, the ticket price is money-formatted, and ticketsType is copied
 * unchanged. The activation turnover is passed for every ticket but only issued ones use it.
 */
package lottery.ticket.ui

import com.mimenex.trading.data.types.lottery.LotteryTicket
import lotteryui.LotteryTicketItem
import app.money.MoneyFormatter

class RaltaRoUiStateMapper(
    private val moneyFormatter: MoneyFormatter,
    private val raltaRoMapper: LotteryTicketItemMapper
) {

    // Tickets with an unknown status are left out of the list.
    private fun mapTicket(lotteryTicket: LotteryTicket, turnover: Long): LotteryTicketItem? {
        // Matching is exact and case-sensitive; "won" and "activated" share one form, which sets
        // the won flag only for "won".
        return when (lotteryTicket.status) {
            "deactivated" -> raltaRoMapper.createDeactivatedItem(lotteryTicket)
            "issued", "activation" -> raltaRoMapper.createIssuedItem(lotteryTicket, turnover)
            "won", "activated" -> raltaRoMapper.createActivatedItem(lotteryTicket)
            else -> null
        }
    }

    fun mapToUiState(state: RaltaRoState): RaltaRoUiState {
        // mapNotNull drops unknown-status tickets and keeps the rest in their original order.
        val tickets = state.tickets.mapNotNull { mapTicket(it, state.lotteryInfo.ticketActivationTurnover) }
        val priceForTicket = moneyFormatter.format(state.lotteryInfo.ticketPrice)
        return RaltaRoUiState(
            tickets = tickets,
            priceForTicketText = priceForTicket,
            ticketsType = state.ticketsType,
        )
    }

    fun formatTurnoverProgress(
        currentTurnover: Long,
        targetTurnover: Long,
    ): String = raltaRoMapper.formatTurnover(currentTurnover, targetTurnover)
}
