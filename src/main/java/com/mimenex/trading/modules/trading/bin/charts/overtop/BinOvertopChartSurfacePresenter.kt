/*
 * Mirrors the tournament timer's visibility flow onto the attached chart surface view. When a view
 * attaches, the base attach handling runs first, and then a coroutine passes each visibility value
 * to the view for as long as a view is present.
 */
package com.mimenex.trading.modules.trading.bin.charts.overtop

import app.mvp.ScopeProvider
import com.mimenex.trading.modules.tournaments.TournamentTimerViewModel
import app.chart.overtop.ChartSurfaceView

class BinOvertopChartSurfacePresenter(
    coroutineScopeFactory: ScopeProvider,
    private val tournamentTimerController: TournamentTimerViewModel,
) : OvertopChartSurfacePresenter<ChartSurfaceView>(coroutineScopeFactory) {

    private fun startTournamentTimerObservation() {
        launch {
            tournamentTimerController.visible.collect { isVisible ->
                view?.setTournamentTimerVisibility(isVisible)
            }
        }
    }


    override fun onViewAttached(view: ChartSurfaceView) {
        super.onViewAttached(view)

        // Started after super so the base presenter has the view first; every attach launches
        // another collector.
        startTournamentTimerObservation()
    }
}
