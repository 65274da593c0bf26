package lotteryui

/**
 * One ticket row of the lottery tickets list: [description] is the ticket title ("Ticket 12"),
 * [statusDescription] the date line under it, [progress] the turnover bar of a ticket still being
 * activated, and [ticketStatus] which ticket picture is shown (none while activating).
 */
data class LotteryTicketItem(
    val id: String,
    val isWonTicket: Boolean,
    val description: String,
    val statusDescription: String?,
    val progress: Progress?,
    val ticketStatus: TicketStatus?,
) {
    /** Turnover made so far toward the turnover that activates the ticket. */
    data class Progress(
        val current: Long,
        val max: Long,
    )

    enum class TicketStatus {
        ACTIVE,
        INACTIVE,
    }
}
