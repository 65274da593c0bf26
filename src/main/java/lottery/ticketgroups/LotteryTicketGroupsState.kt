/*
 * Input to LotteryTicketGroupsMapper.map. A null ticketsInfo is replaced by the mapper's default.
 */
package lottery.ticketgroups

import com.mimenex.trading.data.types.lottery.LotteryInfo

data class LotteryTicketGroupsState(
    val ticketsInfo: LotteryInfo.TicketsInfo?,
    val isTicketsIssueActive: Boolean
)
