/*
 * Drives a tournament countdown. While timerText is being collected, it looks up the account's
 * current tournament, shows it, and refreshes the remaining-time text every 500 ms. The start of
 * collection runs a refresh and registers an account-type listener that refreshes again on each
 * change. The end of collection unregisters the listener and cancels the jobs. All jobs run as
 * children of the injected scope, and every refresh cancels them first, so each refresh leaves at
 * most one timer loop and one hide job.
 */
package com.mimenex.trading.modules.tournaments

import RenbeTo.AccountManager
import com.mimenex.trading.data.types.Tournament
import solbeVia.onStartAndCompletion
import solbeVia.replayedSharedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import app.datetime.CountdownFormatter
import app.tournament4.TournamentRepository

/**
 * The scope is shared by every job launched here, and cancelJobs cancels all of its children, so
 * any jobs other code launched in it are cancelled too.
 */
class TournamentTimerViewModel(
    private val scope: CoroutineScope,
    private val timerFormatter: CountdownFormatter,
    private val accountTypeManager: AccountManager,
    private val tournamentListRepository: TournamentRepository,
    private val tournamentStatusUseCase: TournamentFetcher,
    private val tournamentTimelineStatusHelper: TournamentTimeCalculator
) {
    private val visibilityState: MutableSharedFlow<Boolean> = replayedSharedFlow()
    val visible: Flow<Boolean> = visibilityState

    private val timerTextState: MutableSharedFlow<String> = replayedSharedFlow()

    // Tracking runs only while the timer text is being collected.
    val timerText: Flow<String> = timerTextState
        .onStartAndCompletion(
            onStart = { refreshAndRegister() },
            onCompletion = { removeAccountListener() }
        )

    // Any account type change re-evaluates the current tournament.
    private val accountListener = AccountManager.AccountTypeListener { _, _ ->
        refreshTournament()
    }

    private fun setVisible(isVisible: Boolean) {
        visibilityState.tryEmit(isVisible)
    }

    /**
     * The refresh runs before the listener is added, so a first evaluation happens even if no
     * account-type change ever fires.
     */
    private fun refreshAndRegister() {
        refreshTournament()
        accountTypeManager.addAccountTypeListener(accountListener)
    }

    private fun removeAccountListener() {
        accountTypeManager.removeAccountTypeListener(accountListener)
        cancelJobs()
    }

    /**
     * Hiding first means that a null tournament id, or an id the repository cannot find, leaves
     * the timer hidden with no jobs running. Visibility turns true only after both lookups
     * succeed.
     */
    private fun refreshTournament() {
        cancelJobs()
        setVisible(false)

        val tournamentId = accountTypeManager.getCurrentTournamentId()
        if (tournamentId != null) {
            val tournament = tournamentListRepository.findTournament(tournamentId)
            if (tournament != null) {
                setVisible(true)
                startTimerLoop(tournament)
                scheduleHideAfterEnd(tournamentId)
            }
        }
    }

    private fun showTimerFor(tournament: Tournament) {
        val remainingMs = tournamentTimelineStatusHelper.getRemainingMs(tournament)
        setTimerText(timerFormatter.formatRemaining(remainingMs))
    }

    private fun setTimerText(text: String) {
        timerTextState.tryEmit(text)
    }

    /**
     * Once fetchTournament returns for this id, hides the timer and cancels every job, including
     * the timer loop and this job itself.
     */
    private fun scheduleHideAfterEnd(tournamentId: Long) {
        scope.launch {
            tournamentStatusUseCase.fetchTournament(tournamentId)
            setVisible(false)
            cancelJobs()
        }
    }

    /**
     * The tournament captured at refresh time is reused on each tick, for example 90000 ms
     * remaining then about 89500 ms. The loop never exits by itself and stops only through
     * cancelJobs.
     */
    private fun startTimerLoop(tournament: Tournament) {
        scope.launch {
            while (true) {
                showTimerFor(tournament)
                delay(500)
            }
        }
    }

    // Cancels the running jobs but keeps the scope usable for new launches.
    private fun cancelJobs() {
        // If the scope's context has no Job, nothing is cancelled.
        scope.coroutineContext.cancelChildren()
    }

    companion object
}
