/*
 * Derives a menu item state for the current tournament account from its balance, its pending and
 * loaded tournament deals and rebuy availability, and publishes it through a state flow.
 * Collecting balanceStateFlow registers deal, account-type and balance listeners and starts
 * observing the tournament flow. When collection completes, the listeners are removed and the
 * scope is cancelled. Each callback first checks that the event concerns the current tournament
 * id, then recomputes the state through refreshState.
 */
package app.tournament.balance

import RenbeTo.AccountManager
import app.deals2.DealsManager
import app.deals2.PendingDealsTracker
import solbeVia.onStartAndCompletion
import solbeVia.FlowDelegates
import app.tournament4.CurrentTournamentStore
import app.tournament.balance.MenuItemType
import com.mimenex.trading.data.types.Balance
import com.mimenex.trading.data.types.deal.BinDeal
import com.mimenex.trading.data.types.deal.DealStatus
import com.mimenex.trading.data.types.deal.TradingType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Computes the [MenuItemType] for the current tournament account.
 *
 * Listeners are registered only while [balanceStateFlow] is being collected.
 */
class TournamentBalanceController(
    private val scope: CoroutineScope,
    private val dealsManager: DealsManager,
    private val accountTypeManager: AccountManager,
    private val tournamentRepository: CurrentTournamentStore,
    private val dealsInitializeController: PendingDealsTracker,
) {

    /**
     * The initial value is computed at construction, so every manager must already answer queries
     * when the controller is created.
     */
    private val stateSource = MutableStateFlow(computeState())

    val balanceStateFlow: Flow<MenuItemType> = stateSource.onStartAndCompletion(
        onStart = { subscribe() },
        onCompletion = { observeBalance() }
    )

    /**
     * refreshState writes the recomputed state through this property, and that value is then
     * visible to collectors of balanceStateFlow.
     */
    var tournamentBalanceState: MenuItemType by FlowDelegates.stateFlowProperty(stateSource)
        private set

    private val dealsListener = object : deals.DealsController.DealsListener<BinDeal> {
        override fun onDealsLoaded(ric: String, deals: List<BinDeal>) {
            refreshOnDealsSettled(deals)
        }

        override fun onLoadError(errors: List<com.mimenex.trading.data.types.Error>?) = Unit

        override fun onDealChanged(deal: BinDeal) {
            deal.tournamentId?.let { onDealTournamentChanged(it) }
        }
    }

    private val refreshListener = AccountManager.AccountTypeListener { _, _ -> refreshState() }

    private fun isTimerActive(): Boolean {
        val balance = accountTypeManager.getCurrentBalance()
        // A tournament account with balance 99 counts as active, but one with balance 100 does
        // not; non-tournament accounts never count as active.
        return accountTypeManager.isTournament() && balance < 100
    }

    private fun hasNoTournamentDeals(): Boolean {
        // An account without a tournament id is treated as having no tournament deals.
        val tournamentId = accountTypeManager.currentTournamentId ?: return true
        // True only when the pending tracker is empty and no loaded deal carries the current
        // tournament id.
        return dealsManager.getDeals<BinDeal>(TradingType.TOURNAMENT, NONE_RIC).let { deals ->
            dealsInitializeController.isEmpty() &&
                deals.none { it.tournamentId == tournamentId }
        }
    }

    /**
     * PlainItem is checked first because it needs the timer condition plus two more; a low balance
     * with an open deal gives SettingsItem, and a balance of 100 gives DescriptionItem regardless
     * of deals.
     */
    private fun computeState(): MenuItemType = when {
        isTimerActive() && hasNoTournamentDeals() && isRebuyAvailable() -> MenuItemType.PlainItem
        isTimerActive() -> MenuItemType.SettingsItem
        else -> MenuItemType.DescriptionItem
    }

    private fun subscribe() {
        observeTournament()
        dealsManager.addListener(dealsListener, TradingType.TOURNAMENT, NONE_RIC)
        accountTypeManager.addAccountTypeListener(refreshListener)
        accountTypeManager.addBalanceListener(::onUpdateBalance)
    }

    /**
     * The current tournament id is read again for each emission, so only non-null tournaments
     * matching the account's id at that moment trigger a recompute.
     */
    private fun observeTournament() {
        val bindState = tournamentRepository.getTournamentFlow()
            .filterNotNull()
            .filter { it.id == accountTypeManager.currentTournamentId }

        bindState
            .onEach {
                refreshState()
            }
            .launchIn(scope)
    }

    private fun observeBalance() {
        accountTypeManager.removeBalanceListener(::onUpdateBalance)
        accountTypeManager.removeAccountTypeListener(refreshListener)
        dealsManager.removeListener(dealsListener, TradingType.TOURNAMENT)
        // Cancelling the scope's context stops the tournament observation along with anything else
        // launched in that scope.
        scope.coroutineContext.cancel()
    }

    private fun onDealTournamentChanged(tournamentId: Long) {
        if (tournamentId == accountTypeManager.currentTournamentId) {
            refreshState()
        }
    }

    private fun onUpdateBalance(balance: Balance) {
        val tournamentId = accountTypeManager.currentTournamentId ?: return
        if (balance.id == tournamentId) {
            refreshState()
        }
    }

    private fun allDealsLost(deals: List<BinDeal>, tournamentId: Long): Boolean {
        val tournamentDeals = deals.filter { it.tournamentId == tournamentId }
        // A tournament with no deals in the list counts as all lost; for example, a list holding
        // only other tournaments' deals gives true.
        return tournamentDeals.isEmpty() || tournamentDeals.all {
            it.dealStatusRealTimeCalculated == DealStatus.LOST
        }
    }

    private fun refreshOnDealsSettled(deals: List<BinDeal>) {
        // Loaded deals only trigger a recompute while the timer condition holds, when every deal
        // of the current tournament is lost and nothing else is pending.
        if (!isTimerActive()) return
        val tournamentId = accountTypeManager.currentTournamentId ?: return
        if (allDealsLost(deals, tournamentId) && hasNoTournamentDeals()) {
            refreshState()
        }
    }

    private fun refreshState() {
        tournamentBalanceState = computeState()
    }

    private fun isRebuyAvailable(): Boolean {
        // Rebuy is assumed available when no tournament is cached, but not when a tournament
        // exists and the account has no tournament id.
        val tournament = tournamentRepository.tournament ?: return true
        val accountTournamentId = accountTypeManager.currentTournamentId ?: return false
        return tournament.id == accountTournamentId && tournament.rebuy
    }

    companion object {
        private const val NONE_RIC = "nonric"
    }
}
