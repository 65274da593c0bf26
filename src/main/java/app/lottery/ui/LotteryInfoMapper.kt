/*
 * Turns a LotteryInfo into pieces of lottery screen state: a result-pending flag, a ticket
 * progress value and a card for the ticket being activated. The Context is used only to resolve
 * string resources, which each mapper instance loads once, on first use.
 */
package app.lottery.ui

import android.content.Context
import com.mimenex.trading.R
import com.mimenex.trading.data.types.lottery.LotteryInfo
import com.mimenex.trading.data.types.lottery.totalCount
import com.mimenex.trading.data.types.lottery.isTicketActivationNotStarted
import com.mimenex.trading.data.types.lottery.isUserNotRegistered
import com.mimenex.trading.data.types.lottery.isWinnersNotAnnounced
import app.lottery.ui3.LotteryTicketVO
import app.lottery.ui3.LotteryProgress

class LotteryInfoMapper(private val context: Context) {

    /**
     * Format string that mapActivatingTicket fills with the ticket number; it is resolved on first
     * access, not when the mapper is built.
     */
    private val ticketTitle: String by lazy {
        context.getString(R.string.lottery_ticket_title)
    }
    private val ticketText: String by lazy {
        context.getString(R.string.lottery_ticket_text)
    }

    /**
     * True only when the user is registered and the winners are not yet announced at
     * currentTimeMs.
     */
    fun isResultPending(lotteryInfo: LotteryInfo, currentTimeMs: Long): Boolean =
        lotteryInfo.isUserRegistered && lotteryInfo.isWinnersNotAnnounced(currentTimeMs)

    fun mapTicketsInfo(lotteryInfo: LotteryInfo): LotteryProgress? =
        lotteryInfo.ticketsInfo.let { ticketsInfo ->
            when {
                // This check runs first, so an unregistered user gets null even when the ticket
                // info shows wins.
                lotteryInfo.isUserNotRegistered -> null
                // Any win takes priority: wonCount 2 with activatedCount 5 yields WinProgress(2),
                // and the total and active counts are dropped.
                ticketsInfo.wonCount > 0 -> LotteryProgress.WinProgress(
                    winTickets = ticketsInfo.wonCount
                )
                else -> LotteryProgress.DefaultProgress(
                    totalTickets = ticketsInfo.totalCount,
                    activeTickets = ticketsInfo.activatedCount
                )
            }
        }

    fun mapActivatingTicket(
        lotteryInfo: LotteryInfo,
        currentTimeMs: Long
    ): LotteryTicketVO? =
        when {
            // Before activation starts there is no card; after that the result is still null when
            // there is no activatingTicket.
            lotteryInfo.isTicketActivationNotStarted(currentTimeMs) -> null
            else ->
                lotteryInfo.ticketsInfo.activatingTicket?.let { ticket ->
                    LotteryTicketVO(
                        id = ticket.number.toString(),
                        false,
                        title = String.format(ticketTitle, ticket.number),
                        description = ticketText,
                        progress = LotteryTicketVO.Progress(
                            currentTurnover = ticket.turnover,
                            targetTurnover = lotteryInfo.ticketActivationTurnover
                        ),
                        null
                    )
                }
        }
}
