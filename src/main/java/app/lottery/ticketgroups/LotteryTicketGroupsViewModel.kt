/*
 * Keeps the state of the lottery ticket groups screen and sends ticket type choices to tab
 * navigation. The store starts empty, then collects the lottery info flow. Each emission is
 * reduced into state, with the issue flag checked against server time. Choosing a ticket type adds
 * a new tab screen.
 */
package app.lottery.ticketgroups

import androidx.lifecycle.ViewModel
import com.mimenex.trading.data.types.lottery.LotteryInfo
import com.mimenex.trading.data.types.lottery.isTicketIssueActive
import com.mimenex.trading.modules.lottery.LotteryTicketType
import com.mimenex.trading.modules.lottery.LotteryUseCase
import com.mimenex.trading.modules.lottery.tickets.RaltaRoScreen
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import app.core2.ServerTimeProvider
import org.orbitmvi.orbit.syntax.Syntax
import tabs.TabNavigationController
import lottery.ticketgroups.LotteryTicketGroupsMapper
import lottery.ticketgroups.LotteryTicketGroupsState
import appicon.store.createStore

class LotteryTicketGroupsViewModel(
    val uiStateMapper: LotteryTicketGroupsMapper,
    private val serverTimeProvider: ServerTimeProvider,
    private val lotteryUseCase: LotteryUseCase,
    private val tabNavigationController: TabNavigationController,
) : ViewModel(), ContainerHost<LotteryTicketGroupsState, Nothing> {

    override val container: Container<LotteryTicketGroupsState, Nothing> = createStore(createInitialState()) {
        refreshTickets()
    }

    private fun createInitialState(): LotteryTicketGroupsState {
        // Ticket info starts null, so the UI has no tickets until the first lottery info emission
        // arrives.
        return LotteryTicketGroupsState(ticketsInfo = null, isTicketsIssueActive = false)
    }

    private fun refreshTickets() {
        intent {
            // collect suspends while the flow keeps emitting, so this intent stays alive and
            // handles every update. The collector gets the intent's Syntax so it can call reduce.
            lotteryUseCase.lotteryInfoFlow.collect(LotteryInfoCollector(this, this@LotteryTicketGroupsViewModel))
        }
    }

    fun onTicketTypeSelected(type: LotteryTicketType) {
        tabNavigationController.addScreen(RaltaRoScreen(type))
    }

    // Reduces every lottery info update into the screen state.
    private class LotteryInfoCollector(
        private val coroutineScope: Syntax<LotteryTicketGroupsState, Nothing>,
        private val viewModel: LotteryTicketGroupsViewModel
    ) : FlowCollector<LotteryInfo> {
        override suspend fun emit(value: LotteryInfo) {
            coroutineScope.reduce {
                state.copy(
                    ticketsInfo = value.ticketsInfo,
                    isTicketsIssueActive = value.isTicketIssueActive(viewModel.serverTimeProvider.getServerTimeMs())
                )
            }
        }
    }
}
