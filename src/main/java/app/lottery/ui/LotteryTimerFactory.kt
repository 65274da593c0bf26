/*
 * Decides whether a lottery countdown is shown and, if it is, builds it with the deadline for the
 * requested timer state. createTimer applies the hide rule against currentTimeMs first, then maps
 * the state to one of the LotteryInfo timestamps.
 */
package app.lottery.ui

import app.lottery.ui3.LotteryTimer
import com.mimenex.trading.data.types.lottery.LotteryInfo
import com.mimenex.trading.data.types.lottery.isTicketIssueActive
import com.mimenex.trading.data.types.lottery.isUserNotRegistered
import com.mimenex.trading.data.types.lottery.isWinnersAnnounced

class LotteryTimerFactory() {

    /**
     * Hidden once winners are announced, or while ticket issue is active for an unregistered user.
     */
    private fun shouldHideTimer(lotteryInfo: LotteryInfo, currentTimeMs: Long): Boolean {
        return (lotteryInfo.isWinnersAnnounced(currentTimeMs)
                || (lotteryInfo.isUserNotRegistered
                && lotteryInfo.isTicketIssueActive(currentTimeMs)))
    }

    /**
     * Returns the matching timestamp's time value; any other state gives a null end time, not an
     * error.
     */
    private fun endTimeFor(lotteryInfo: LotteryInfo, timerType: LotteryTimer.TimerState): Long? {
        return when (timerType) {
            LotteryTimer.TimerState.WAITING_FOR_ACTIVATION -> lotteryInfo.ticketActivationStartAt.time
            LotteryTimer.TimerState.WAITING_FOR_TICKET_ISSUE_ENDS -> lotteryInfo.ticketIssueEndAt.time
            LotteryTimer.TimerState.WAITING_FOR_ACTIVATION_ENDS -> lotteryInfo.ticketActivationEndAt.time
            LotteryTimer.TimerState.WAITING_FOR_PRIZE_DRAW -> lotteryInfo.prizeDrawAt.time
            else -> null
        }
    }

    fun createTimer(lotteryInfo: LotteryInfo, currentTimeMs: Long, timerType: LotteryTimer.TimerState): LotteryTimer? {
        // A hidden timer returns null before any end time is looked up.
        if (shouldHideTimer(lotteryInfo, currentTimeMs)) return null

        return LotteryTimer(
            state = timerType,
            endTimeMs = endTimeFor(lotteryInfo, timerType)
        )
    }
}
