package app.tournament

import RenbeTo.AccountManager
import solbeVia.onSubscriptionChange
import reporting.ErrorReporter
import app.network.ApiException2
import app.network.ApiException3
import app.network.RequestException
import app.phoenix.socket.PhoenixSocketConnection
import app.phoenix.socket.Topics
import com.mimenex.trading.data.types.Tournament
import com.mimenex.trading.data.types.TournamentParticipant
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Manages tournament subscription operations
 */
class TournamentSyncController(
    private val scope: CoroutineScope,
    private val phoenixSocketConnection: PhoenixSocketConnection,
    private val selectedTournamentRepository: TournamentSelector,
    private val accountTypeManager: AccountManager
) {
    /**
     * Keyed by CoroutineExceptionHandler, so it takes the handler slot in the context of any
     * launch it is passed to.
     */
    private val exceptionHandler =
        TournamentExceptionHandler(CoroutineExceptionHandler)

    private var participantsJob: Job? = null
    private var positionsJob: Job? = null

    /**
     * Holds null until the selected tournament first emits; WhileSubscribed(5000) keeps sharing
     * alive for 5000 ms after the last collector leaves.
     */
    val tournamentFlow: StateFlow<Tournament?> =
        selectedTournamentRepository.tournamentFlow.onSubscriptionChange(
            onFirstSubscription = {
                subscribeToPositions()
                subscribeToParticipants()
            },
            onNoSubscriptions = {
                participantsJob?.cancel()
                positionsJob?.cancel()
            },
        ).stateIn(scope, SharingStarted.WhileSubscribed(5000), null)

    fun getTournament(): Tournament? =
        selectedTournamentRepository.selectedTournament

    private fun subscribeToParticipants() {
        participantsJob = scope.launch {
            phoenixSocketConnection.getEventFlow<TournamentParticipant>(Topics.TournamentTopic.tournamentPositionChangedPayload)
                .collect(ParticipantCollector(this@TournamentSyncController))
        }
    }

    private fun startPolling() {
        scope.launch(exceptionHandler) {
            // With no current tournament id, the selection is left unchanged.
            accountTypeManager.currentTournamentId?.let {
                selectedTournamentRepository.selectTournament(it)
            }
        }
    }

    private fun subscribeToPositions() {
        positionsJob = scope.launch {
            accountTypeManager.getCurrentAccountIdState().collect(
                PositionUpdateCollector(
                    this@TournamentSyncController
                )
            )
        }
    }

    private class ParticipantCollector(private val connectionManager: TournamentSyncController) :
        FlowCollector<TournamentParticipant> {

        override suspend fun emit(value: TournamentParticipant) {
            connectionManager.getTournament()?.also {
                // Position updates for other tournaments are dropped, and nothing is written while
                // no tournament is selected.
                if (value.tournamentId == it.id) {
                    connectionManager.selectedTournamentRepository.setUserPosition(value.position)
                }
            }
        }
    }

    private class PositionUpdateCollector(private val connectionManager: TournamentSyncController) :
        FlowCollector<String> {

        override suspend fun emit(value: String) {
            // Each account id emitted by currentAccountIdState triggers a fresh tournament
            // selection; the emitted id string itself is not read.
            connectionManager.startPolling()
        }
    }
    private class TournamentExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        /**
         * Only ApiException2, ApiException3 and RequestException are logged here; any other
         * throwable is rethrown from the handler.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            when (exception) {
                is ApiException2 ->
                    ErrorReporter.log(exception)

                is ApiException3 ->
                    ErrorReporter.log(exception)

                is RequestException ->
                    ErrorReporter.log(exception)

                else -> throw exception
            }
        }
    }
}
