/*
 * Contract for a tournaments screen that shows loading, list, empty or error states, and its
 * current tournament.
 */
package app.tournaments

import com.mimenex.trading.data.types.Tournament

interface TournamentsView {
    fun setLoading(isLoadingState: Boolean)
    fun setTournamentsList(vo: TournamentRegistrationVO)
    fun showEmpty()
    fun showError(message: String)
    fun currentTournament(): Tournament
    fun dismissDialog()
}
