package lottery.ticket.ui

import com.mimenex.trading.modules.lottery.LotteryTicketType
import lotteryui.LotteryTicketItem

/**
 * Ready-to-render form of RaltaRoState, with the ticket price already formatted.
 */
data class RaltaRoUiState(
    val tickets: List<LotteryTicketItem>,
    val priceForTicketText: String,
    val ticketsType: LotteryTicketType,
)
