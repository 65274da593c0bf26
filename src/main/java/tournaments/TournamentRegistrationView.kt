package tournaments

import app.tournaments.TournamentRegistrationVO
import com.mimenex.trading.data.types.Tournament

/**
 * What [com.mimenex.trading.modules.tournaments.registration.TournamentRegistrationPresenter]
 * drives: the registration sheet of one tournament.
 */
interface TournamentRegistrationView {
    /** The tournament the sheet was opened for. */
    val tournament: Tournament

    fun setTournamentsList(registration: TournamentRegistrationVO)

    fun showEmpty()

    fun showError(message: String?)

    fun dismissDialog()

    fun setLoading(isLoading: Boolean)
}
