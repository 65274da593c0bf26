/*
 * Output of LotteryTicketGroupsMapper.map, which always holds three groups in the order the mapper
 * builds them.
 */
package lottery.ticketgroups

import lottery.ticket.group.LotteryTicketGroupVO

data class LotteryTicketGroupsUiState(
    val lotteryTicketGroupVOs: List<LotteryTicketGroupVO>
)
