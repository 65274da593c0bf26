/*
 * Saves one lottery and six tickets through the app's shared graph, lets the lottery use case
 * publish the stored copies, then builds a view model for each ticket type and checks the tickets
 * its tab shows. screen collects the view model's state until it becomes Success, then stops
 * collecting.
 */
package app.state

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.store.Result2
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.data.types.lottery.LotteryInfo
import com.mimenex.trading.data.types.lottery.LotteryTicket
import com.mimenex.trading.modules.lottery.LotteryTicketType
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import lotteryui.LotteryTicketItem
import lottery.ticket.ui.RaltaRoUiState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.mimenex.trading.ServerRule

/**
 * The lottery tickets of one type - a tab keeps only its statuses (activated before won, activation before
 * issued, unknown statuses nowhere), issued tickets show their turnover progress, deactivated ones the end text.
 */
@RunWith(AppHostRunner::class)
class LotteryTicketsListTest {

    private val root get() = MainComponentProvider.requireValue() as TradingComponent

    /**
     * All dates are fixed; turnover defaults to 0 and the withdrawal date to null.
     */
    private fun ticket(number: Long, status: String, turnover: Long = 0, withdrawAt: Date? = null) =
        LotteryTicket(number, Date(1_000_000_000_000), Date(1_000_000_000_000), withdrawAt, null, status, turnover)

    /**
     * Builds a fresh view model for each call and runs the main looper for up to 5,000 until its
     * state becomes Success.
     */
    private fun screen(type: LotteryTicketType): RaltaRoUiState {
        val graph = root.graph
        val viewModel = RaltaRoViewModel(type, graph.raltaRoUiStateMapper, graph.lotteryUseCase, graph.cashierLauncher, graph.lotteryEvents)
        var state: Result2<RaltaRoUiState>? = null
        // The unconfined collector keeps only the latest value; cancelling it afterwards stops it
        // from writing once the screen has been read.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.uiState.stateFlow.collect { state = it } }
        ServerRule.runUntil(5_000) { state is Result2.Success }
        collector.cancel()
        // If Success never arrived, this cast throws.
        return (state as Result2.Success).data
    }

    @Test
    fun eachTabShowsItsTicketsInStatusOrder() {
        val graph = root.graph
        // The assertions below use 5,000 as the ticket price and 100,000 as the turnover target.
        val info = LotteryInfo("lot-5", Date(1_000_000_000_000), Date(1_000_100_000_000), Date(1_000_200_000_000),
            Date(1_000_300_000_000), Date(1_000_400_000_000), null, 5_000L, 100_000L, true,
            LotteryInfo.TicketsInfo(2, 1, 1, 1, null))
        // The same stored lottery as the other lottery tests: the app's graph (and the repository's memory) is shared.
        runBlocking {
            graph.lotteryStorage.saveLotteryInfo(info)
            // Six statuses, one each; ticket 6 ("lost") is expected on none of the tabs checked.
            graph.lotteryStorage.saveRaltaRo("lot-5", listOf(
                ticket(1, "won"), ticket(2, "issued", turnover = 30_000), ticket(3, "deactivated"),
                ticket(4, "activated"), ticket(5, "activation", turnover = 70_000), ticket(6, "lost"),
            ))
        }
        // Both loads publish the stored copies first, then fail without a server.
        runCatching { runBlocking { graph.lotteryUseCase.refreshCurrentLottery() } }
        // Both calls are expected to fail with no server, and runCatching discards those failures.
        runCatching { runBlocking { graph.lotteryUseCase.loadLotteryInfo() } }

        val active = screen(LotteryTicketType.Active)
        // Ticket 4 (activated) comes before ticket 1 (won), although it was saved after it.
        assertEquals(listOf("4", "1"), active.tickets.map { it.id })
        // Only the won ticket is flagged as won.
        assertEquals(listOf(false, true), active.tickets.map { it.isWonTicket })
        assertEquals(graph.moneyFormatter.format(5_000L), active.priceForTicketText)

        val activating = screen(LotteryTicketType.Activating(true))
        // Ticket 5 (activation) comes before ticket 2 (issued).
        assertEquals(listOf("5", "2"), activating.tickets.map { it.id })
        // Each progress pairs the ticket's own turnover with the 100,000 target.
        assertEquals(listOf(LotteryTicketItem.Progress(70_000, 100_000), LotteryTicketItem.Progress(30_000, 100_000)),
            activating.tickets.map { it.progress })

        // single fails unless this tab holds exactly one ticket.
        val deactivated = screen(LotteryTicketType.Deactivated).tickets.single()
        assertEquals("3", deactivated.id)
        assertEquals(root.context.getString(R.string.lottery_ticket_info_lottery_ended), deactivated.statusDescription)
        assertEquals(LotteryTicketItem.TicketStatus.INACTIVE, deactivated.ticketStatus)
    }
}
