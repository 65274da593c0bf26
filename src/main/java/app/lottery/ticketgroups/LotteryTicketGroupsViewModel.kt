package app.lottery.ticketgroups

import androidx.lifecycle.ViewModel
import com.mimenex.trading.data.types.lottery.LotteryInfo
import com.mimenex.trading.data.types.lottery.isTicketIssueActive
import com.mimenex.trading.modules.lottery.LotteryTicketType
import com.mimenex.trading.modules.lottery.LotteryUseCase
import com.mimenex.trading.modules.lottery.tickets.RaltaRoScreen
import flow.FlowCollector
import mvi.ScopeOwner
import servertime.ServerTimeProvider
import syntax.CoroutineScope
import tabs.TabNavigationController
import lottery.ticketgroups.LotteryTicketGroupsMapper
import lottery.ticketgroups.LotteryTicketGroupsState
import viewmodel.container

class LotteryTicketGroupsViewModel(
    val uiStateMapper: LotteryTicketGroupsMapper,
    private val serverTimeProvider: ServerTimeProvider,
    private val lotteryUseCase: LotteryUseCase,
    private val tabNavigationController: TabNavigationController,
) : ViewModel(), ScopeOwner<LotteryTicketGroupsState> {

    override val container = container(createInitialState()) {
        refreshTickets()
    }

    private fun createInitialState(): LotteryTicketGroupsState {
        // A null ticketGroups means no lottery info has arrived yet, so buying stays off until the
        // first update.
        return LotteryTicketGroupsState(ticketGroups = null, isTicketBuyAvailable = false)
    }

    private fun refreshTickets() {
        launch {
            // The container scope is handed to the collector so each emitted value can reduce
            // state.
            lotteryUseCase.lotteryInfoFlow().collect(LotteryInfoCollector(this, this@LotteryTicketGroupsViewModel))
        }
    }

    fun onTicketTypeSelected(type: LotteryTicketType) {
        tabNavigationController.pushWithNavigate(RaltaRoScreen(type))
    }

    // Reduces every lottery info update into the screen state.
    private class LotteryInfoCollector(
        private val coroutineScope: CoroutineScope<LotteryTicketGroupsState>,
        private val viewModel: LotteryTicketGroupsViewModel
    ) : FlowCollector<LotteryInfo> {
        override suspend fun emit(value: LotteryInfo) {
            coroutineScope.reduce {
                state.copy(
                    ticketGroups = value.ticketsInfo,
                    isTicketBuyAvailable = value.isTicketIssueActive(viewModel.serverTimeProvider.getServerTimeMs())
                )
            }
        }
    }
}
