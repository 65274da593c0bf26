package app.tournament.view

import app.tournament.participants.AvailableTournamentAdapterItem
import app.tournament.participants.FinishedTournamentAdapterItem
import app.tournament.participants.ParticipatingTournamentAdapterItem

/**
 * View state of the tournaments screen: the three tournament lists and
 * which of their sections, or the empty state, are visible.
 */
data class TournamentsVO(
    val availableTournaments: List<AvailableTournamentAdapterItem>,
    val participatingTournaments: List<ParticipatingTournamentAdapterItem>,
    val finishedTournaments: List<FinishedTournamentAdapterItem>,

    val isAvailableTournamentsVisible: Boolean,
    val isParticipatingTournamentsVisible: Boolean,
    val isFinishedTournamentsVisible: Boolean,
    val isEmptyStateVisible: Boolean,
)
