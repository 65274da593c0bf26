package app.tournament

import RenbeTo.AccountManager
import com.mimenex.trading.data.types.Error
import com.mimenex.trading.data.types.Tournament
import solbeVia.onStartAndCompletion
import kotlinx.coroutines.flow.MutableStateFlow
import app.tournament4.CurrentTournamentStore
import app.tournament4.TournamentLoadingListener
import app.tournament4.TournamentParticipantSubscription

/**
 * presents user position on the list of participants in a tournament
 */
class TournamentPositionPresenter(
    private val accountTypeManager: AccountManager,
    private val tournamentRepository: CurrentTournamentStore,
    private val tournamentUserPositionObserver: TournamentParticipantSubscription
) {
    private val positionState = MutableStateFlow<TournamentUserPositionVO?>(null)
    /**
     * Listeners are attached only while the flow is collected and removed on completion. Each new
     * collection reloads the position.
     */
    val positionFlow = positionState
        .onStartAndCompletion(onStart = {
            tournamentUserPositionObserver.setListener(this@TournamentPositionPresenter::setTournamentUserPosition)
            accountTypeManager.addAccountTypeListener(accountTypeListener)

            refreshPosition()

        }, onCompletion = {
            accountTypeManager.removeAccountTypeListener(accountTypeListener)

            tournamentUserPositionObserver.unsubscribe()
        })

    /**
     * on every account type change the position is cleared;
     *  if the new account type is tournament, the position is loaded again
     */
    private val accountTypeListener = AccountManager.AccountTypeListener { oldAccountType, newAccountType ->

        setTournamentUserPosition(null)

        // Any other account type leaves the position cleared.
        if (newAccountType == "tournament") {
            refreshPosition()
        }
    }

    /**
     * null clears the position; otherwise the position is stored only if it is for the
     *  tournament of the current tournament account
     */
    private fun setTournamentUserPosition(vo: TournamentUserPositionVO?) {
        if (vo == null) {
            positionState.value = null
            return
        }
        val newPositionTournamentId = vo.tournamentId

        val currentAccountTournamentId = accountTypeManager.getCurrentTournamentId()
        val currentAccountHasTournament = currentAccountTournamentId != null
        // Without a tournament account, a non-null position is ignored and the previous value
        // stays.
        if (!currentAccountHasTournament) {
            return
        }
        // Positions for any other tournament are discarded, so a late push or load for a previous
        // account cannot overwrite the current one.
        if (newPositionTournamentId == currentAccountTournamentId) {
            positionState.value = vo
        }
    }

    private fun refreshPosition() {
        val tournamentId = accountTypeManager.getCurrentTournamentId()
        if (tournamentId == null) {
            setTournamentUserPosition(null)
            return
        }
        loadTournamentPosition(tournamentId)
    }

    /**
     * Load a tournament and read its userPosition
     *  if it's already loaded just use the cached version
     */
    private fun loadTournamentPosition(tournamentId: Long) {
        val loadedTournament = tournamentRepository.tournament
        val loadedTournamentHasSameID = (loadedTournament != null && loadedTournament.id == tournamentId)
        if (loadedTournamentHasSameID) {
            // The check above guarantees loadedTournament is non-null here.
            setTournamentUserPosition(toPositionVO(loadedTournament!!))
            return
        }
        // otherwise
        tournamentRepository.loadTournament(tournamentId, object : TournamentLoadingListener<Tournament> {
            override fun onLoaded(loadedModel: Tournament) {
                setTournamentUserPosition(toPositionVO(loadedModel))
            }

            override fun onErrors(errors: List<Error>?) {
                // Both error paths clear the position rather than keep a stale one.
                setTournamentUserPosition(null)
            }

            override fun onFailure(error: Throwable) {
                setTournamentUserPosition(null)
            }
        })
    }

    private fun toPositionVO(tournament: Tournament): TournamentUserPositionVO {
        // A null userPosition is shown as "0".
        return TournamentUserPositionVO(tournament.id, (tournament.userPosition ?: 0).toString())
    }
}
