/*
 * Holds fixed sample values for the lottery screen in one object: tickets in several states, the
 * key dates, the header, the prizes, the prize draw media, ticket counts and countdown timers. The
 * object is built once, on first access, so every property, including the timer end times taken
 * from the clock, stays fixed from then on and is shared by every caller.
 */
package app.lottery.ui3

import com.mimenex.trading.R
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

object LotteryData {

    /**
     * Joins the two numbers with a slash and appends a dollar sign, with no grouping, rounding or
     * checks; for example 150 and 600 give "150/600$", and a negative value is printed as is.
     */
    fun formatTurnover(currentTurnover: Long, targetTurnover: Long): String {
        return "$currentTurnover/$targetTurnover$"
    }

    /**
     * One Progress instance, 150 of a 600 maximum, is shared by both goal tickets below; passed to
     * formatTurnover it reads "150/600$".
     */
    private val turnoverGoal = LotteryTicket.Progress(
        current = 150,
        max = 600
    )

    /**
     * Inactive ticket with a turnover goal and explanatory text but no status; the next ticket
     * differs only in having no description.
     */
    val ticketWithGoal = LotteryTicket(
        imageUrl = "",
        isActive = false,
        title = "Ticket № 1234123",
        description = "Complete trading turnover goal to activate tickets. Only active tickets enter prize draw",
        turnoverGoal = turnoverGoal,
        status = null
    )

    private val ticketNoGoal = LotteryTicket(
        imageUrl = "",
        isActive = false,
        title = "Ticket № 1234123",
        description = null,
        turnoverGoal = turnoverGoal,
        status = null
    )

    private val activeTicket = LotteryTicket(
        imageUrl = "",
        isActive = true,
        title = "Ticket № 1234123",
        description = "Activated at DD.MM.YY",
        turnoverGoal = null,
        status = LotteryTicket.TicketStatus.ACTIVE
    )

    private val inactiveTicket = LotteryTicket(
        imageUrl = "",
        isActive = false,
        title = "Ticket № 1234123",
        description = "Activated at DD.MM.YY",
        turnoverGoal = null,
        status = LotteryTicket.TicketStatus.ACTIVE
    )

    private val endedTicket = LotteryTicket(
        imageUrl = "",
        isActive = false,
        title = "Ticket № 1234123",
        description = "Activation ended",
        turnoverGoal = null,
        status = LotteryTicket.TicketStatus.INACTIVE
    )

    /**
     * Five key dates in calendar order, from start to prize draw; each date is display text, not
     * parsed, under a string resource title.
     */
    val dates = listOf(
        LotteryDateVO(
            titleRes = R.string.lottery_dates_start,
            date = "10 Feb"
        ),
        LotteryDateVO(
            titleRes = R.string.lottery_dates_activation_start,
            date = "12 Feb"
        ),
        LotteryDateVO(
            titleRes = R.string.lottery_dates_issue_end,
            date = "15 Feb"
        ),
        LotteryDateVO(
            titleRes = R.string.lottery_dates_activation_end,
            date = "20 Feb"
        ),
        LotteryDateVO(
            titleRes = R.string.lottery_dates_prize_draw,
            date = "22 Feb"
        ),
    )

    /**
     * Header in its loading state, with the free label and empty image links.
     */
    val header = LotteryHeaderVO(
        landscapeImageUrl = "",
        portraitImageUrl = "",
        labelState = LotteryHeaderVO.LabelState.FOR_FREE,
        isLoading = true,
        descriptionRes = R.string.lottery_description_1
    )

    val prizes = listOf(
        LotteryPrizeVO(
            imageUrl = "",
            titleRes = R.string.lottery_reward_main_name,
            descriptionRes = R.string.lottery_reward_main_description
        ),
        LotteryPrizeVO(
            imageUrl = "",
            titleRes = R.string.lottery_reward_name_1,
            descriptionRes = R.string.lottery_reward_desctiption
        ),
        LotteryPrizeVO(
            imageUrl = "",
            titleRes = R.string.lottery_reward_name_2,
            descriptionRes = R.string.lottery_reward_desctiption
        ),
        LotteryPrizeVO(
            imageUrl = "",
            titleRes = R.string.lottery_reward_name_3,
            descriptionRes = R.string.lottery_reward_desctiption
        ),
        LotteryPrizeVO(
            imageUrl = "",
            titleRes = R.string.lottery_reward_name_4,
            descriptionRes = R.string.lottery_reward_desctiption
        )
    )

    val turnover = LotteryPrizeDrawVO(
        landscapeImageUrl = "",
        portraitImageUrl = "",
        videoUrl = ""
    )

    /**
     * Three of ten tickets active; WinProgress below is the other progress case.
     */
    val progress = LotteryProgress.DefaultProgress(
        totalTickets = 10,
        activeTickets = 3
    )

    private val winProgress = LotteryProgress.WinProgress(
        winTickets = 1
    )

    /**
     * Each end time is the clock at the object's first access plus a fixed span, here 3 days or
     * 259200000 ms, and later reads return the same value.
     */
    val waitingForActivationStep = LotteryTimer(
        state = LotteryTimer.TimerState.WAITING_FOR_ACTIVATION,
        endTimeTimestamp = System.currentTimeMillis() + 3.days.inWholeMilliseconds
    )

    /**
     * The shortest span here, 2 seconds or 2000 ms, so this timer runs out soonest.
     */
    val waitingForTicketIssueEndStep = LotteryTimer(
        state = LotteryTimer.TimerState.WAITING_FOR_TICKET_ISSUE_ENDS,
        endTimeTimestamp = System.currentTimeMillis() + 2.seconds.inWholeMilliseconds
    )

    val waitingForActivationEndStep = LotteryTimer(
        state = LotteryTimer.TimerState.WAITING_FOR_ACTIVATION_ENDS,
        endTimeTimestamp = System.currentTimeMillis() + 23.hours.inWholeMilliseconds
    )

    val waitingForPrizeDrawStep = LotteryTimer(
        state = LotteryTimer.TimerState.WAITING_FOR_PRIZE_DRAW,
        endTimeTimestamp = System.currentTimeMillis() + 2.minutes.inWholeMilliseconds
    )

    /**
     * The only timer with no end time, paired with the state after ticket issue has ended.
     */
    val ticketIssueEndedStep = LotteryTimer(
        state = LotteryTimer.TimerState.TICKET_ISSUE_ENDED,
        endTimeTimestamp = null
    )

}
