/*
 * Builds fixed LotteryTicket samples and groups them into three public two-ticket lists: default,
 * active and inactive. Each list holds tickets "1" and "2", with labels made by one shared helper,
 * and the lists differ in status, selection and animation settings.
 */
package app.lottery.ui2

import app.lottery.ui3.LotteryTicket
import app.lottery.ui3.LotteryTicket.Progress
import app.lottery.ui3.LotteryTicket.TicketStatus

object LotteryTicketSamples {

    /**
     * Every sample label comes from this one function, so ticket 1 and ticket 2 differ only in the
     * number placed in the template.
     */
    private fun ticketNumberLabel(number: Long) = "Ticket \u2116 $number"

    /**
     * Only ticketOne is given this spec, and its exit (600 ms) is four times its enter (150 ms);
     * every other sample relies on LotteryTicket's own default.
     */
    private val animationSpec = Progress(
        enterDuration = 150L,
        exitDuration = 600L,
    )

    private val ticketOne = LotteryTicket(
        id = "1",
        isSelected = false,
        ticketNumberLabel = ticketNumberLabel(number = 1L),
        animationSpec = animationSpec,
    )
    private val ticketTwo = LotteryTicket(
        id = "2",
        isSelected = false,
        ticketNumberLabel = ticketNumberLabel(number = 2L),
    )

    /**
     * This is the only sample with isSelected set to true.
     */
    private val activeTicketOne = LotteryTicket(
        id = "1",
        isSelected = true,
        ticketNumberLabel = ticketNumberLabel(number = 1L),
        status = TicketStatus.ACTIVE,
    )
    private val activeTicketTwo = LotteryTicket(
        id = "2",
        isSelected = false,
        ticketNumberLabel = ticketNumberLabel(number = 2L),
        status = TicketStatus.ACTIVE,
    )

    private val inactiveTicketOne = LotteryTicket(
        id = "1",
        isSelected = false,
        ticketNumberLabel = ticketNumberLabel(number = 1L),
        status = TicketStatus.INACTIVE,
    )
    private val inactiveTicketTwo = LotteryTicket(
        id = "2",
        isSelected = false,
        ticketNumberLabel = ticketNumberLabel(number = 2L),
        status = TicketStatus.INACTIVE,
    )

    /**
     * Ids "1" and "2" repeat across the three lists, so an id is unique only within one list.
     */
    val defaultTickets = listOf(
        ticketOne,
        ticketTwo,
    )

    val activeTickets = listOf(
        activeTicketOne,
        activeTicketTwo,
    )

    val inactiveTickets = listOf(
        inactiveTicketOne,
        inactiveTicketTwo,
    )
}
