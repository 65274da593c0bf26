/*
 * Picks the rebuy button's label by checking whether the real balance covers the current
 * tournament's rebuy fee in the user's currency. rebuyStateFlow recomputes the label whenever the
 * tournament or the real balance changes, while loadRebuyState computes it once.
 * refreshEnoughFunds stores the check and logs the popup as shown. trackTournamentView logs the
 * click with that stored result and a fresh one, then opens the rebuy screen, so
 * refreshEnoughFunds must run first or the stored value stays false.
 */
package app.tournament.rebuy

import RenbeTo.AccountManager
import app.currency.CurrencyManager
import app.fullscreen.NavigationController
import app.tournament4.CurrentTournamentStore
import com.mimenex.trading.R
import com.mimenex.trading.common.analitycs.TournamentEvents
import com.mimenex.trading.data.types.Tournament
import com.mimenex.trading.modules.tournaments.TournamentRebuyTab
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class RebuyButtonViewModel(
    tournamentRepository: CurrentTournamentStore,
    private val currencyRepository: CurrencyManager,
    private val accountTypeManager: AccountManager,
    private val fullscreenController: NavigationController,
    private val tournamentsAnalytics: TournamentEvents
) {

    // Result of the last check when the popup was shown; reported again on click.
    private var enoughFundsForRebuy: Boolean = false

    // Only the tournament the account is currently playing in.
    private val tournamentFlow = tournamentRepository
        .getTournamentFlow()
        .filterNotNull()
        .filter {
            // The id is read on each emission, and other tournaments are dropped, so first()
            // suspends until the current one arrives.
            it.id == accountTypeManager.currentTournamentId
        }

    /**
     * Only "real" balances pass, and repeated equal values are dropped so the label is not rebuilt
     * needlessly.
     */
    private val balanceValueFlow = accountTypeManager.getBalanceState()
        .filter { it.type == "real" }
        .map { it.value }
        .distinctUntilChanged()

    /**
     * combine emits nothing until both the tournament and the balance flows have emitted at least
     * once.
     */
    val rebuyStateFlow: Flow<RebuyBannerVO> = combine(
        tournamentFlow,
        balanceValueFlow,
        ::isEnoughFundsForRebuy
    ).map(::buildRebuyState)

    suspend fun loadRebuyState(): RebuyBannerVO {
        val currentTournament = tournamentFlow.first()
        // Reads the balance directly instead of waiting for balanceValueFlow to emit.
        val isEnoughForRebuy = hasEnoughFundsForRebuy(currentTournament)
        return buildRebuyState(isEnoughForRebuy)
    }

    suspend fun trackTournamentView() {
        val currentTournament = tournamentFlow.first()
        // The stored and fresh results can differ if the balance changed after the popup was
        // shown.
        tournamentsAnalytics.trackRebuyPopupClicked(
            currentTournament.id,
            currentTournament.usersCount,
            currentTournament.userPosition,
            enoughFundsForRebuy,
            hasEnoughFundsForRebuy(currentTournament)
        )
        fullscreenController.pushScreen(TournamentRebuyTab())
    }

    suspend fun refreshEnoughFunds() {
        val currentTournament = tournamentFlow.first()
        enoughFundsForRebuy = hasEnoughFundsForRebuy(currentTournament)
        tournamentsAnalytics.trackRebuyPopupShown(
            currentTournament.id,
            currentTournament.usersCount,
            currentTournament.userPosition,
            enoughFundsForRebuy
        )
    }

    private fun isEnoughFundsForRebuy(tournament: Tournament, balance: Long): Boolean {
        // The check is inclusive: a fee of 500 with a balance of 500 gives true, while a balance
        // of 499 gives false and the add_funds_short label.
        return tournament.rebuyFees.getValue(currencyRepository.getCurrencyIso()).toLong() <= balance
    }

    private fun hasEnoughFundsForRebuy(tournament: Tournament): Boolean {
        return isEnoughFundsForRebuy(tournament, accountTypeManager.getBalanceForType("real"))
    }

    private fun buildRebuyState(isEnoughFunds: Boolean): RebuyBannerVO {
        return RebuyBannerVO(buttonText = rebuyLabelRes(isEnoughFunds))
    }

    private fun rebuyLabelRes(isEnoughFunds: Boolean): Int =
        if (isEnoughFunds) R.string.rebuy else R.string.add_funds_short
}
