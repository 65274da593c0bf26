/*
 * Opens the finish screen for the account's current tournament. register loads it once and then
 * reloads on each account type change, while unregister removes the listener and cancels pending
 * loads. Each load runs in the supplied scope and shows nothing when no tournament id or archived
 * details are returned.
 */
package app.drawingtools

import RenbeTo.AccountManager
import app.fullscreen.NavigationController
import com.mimenex.trading.modules.tournaments.TournamentFetcher
import com.mimenex.trading.modules.tournaments.TournamentFinishTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class TournamentStatusPresenter(
    private val scope: CoroutineScope,
    private val accountTypeManager: AccountManager,
    private val fullscreenController: NavigationController,
    private val tournamentStatusUseCase: TournamentFetcher
) {
    private val tournamentStatusListener =
        AccountManager.AccountTypeListener {
                _,
                _
            ->
            loadCurrentTournament()
        }

    private fun loadTournament(tournamentId: Long) {
        // Cancels every child of the scope, not just earlier loads, so a fetch still in flight
        // stops before the new one starts.
        cancelJobs()
        scope.launch {
            val tournamentDetails = tournamentStatusUseCase.fetchArchivedTournament(tournamentId) ?: return@launch
            fullscreenController.pushScreen(TournamentFinishTab(tournamentDetails))
        }
    }

    private fun cancelJobs() {
        scope.coroutineContext.cancelChildren()
    }

    private fun loadCurrentTournament() {
        accountTypeManager.getCurrentTournamentId()?.let(::loadTournament)
    }

    fun unregister() {
        accountTypeManager.removeAccountTypeListener(tournamentStatusListener)
        cancelJobs()
    }

    fun register() {
        // Loading before adding the listener covers the current state; later changes arrive
        // through the listener.
        loadCurrentTournament()
        accountTypeManager.addAccountTypeListener(tournamentStatusListener)
    }
}
