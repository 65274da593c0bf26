/*
 * Loads one tournament and publishes its card data (load state, timeline event, status, user
 * balance and upcoming tournaments) as flows for observers. `loadTournament` fetches the
 * tournament on the IO context while certificate benefits are ensured, stores it in
 * `currentTournament`, emits every derived value, marks the card READY and starts the periodic
 * updater. Each update tick recomputes status, upcoming tournaments and balance from the stored
 * tournament. When the tournament becomes relevant, the tick triggers a full reload; when it has
 * finished, updates stop. All mappers read `currentTournament`, so nothing may run before the
 * first load assigns it.
 */
package app.tournament3

import delegates.asDelegate
import app.benefits.TournamentCertificateHolder
import app.money.StatusUseCase
import app.tournament.ui.TournamentItemMapper
import app.tournament.ui.TournamentStateMapper
import app.tournament.ui.TournamentTimerStateMapper
import app.tournament4.TournamentRepository
import com.mimenex.trading.data.types.Tournament
import com.mimenex.trading.modules.tournaments.TournamentTimeCalculator
import solbeVia.replayedSharedFlow
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import reporting.ErrorReporter
import network.ApiException
import app.network.RequestException
import tournament.upcoming.UpcomingTournamentsLoader
import tournament.upcoming.UpcomingTournamentsVO
import tournament.vo.TimelineEvent
import tournament.vo.TournamentStatusVO

class TournamentCardUseCase(
    private val dispatchers: StatusUseCase,
    private val scope: CoroutineScope,
    private val tournamentsLoader: TournamentRepository,
    private val tournamentCertificateRepository: TournamentCertificateHolder,

    private val tournamentInfoMapper: TournamentItemMapper,
    private val tournamentParticipationStateMapper: TournamentStateMapper,
    private val tournamentStatusMapper: TournamentTimerStateMapper,
    private val tournamentTimelineStatusHelper: TournamentTimeCalculator,
    private val upcomingTournamentsUseCase: UpcomingTournamentsLoader,
) {

    // Request failures put the card into the error state; anything else is rethrown.
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        if (e is ApiException || e is RequestException) {
            // The delegated `loadState` writes through to `mutableLoadState`, so collectors of
            // `loadStateFlow` see ERROR.
            loadState = LoadState.ERROR
            ErrorReporter.log(e)
        } else {
            throw e
        }
    }

    /**
     * Being a StateFlow, this hands new collectors the latest state and drops a repeated equal
     * value.
     */
    private val mutableLoadState = MutableStateFlow(LoadState.INITIAL)
    private var loadState by mutableLoadState.asDelegate()
    val loadStateFlow: SharedFlow<LoadState> get() = mutableLoadState

    private val mutableTimeline = replayedSharedFlow<TimelineEvent>()
    val timelineFlow: SharedFlow<TimelineEvent> get() = mutableTimeline

    private val mutableStatus = replayedSharedFlow<TournamentStatusVO>()
    val statusFlow: SharedFlow<TournamentStatusVO> get() = mutableStatus

    /**
     * Carries null while the user is not involved in the tournament.
     */
    private val mutableUserBalance = replayedSharedFlow<String?>()
    val userBalanceFlow: SharedFlow<String?> get() = mutableUserBalance

    /**
     * Holds EMPTY until the first load builds real data, and also stores the availability flag
     * that update ticks reuse.
     */
    private val mutableUpcomingTournaments =
        MutableStateFlow<UpcomingTournamentsVO>(UpcomingTournamentsLoader.EMPTY)
    private var upcomingTournaments by mutableUpcomingTournaments.asDelegate()
    val upcomingTournamentsFlow: SharedFlow<UpcomingTournamentsVO> get() = mutableUpcomingTournaments

    /**
     * The updater only receives the `updateTournament` callback, so its ticks work purely from the
     * stored tournament.
     */
    private val periodicUpdater = PeriodicUpdater(::updateTournament)

    fun loadTournament(tournamentId: Long, isUpcomingTournamentsAvailable: Boolean) {
        // A failure in the async fetch or in benefit loading cancels this coroutine and reaches
        // `exceptionHandler`.
        scope.launch(exceptionHandler) {
            loadState = LoadState.LOADING
            // The fetch starts first so it runs concurrently with `ensureBenefitsLoaded`; it is
            // awaited only after the benefits are ready.
            val loadingTournament = async(dispatchers.ioContext()) {
                tournamentsLoader.getTournament(tournamentId)
            }
            withContext(dispatchers.ioContext()) {
                tournamentCertificateRepository.ensureBenefitsLoaded()
            }
            val newTournament = loadingTournament.await()
            // Must be assigned before the mapper calls below, which all read `currentTournament`.
            currentTournament = newTournament
            setTimelineEvent(toTimelineEvent())
            setTournamentStatus(buildTournamentStatus())
            upcomingTournaments = upcomingTournamentsUseCase.buildUpcomingTournaments(
                currentTournamentId = currentTournament.id,
                isUpcomingTournamentsAvailable = isUpcomingTournamentsAvailable
            )
            loadState = LoadState.READY
            // Updates start only after the card reaches READY.
            startUpdates()
        }
    }

    fun hasTournament(): Boolean = ::currentTournament.isInitialized

    /**
     * Loads only the first time. For example, after tournament 3 has loaded, a call with id 5 does
     * nothing.
     */
    fun loadTournamentIfNeeded(tournamentId: Long, isUpcomingTournamentsAvailable: Boolean) {
        if (!hasTournament()) {
            loadTournament(tournamentId, isUpcomingTournamentsAvailable)
        }
    }

    fun cancel() {
        // Cancels the scope's Job, which stops every coroutine launched in this scope, not just
        // this card's loads.
        scope.coroutineContext.cancel()
    }

    fun startUpdates() {
        periodicUpdater.start()
    }

    fun stopUpdates() {
        periodicUpdater.stop()
    }

    lateinit var currentTournament: Tournament
        private set

    /**
     * Ticks that arrive before the first load finishes are ignored.
     */
    private fun updateTournament() {
        if (hasTournament()) {
            updateTournamentState(
                currentTournament,
                upcomingTournaments.isUpcomingTournamentsAvailable,
            )
        }
    }

    private fun updateTournamentState(
        tournament: Tournament,
        isUpcomingTournamentsAvailable: Boolean,
    ) {
        setTournamentStatus(buildTournamentStatus())
        upcomingTournaments = upcomingTournamentsUseCase.buildUpcomingTournaments(
            currentTournamentId = currentTournament.id,
            isUpcomingTournamentsAvailable = isUpcomingTournamentsAvailable,
        )
        setUserBalance(
            if (tournament.userInvolved) {
                userBalanceText()
            } else {
                null
            }
        )
        // Relevance is checked first, so a tournament matching both cases is reloaded. The reload
        // sets LOADING and restarts updates itself. A finished tournament stops updates for good;
        // otherwise ticks continue.
        when {
            tournamentTimelineStatusHelper.isRelevantNow(tournament) -> {
                stopUpdates()
                loadTournament(tournamentId = tournament.id, isUpcomingTournamentsAvailable)
            }
            tournamentTimelineStatusHelper.isFinished(tournament) -> {
                stopUpdates()
            }
        }
    }

    private fun toTimelineEvent(): TimelineEvent {
        return tournamentInfoMapper.toItem(currentTournament)
    }

    private fun buildTournamentStatus(): TournamentStatusVO {
        return tournamentStatusMapper.mapStatus(currentTournament, isLightFutureStatus = true)
    }

    private fun userBalanceText(): String {
        return tournamentParticipationStateMapper.formatUserBalance(
            tournament = currentTournament
        )
    }

    /**
     * Uses `tryEmit` because these setters are also called from the non-suspending update
     * callback.
     */
    private fun setUserBalance(userBalance: String?) {
        mutableUserBalance.tryEmit(userBalance)
    }

    private fun setTimelineEvent(event: TimelineEvent) {
        mutableTimeline.tryEmit(event)
    }

    private fun setTournamentStatus(status: TournamentStatusVO) {
        mutableStatus.tryEmit(status)
    }
}
