/*
 * Turns lottery ticket state into UI state. map hands the tickets info and the issue flag to
 * buildTicketGroups, which always returns three groups in a fixed order: activating, active and
 * deactivated.
 */
package lottery.ticketgroups

import com.mimenex.trading.data.types.lottery.LotteryInfo
import com.mimenex.trading.data.types.lottery.getActivatingTicketsCount
import com.mimenex.trading.data.types.lottery.getActiveTicketsCount
import com.mimenex.trading.modules.lottery.LotteryTicketType
import lottery.ticket.group.LotteryTicketGroupVO

class LotteryTicketGroupsMapper {

    fun map(state: LotteryTicketGroupsState): LotteryTicketGroupsUiState {
        return LotteryTicketGroupsUiState(
            lotteryTicketGroupVOs = buildTicketGroups(
                ticketsInfo = state.ticketsInfo,
                isTicketsIssueActive = state.isTicketsIssueActive,
            )
        )
    }

    private fun buildTicketGroups(
        ticketsInfo: LotteryInfo.TicketsInfo?,
        isTicketsIssueActive: Boolean,
    ): List<LotteryTicketGroupVO> {
        // A null ticketsInfo falls back to the shared companion default, so all three groups are
        // still built.
        val info = ticketsInfo ?: defaultTicketsInfo
        // Only the activating group carries the issue-active flag. The other two counts come
        // straight from the tickets info.
        return listOf(
            LotteryTicketGroupVO(
                type = LotteryTicketType.Activating(isTicketsIssueActive),
                qty = info.getActivatingTicketsCount()
            ),
            LotteryTicketGroupVO(
                type = LotteryTicketType.Active,
                qty = info.getActiveTicketsCount()
            ),
            LotteryTicketGroupVO(
                type = LotteryTicketType.Deactivated,
                qty = info.deactivatedCount
            )
        )
    }

    companion object {
        /**
         * This instance is created once and reused for every null input.
         */
        private val defaultTicketsInfo = LotteryInfo.TicketsInfo(0, 0, 0, 0, null)
    }
}
