/*
 * Builds LotteryTicketItem display models in three forms: issued, with progress toward an
 * activation turnover; activated, with an optional activation date and a won flag; and
 * deactivated, with a withdraw date or a lottery-ended text. Every form uses the ticket number as
 * the item id and inside the localized title, and localized strings are read from the context
 * lazily, then reused.
 */
package lottery.ticket.ui

import android.content.Context
import com.mimenex.trading.R
import com.mimenex.trading.data.types.lottery.LotteryTicket
import app.datetime.DateFormatter
import lotteryui.LotteryTicketItem
import app.money.MoneyFormatter

class LotteryTicketItemMapper(
    private val context: Context,
    private val dateFormatter: DateFormatter,
    private val moneyFormatter: MoneyFormatter
) {
    /**
     * Joins the two formatted amounts with a slash, current first, so callers get one progress
     * label.
     */
    fun formatTurnover(
        currentTurnover: Long,
        targetTurnover: Long,
    ): String =
        "${moneyFormatter.format(currentTurnover)}/${moneyFormatter.format(targetTurnover)}"

    /**
     * Resource lookups run on first use, not at construction; titleText is a format string filled
     * with the ticket number.
     */
    private val titleText by lazy { context.getString(R.string.lottery_ticket_title) }
    private val activationDatePlaceholder by lazy { context.getString(R.string.lottery_ticket_info_activation_date_ph) }
    private val withdrawDatePlaceholder by lazy { context.getString(R.string.lottery_ticket_info_withdraw_date_ph) }
    private val lotteryEndedText by lazy { context.getString(R.string.lottery_ticket_info_lottery_ended) }

    /**
     * Progress runs from the ticket's own turnover up to the supplied activation turnover; status
     * text and ticket status stay null.
     */
    fun createIssuedItem(
        lotteryTicket: LotteryTicket,
        ticketActivationTurnover: Long,
    ): LotteryTicketItem =
        LotteryTicketItem(
            id = "${lotteryTicket.number}",
            isWonTicket = false,
            description = String.format(titleText, lotteryTicket.number),
            statusDescription = null,
            progress = LotteryTicketItem.Progress(
                current = lotteryTicket.turnover,
                max = ticketActivationTurnover,
            ),
            ticketStatus = null,
        )

    /**
     * isWonTicket is true only for the exact status "won"; statusDescription is null when
     * activatedAt is null.
     */
    fun createActivatedItem(
        lotteryTicket: LotteryTicket,
    ): LotteryTicketItem =
        LotteryTicketItem(
            id = "${lotteryTicket.number}",
            isWonTicket = lotteryTicket.status == "won",
            description = String.format(titleText, lotteryTicket.number),
            statusDescription = lotteryTicket.activatedAt?.let { activatedAt ->
                String.format(activationDatePlaceholder, dateFormatter.formatMediumDate(activatedAt))
            },
            progress = null,
            ticketStatus = LotteryTicketItem.TicketStatus.ACTIVE,
        )

    /**
     * statusDescription is never null here: with no withdrawAt it falls back to the lottery-ended
     * text.
     */
    fun createDeactivatedItem(
        lotteryTicket: LotteryTicket,
    ): LotteryTicketItem =
        LotteryTicketItem(
            id = "${lotteryTicket.number}",
            isWonTicket = false,
            description = String.format(titleText, lotteryTicket.number),
            statusDescription = lotteryTicket.withdrawAt?.let { withdrawDate ->
                String.format(withdrawDatePlaceholder, dateFormatter.formatMediumDate(withdrawDate))
            } ?: lotteryEndedText,
            progress = null,
            ticketStatus = LotteryTicketItem.TicketStatus.INACTIVE,
        )
}
