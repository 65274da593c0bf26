/*
 * Ticket progress: either total and active ticket counts, or a winning ticket count.
 */
package app.lottery.ui3

sealed class LotteryProgress {

    data class DefaultProgress(
        val totalTickets: Int,
        val activeTickets: Int
    ) : LotteryProgress()

    data class WinProgress(
        val winTickets: Int
    ) : LotteryProgress()

}
