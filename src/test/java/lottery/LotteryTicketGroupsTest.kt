package lottery

import com.mimenex.trading.data.types.lottery.LotteryInfo
import com.mimenex.trading.modules.lottery.LotteryTicketType
import lottery.ticket.group.LotteryTicketGroupVO
import lottery.ticketgroups.LotteryTicketGroupsMapper
import lottery.ticketgroups.LotteryTicketGroupsState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

// The lottery ticket groups (choose a ticket type) and how tickets are counted per group.
class LotteryTicketGroupsTest {

    private val mapper = LotteryTicketGroupsMapper()

    @Test
    fun ticketGroupsCountTicketsByType() {
        // 2 issued, 3 activated, 4 deactivated, 1 won: issued ones are still activating, won ones count as active.
        val info = LotteryInfo.TicketsInfo(2, 3, 4, 1, null)
        val groups = mapper.map(LotteryTicketGroupsState(info, isTicketsIssueActive = true)).lotteryTicketGroupVOs
        assertEquals(
            listOf(
                LotteryTicketGroupVO(LotteryTicketType.Activating(true), 2),
                LotteryTicketGroupVO(LotteryTicketType.Active, 4),
                LotteryTicketGroupVO(LotteryTicketType.Deactivated, 4),
            ),
            groups,
        )
    }

    @Test
    fun noTicketsInfoStillShowsThreeEmptyGroups() {
        val groups = mapper.map(LotteryTicketGroupsState(null, isTicketsIssueActive = false)).lotteryTicketGroupVOs
        assertEquals(listOf(LotteryTicketType.Activating(false), LotteryTicketType.Active, LotteryTicketType.Deactivated), groups.map { it.type })
        assertTrue(groups.all { it.qty == 0 })
    }
}
