/*
 * Forwards each participation value that a flow emits to the presenter's current view, and drops
 * the value when no view is attached.
 */
package com.mimenex.trading.modules.tournaments.participation

import app.tournament2.TournamentParticipationVO
import kotlinx.coroutines.flow.FlowCollector

internal class ParticipationCollector(
    private val presenter: TournamentParticipationPresenter,
) : FlowCollector<TournamentParticipationVO> {

    override suspend fun emit(value: TournamentParticipationVO) {
        presenter.view?.showParticipation(value)
    }
}
