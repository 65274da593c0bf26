package lottery.ticket.ui

import com.mimenex.trading.data.types.lottery.LotteryInfo
import com.mimenex.trading.data.types.lottery.LotteryTicket
import com.mimenex.trading.modules.lottery.LotteryTicketType

/**
 * Input to RaltaRoUiStateMapper; isLoading is not copied into the UI state.
 */
data class RaltaRoState(
    val tickets: List<LotteryTicket>,
    val lotteryInfo: LotteryInfo,
    val ticketsType: LotteryTicketType,
    val isLoading: Boolean,
)
