/*
 * Streams the tournament timer text to the attached timer view. After the base attach handling, a
 * coroutine collects each timer text value and writes it to the view. The null-safe call drops any
 * value that arrives while no view is attached.
 */
package com.mimenex.trading.modules.trading.bin.charts.tournamenttimer

import app.mvp.ScopeProvider
import com.mimenex.trading.modules.tournaments.TournamentTimerViewModel
import com.mimenex.trading.presentation.AsyncPresenter

class TournamentTimerPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val tournamentTimerController: TournamentTimerViewModel,
) : AsyncPresenter<TournamentTimerView>(coroutineScopeFactory) {

    private fun startTournamentTimerObservation() {
        launch {
            tournamentTimerController.timerText.collect { value ->
                view?.setTournamentTimerValue(value)
            }
        }
    }

    override fun onViewAttached(view: TournamentTimerView) {
        super.onViewAttached(view)

        startTournamentTimerObservation()
    }
}
