/*
 * Turns a LotteryInfo into the fixed list of labelled dates for the lottery screen. Each string
 * resource is paired with a long-form date text from the injected DateFormatter.
 */
package app.lottery.ui

import app.datetime.DateFormatter
import app.lottery.ui3.LotteryDateVO
import com.mimenex.trading.R
import com.mimenex.trading.data.types.lottery.LotteryInfo

class LotteryDatesMapper(
    private val dateFormatter: DateFormatter,
) {
    fun createDateItems(lotteryInfo: LotteryInfo): List<LotteryDateVO> {
        // Always five items in this order: registration start, activation start, issue end,
        // activation end, prize draw. None are filtered out by the current time.
        return listOf(
            LotteryDateVO(R.string.lottery_dates_start, dateFormatter.formatDateLong(lotteryInfo.registrationStartAt)),
            LotteryDateVO(R.string.lottery_dates_activation_start, dateFormatter.formatDateLong(lotteryInfo.ticketActivationStartAt)),
            LotteryDateVO(R.string.lottery_dates_issue_end, dateFormatter.formatDateLong(lotteryInfo.ticketIssueEndAt)),
            LotteryDateVO(R.string.lottery_dates_activation_end, dateFormatter.formatDateLong(lotteryInfo.ticketActivationEndAt)),
            LotteryDateVO(R.string.lottery_dates_prize_draw, dateFormatter.formatDateLong(lotteryInfo.prizeDrawAt)),
        )
    }
}
