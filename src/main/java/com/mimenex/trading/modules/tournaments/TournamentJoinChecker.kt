/*
 * Polls once a second, starting one second after onCreate, and on each pass reloads accounts when
 * tournament availability is confirmed and some tournament qualifies. onPause stops the loop by
 * cancelling the shared scope's children.
 */
package com.mimenex.trading.modules.tournaments

import RenbeTo.AccountManager
import com.mimenex.trading.data.types.Tournament
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.trading.lifecycle.TradingLifecycleObserver
import reporting.ErrorReporter
import app.tournament4.TournamentAvailability
import app.tournament4.TournamentRepository
import java.util.concurrent.TimeUnit

class TournamentJoinChecker(
    private val scope: CoroutineScope,
    private val accountTypeManager: AccountManager,
    private val tournamentsAvailabilityUseCase: TournamentAvailability,
    private val tournamentListRepository: TournamentRepository,
    private val tournamentTimelineStatusHelper: TournamentTimeCalculator,
) : TradingLifecycleObserver {

    override fun onCreate() {
        startPollingLoop()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        // Cancels every coroutine launched in the injected scope, not only this loop.
        scope.coroutineContext.cancelChildren()
    }

    override fun onStop() {
        super.onStop()
    }

    private fun startPollingLoop() {
        scope.launch {
            delay(POLL_INTERVAL_MS)

            // Only cancellation ends this loop; the delay calls are where it is cancelled.
            while (true) {
                if (tournamentsAvailabilityUseCase.checkAvailable()) {
                    processEligibleTournaments()
                }

                delay(POLL_INTERVAL_MS)
            }
        }
    }

    // Reloads the accounts once a live tournament the user takes part in has no account yet.
    private suspend fun processEligibleTournaments() {
        // A null tournament list counts as no match, and any stops at the first match.
        val hasEligible = tournamentListRepository
            .tournaments
            ?.any(::isEligibleTournament)
            ?: false

        if (hasEligible) {
            // A failed load is reported instead of thrown, so the loop keeps polling.
            runCatching {
                accountTypeManager.loadAccounts()
            }.onFailure(ErrorReporter::report)
        }
    }

    private fun isEligibleTournament(t: Tournament): Boolean {
        // All three must hold; the account lookup runs first for each tournament checked.
        return accountTypeManager.getTournamentAccount(t.id) == null &&
            t.userInvolved &&
            tournamentTimelineStatusHelper.isLive(t)
    }

    companion object {
        /**
         * 1 second, which is 1000 ms.
         */
        private val POLL_INTERVAL_MS = TimeUnit.SECONDS.toMillis(1)
    }
}
