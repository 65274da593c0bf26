package lottery

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.mimenex.trading.R
import com.mimenex.trading.data.types.lottery.LotteryInfo
import com.mimenex.trading.modules.lottery.LotteryTicketType
import lottery.guide.LotteryGuideMapper
import lottery.ticket.group.LotteryTicketGroupVO
import lottery.ticketgroups.LotteryTicketGroupsMapper
import lottery.ticketgroups.LotteryTicketGroupsState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Jobs 181 (lottery ticket groups) and 183 (lottery guide).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LotteryTicketGroupsAndGuideTest {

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

    @Test
    fun guideStepsCarryDepositTurnoverAndDrawDate() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val steps = LotteryGuideMapper.createItems(context, deposit = "\$10", turnover = "\$500", prizeDrawDate = "1 March")
        assertEquals(5, steps.size)
        assertEquals(context.getString(R.string.lottery_how_it_works_step_2_text_ph, "\$10"), steps[1].text)
        assertEquals(context.getString(R.string.lottery_how_it_works_step_3_text_ph, "\$500"), steps[2].text)
        assertEquals(context.getString(R.string.lottery_how_it_works_step_5_text_ph, "1 March"), steps[4].text)
        // Steps 2 and 4 share the coupon icon.
        assertEquals(R.drawable.ic_coupon, steps[1].iconResourceId)
        assertEquals(R.drawable.ic_coupon, steps[3].iconResourceId)
    }
}
