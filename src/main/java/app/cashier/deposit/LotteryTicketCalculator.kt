/*
 * Turns optional lottery data and a deposit amount into the state shown with the deposit offer.
 * Visibility requires both the availability checker and the user's eligibility at server time. The
 * ticket count is a whole number, and the price is formatted for display. Without lottery data, a
 * fixed hidden state is returned.
 */
package app.cashier.deposit

import app.core2.ServerTimeProvider
import app.currency.format.CurrencyFormatter
import com.mimenex.trading.data.types.lottery.LotteryInfo
import com.mimenex.trading.data.types.lottery.isUserCanGetTickets
import com.mimenex.trading.modules.lottery.LotteryAvailabilityChecker
import deposit.offer2.DepositLotteryInfo

/**
 * Computes lottery ticket availability and the ticket count for a deposit amount.
 */
class LotteryTicketCalculator(
    private val cashierMoneyFormatter: CurrencyFormatter,
    private val serverTimeProvider: ServerTimeProvider,
    private val lotteryAvailabilityUseCase: LotteryAvailabilityChecker,
) {
    /**
     * Integer division truncates, so a deposit of 2500 at a price of 1000 gives 2 tickets; a price
     * of zero or below yields 0 instead of dividing by zero.
     */
    private fun calculateTickets(
        depositAmount: Long,
        price: Long,
    ) = if (price > 0) {
        (depositAmount / price).toInt()
    } else {
        0
    }

    /**
     * Build lottery ticket state for [depositAmount]; returns an empty state when [lotteryInfo] is null.
     */
    fun buildTicketState(
        lotteryInfo: LotteryInfo?,
        depositAmount: Long,
    ): DepositLotteryInfo {
        if (lotteryInfo != null) {
            // Ticket count and formatted price are filled in even when the lottery is not visible.
            return DepositLotteryInfo(
                isVisible = lotteryAvailabilityUseCase.isAvailableNow() &&
                    lotteryInfo.isUserCanGetTickets(serverTimeProvider.getServerTimeMs()),
                ticketsCount = calculateTickets(depositAmount, lotteryInfo.ticketPrice),
                ticketPrice = cashierMoneyFormatter.formatDecimal(lotteryInfo.ticketPrice),
            )
        }
        return EMPTY_STATE
    }

    companion object {
        /**
         * One shared hidden state with zero tickets, reused for every call without lottery data.
         */
        private val EMPTY_STATE = DepositLotteryInfo(
            isVisible = false,
            ticketsCount = 0,
            ticketPrice = "",
        )
    }
}
