/*
 * Presents one tab of lottery tickets. When the store is created it zips the lottery info flow
 * with the tickets flow, keeps the tickets that belong to the tab's ticket type, and maps them
 * into UI state. Errors reaching the handler are printed, and network exceptions also emit an
 * error event. refresh brackets a lottery refresh with start and stop refreshing calls, and
 * launchCashier logs a click before opening the cashier.
 */
package app.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import app.cashier.CashierLauncher
import app.flow.reduce.collectStates
import app.flow.reduce.createStore
import app.flow.reduce.startRefreshing
import app.flow.reduce.stopRefreshing
import app.lottery.ui.LotteryUiEvent
import app.store.Result2
import org.orbitmvi.orbit.Container
import app.state.ScopeOwner
import com.mimenex.trading.common.analitycs.LotteryEvents
import com.mimenex.trading.data.types.lottery.LotteryTicket
import com.mimenex.trading.modules.lottery.LotteryTicketType
import com.mimenex.trading.modules.lottery.LotteryUseCase
import compose.ext.assistedViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import app.network.ApiException2
import app.network.ApiException3
import app.network.RequestException
import kotlinx.coroutines.flow.zip
import lottery.ticket.ui.RaltaRoUiState
import lottery.ticket.ui.RaltaRoState
import lottery.ticket.ui.RaltaRoUiStateMapper
import viewmodel.factory.AssistedViewModelFactory

class RaltaRoViewModel(
    ticketType: LotteryTicketType,
    val uiStateMapper: RaltaRoUiStateMapper,
    private val lotteryUseCase: LotteryUseCase,
    private val cashierLauncher: CashierLauncher,
    private val lotteryAnalytics: LotteryEvents
) : ViewModel(), ScopeOwner<Result2<RaltaRoUiState>, LotteryUiEvent> {

    /**
     * Factory for assisted creation, so the ticket type can be supplied at runtime alongside the
     * injected dependencies.
     */
    interface ConnectionManager : AssistedViewModelFactory {
        fun create(ticketType: LotteryTicketType): RaltaRoViewModel
    }

    companion object {
        /**
         * remember(ticketType) keeps the same creation callback across recompositions and builds a
         * new one only when the tab changes.
         */
        @Composable
        fun create(ticketType: LotteryTicketType): RaltaRoViewModel =
            assistedViewModel(
                ticketType,
                creationCallback = remember(ticketType) {
                    { factory: ConnectionManager -> factory.create(ticketType) }
                }
            )
    }

    /**
     * Errors reaching this handler are printed; a failed request also shows the error snackbar.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, error ->
        launchScoped {
            error.printStackTrace()
            if (error is ApiException2 || error is ApiException3 || error is RequestException) ErrorEmitter()(this)
        }
    }

    /**
     * exceptionHandler is handed to the store, and collectTickets starts as soon as the store is
     * built.
     */
    override val uiState: Container<Result2<RaltaRoUiState>, LotteryUiEvent> =
        createStore(this, exceptionHandler) {
            collectTickets(ticketType)
        }

    private fun collectTickets(ticketType: LotteryTicketType) {
        launchScoped {
            val lotteryInfoFlow = lotteryUseCase.lotteryInfoFlow
            val ticketsFlow = lotteryUseCase.ticketsFlow

            // zip pairs values by position, so a new tickets list with no new lottery info
            // produces no new state, and collection ends when either flow ends.
            lotteryInfoFlow.zip(ticketsFlow) { lotteryInfo, tickets ->
                uiStateMapper.mapToUiState(RaltaRoState(filterTickets(tickets, ticketType), lotteryInfo, ticketType, isLoading = false))
            }.collectStates(this)
        }
    }

    // Keeps only the tickets whose status belongs to the selected tab
    private fun filterTickets(
        allTickets: List<LotteryTicket>,
        ticketType: LotteryTicketType
    ): List<LotteryTicket> = when (ticketType) {
        is LotteryTicketType.Active -> {
            // Status matching is exact and case-sensitive, while sorting lowercases, so
            // "activated" tickets come before "won".
            allTickets.filter {
                it.status == "won" || it.status == "activated"
            }.sortedBy { it.status.lowercase() }
        }

        is LotteryTicketType.Activating -> {
            // Sorted by status, "activation" tickets come before "issued".
            allTickets.filter {
                it.status == "activation" || it.status == "issued"
            }.sortedBy { it.status.lowercase() }
        }

        is LotteryTicketType.Deactivated -> {
            // Not sorted, so the order from the use case is kept.
            allTickets.filter { it.status == "deactivated" }
        }
    }

    fun refresh() {
        launchScoped {
            startRefreshing()
            lotteryUseCase.refreshCurrentLottery()
        }.invokeOnCompletion {
            launchScoped {
                stopRefreshing()
            }
        }
    }

    fun launchCashier() {
        launchScoped {
            // The click is logged before the cashier opens, so it is recorded even if launching
            // fails.
            lotteryAnalytics.clickGetTickets()
            cashierLauncher.launchCashier("lottery")
        }
    }
}
