/*
 * Keeps the selected tournament in a state flow exposed as tournamentFlow. selectTournament first
 * drops any selection with a different id, then suspends on the loader and stores its result, so
 * observers do not keep seeing another tournament while loading.
 */
package app.tournament

import delegates.stateFlowDelegate
import com.mimenex.trading.data.types.Tournament
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.tournament4.TournamentsLoader

/**
 * Holds the selected tournament and loads it by id
 */
class TournamentSelector(
    private val tournamentsLoader: TournamentsLoader
) {

    private val selectedTournamentState = MutableStateFlow<Tournament?>(null)
    val tournamentFlow: StateFlow<Tournament?> = selectedTournamentState

    var selectedTournament: Tournament? by stateFlowDelegate(selectedTournamentState)
        private set

    private fun clearIfIdDiffers(newTournamentId: Long) {
        val selectedId = selectedTournament?.id
        if (selectedId != newTournamentId) {
            selectedTournament = null
        }
    }

    /**
     * With no selection the safe call yields null, so null is stored again.
     */
    fun setUserPosition(userPosition: Int) {
        selectedTournament = selectedTournament?.copy(userPosition = userPosition)
    }

    suspend fun selectTournament(tournamentId: Long) {
        clearIfIdDiffers(tournamentId)

        // A selection with the same id stays visible until the loaded tournament replaces it.
        val tournament = tournamentsLoader.getTournament(tournamentId)
        selectedTournament = tournament
    }
}
